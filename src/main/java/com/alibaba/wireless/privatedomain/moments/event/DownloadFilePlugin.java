/*
 * Handles the "downloadFile" action of a global-scope plugin named "AliDownload". It sorts a JSON
 * list of media entries into image and video URL lists on a ShareContext. It starts a
 * permission-gated download when the caller's context is an Activity. When the optional feedId and
 * sellerMemberId are given, it also fires an asynchronous download-log request and follows the
 * seller. The page is told success right away with an empty JSON object, whatever the download or
 * network steps later do.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.PluginScope;
import com.alibaba.tboot.plugin.anno.Action;
import com.alibaba.tboot.plugin.anno.CallbackParam;
import com.alibaba.tboot.plugin.anno.ContextParam;
import com.alibaba.tboot.plugin.anno.Param;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.util.PluginCallBackUtil;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.core.ShareUtils;
import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;

import java.util.ArrayList;

public class DownloadFilePlugin implements IPlugin {

    public static final String NAME = "AliDownload";

    @Override
    public PluginScope getPluginScope() {
        return PluginScope.PLUGIN_SCOPE_GLOBAL;
    }

    @Override
    public String getPluginName(){
        return NAME;
    }

    @Override
    public void onCreate() {}

    @Override
    public void onDestroy() {}

    /**
     * Each entry in list is read for a "type" of "image" or "video" plus a matching "picUrl" or
     * "videoUrl"; entries with any other type are skipped.
     */
    @Action(action = "downloadFile")
    public void downloadFile(@ContextParam Context context, @Param("list") JSONArray list,
                             @Param("feedId") String feedId,
                             @Param("sellerMemberId") String sellerMemberId,
                             @CallbackParam IPluginCallback callback) {
        JSONObject result = new JSONObject();

        ShareContext shareContext = new ShareContext();
        shareContext.type = 4;
        shareContext.selectUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject imgObj = list.getJSONObject(i);
            // Example: [{"type":"image","picUrl":a},{"type":"video","videoUrl":b},{"type":"text"}]
            // puts a into selectUrls and b into videoUrls, and drops the third entry.
            if("image".equals(imgObj.getString("type"))){
                shareContext.selectUrls.add(imgObj.getString("picUrl"));
            }else if("video".equals(imgObj.getString("type"))){
                shareContext.videoUrls.add(imgObj.getString("videoUrl"));
            }
        }

        // With a non-Activity context no download starts, yet the callback below still reports
        // success.
        if (context instanceof Activity) {
            ShareUtils.downLoadPicWithPermission((Activity) context, shareContext);
        }

        //点击后回传feed点击下载图片的日志
        if (!TextUtils.isEmpty(feedId)) {
            MtopApi api = new MtopApi();
            api.API_NAME = "mtop.1688.private.domain.feed.log.download";
            api.put("feedId", feedId);
            NetRequest netRequest = new NetRequest(api, POJOResponse.class);
            // A null listener sends the log request without handling its response.
            ServiceManager.get(NetService.class).asynConnect(netRequest, null);
        }

        //关注卖家
        if (!TextUtils.isEmpty(sellerMemberId)) {
            PrivateDomainBussiness.addAttention(sellerMemberId);
        }

        // result is never filled, so success always carries an empty object.
        PluginCallBackUtil.callSuccess(callback, result);
    }
}
