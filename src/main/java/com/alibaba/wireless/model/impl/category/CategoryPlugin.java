/*
 * Plugin that claims certain network requests by returning its name from interceptMtop, and
 * returns null for everything else. It checks the request object inside a NetRequest. A
 * LayoutProtocolMtopRequest matches by scene name or by a "URL" parameter whose path is
 * /page/catmarket.html. A ComponentDataRequest inside a PageConfigNetRequest matches by the same
 * path. Any PureComponentDataRequest matches. Every match except the scene-name one also turns on
 * falling back to the cache when the network request fails. intercept always returns false.
 */
package com.alibaba.wireless.model.impl.category;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.component.list.PureComponentDataRequest;
import com.alibaba.wireless.cybertron.datasource.LayoutProtocolMtopRequest;
import com.alibaba.wireless.mx.plugin.DefPlugin;
import com.alibaba.wireless.mx.plugin.PluginContext;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.roc.request.PageConfigNetRequest;
import com.alibaba.wireless.roc.request.mtop.ComponentDataRequest;

public class CategoryPlugin extends DefPlugin {

    /**
     * Same string as the plugin key registered for this plugin in ModelImplInit.
     */
    public static final String NAME = "homepage_category";

    public CategoryPlugin(PluginContext pluginContext) {
        super(pluginContext);
    }

    @Override
    public boolean intercept(String param, Object... args) {
        return false;
    }

    @Override
    public String interceptMtop(Object... args) {
        if( args != null && args.length > 0 ){
            Object arg = args[0];
            if( arg instanceof NetRequest ){
                NetRequest netRequest = (NetRequest)arg;
                if( netRequest.getRequestDO() != null && netRequest.getRequestDO() instanceof LayoutProtocolMtopRequest ){
                    LayoutProtocolMtopRequest mtopRequest = (LayoutProtocolMtopRequest)netRequest.getRequestDO();
                    // A scene-name match returns right away without enabling the cache fallback.
                    if("category_market_homepage".equals(mtopRequest.getSceneName())){
                        return getName();
                    }
                    else if( !TextUtils.isEmpty(mtopRequest.getParam()) ){
                        JSONObject jsonObject = JSON.parseObject(mtopRequest.getParam());
                        if( jsonObject.containsKey("URL") ){
                            String url = jsonObject.getString("URL");
                            // Only the path is compared, so host and query are ignored: a URL
                            // whose path is /page/catmarket.html followed by "?x=1" still matches.
                            Uri uri = Uri.parse(url);
                            if( "/page/catmarket.html".equals(uri.getPath())){
                                netRequest.setUseCacheAfterNetRequestFail(true);
                                return getName();
                            }
                        }
                    }

                }else if( netRequest instanceof PageConfigNetRequest && netRequest.getRequestDO() != null && netRequest.getRequestDO() instanceof ComponentDataRequest){
                    ComponentDataRequest mtopRequest = (ComponentDataRequest)netRequest.getRequestDO();
                    if( !TextUtils.isEmpty(mtopRequest.param) ){
                        JSONObject jsonObject = JSON.parseObject(mtopRequest.param);
                        if( jsonObject.containsKey("URL") ){
                            String url = jsonObject.getString("URL");
                            Uri uri = Uri.parse(url);
                            if( "/page/catmarket.html".equals(uri.getPath())){
                                netRequest.setUseCacheAfterNetRequestFail(true);
                                return getName();
                            }
                        }
                    }
                }else if( netRequest.getRequestDO() != null && netRequest.getRequestDO() instanceof PureComponentDataRequest){
                    netRequest.setUseCacheAfterNetRequestFail(true);
                    return getName();
                }
            }
        }
        // Null means this plugin does not claim the request.
        return null;
    }
}
