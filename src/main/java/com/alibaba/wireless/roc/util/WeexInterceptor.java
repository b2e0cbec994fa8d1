/*
 * Navigation interceptor that decides whether a URI opens one of three Weex activities. It tests
 * the cases in order: wx_degrade=true declines; a bundle URI from getBundleUri opens the bundle
 * activity, unless the URI is a wh_weex CMS page; __wx__=1 opens the URL-config activity; and
 * __weex__ or wh_weex set to "true" with a position or page id opens the main Weex activity. It
 * returns true only after starting an activity, so false lets other handlers take the URI. It also
 * acts as a SpaceX client under the key "weex".
 */
package com.alibaba.wireless.roc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.support.SpaceXClient;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;

public class WeexInterceptor extends SpaceXClient implements Interceptor {
    private final static String TAG = "WeexInterceptor";
    public static String WX_DEGRADE = "wx_degrade";
    public static String WX_ACTION = "com.alibaba.android.weex.activity";
    public static String WX_JSBUNDLE_ACTION = "com.alibaba.android.weex.jsbundle.activity";
    public static String WX_URL_CONFIG_ACTION = "com.alibaba.android.weex.urlconfig.activity";
    public static String WX_CATEGORY = "com.alibaba.intent.category.WEEX";

    public static String WX_ORIGINAL_URL = "weex_original_url";

    public static String WX_TPL = "__positionId__";
    public static String WX_PID = "__pageId__";
    public static String WH_WX = "__weex__";
    public static String WH_URL_CONFIG_WX = "__wx__";
    public static String TB_WH_WX = "wh_weex";
    public static String TB_WX_TPL = "_wx_tpl";
    public static String WEEX_BUNDLE_URL = "weexBundleUrl";
    public static String WEEX_URL = "weexUrl";

    /**
     * 跳转activity -- requestcode
     */
    public static final int WINDOW_SENDMESSAGE_RESULT_CODE = 6001;

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        try {
            // Every URI with the app's own "wireless1688" prefix is tracked, whichever branch it
            // later takes.
            if(uri.toString().startsWith("wireless1688")){
                HashMap<String,String> params = new HashMap<String, String>();
                params.put("url",uri.toString());
                DataTrack.getInstance().customEvent("","WeexInterceptor",params);
            }
            String wx_degrade = null;
            // getQueryParameter throws on opaque URIs, so each read is guarded by isHierarchical.
            if(uri.isHierarchical()){
                wx_degrade = uri.getQueryParameter(WX_DEGRADE);
            }
            if (!TextUtils.isEmpty(wx_degrade) && "true".equals(wx_degrade)) {
                return false;
            }
            // On an opaque URI this call throws, and the catch below makes the method return
            // false.
            Uri wx_jsbundle_url = getBundleUri(uri);
            // For example, ?wh_weex=true&cms_id=12 makes getBundleUri return the URI itself, but
            // this flag skips the bundle branch so the page-id branch can handle it.
            boolean wh_wx_cms =
                    uri.isHierarchical() && "true".equals(uri.getQueryParameter(TB_WH_WX))
                            && !TextUtils.isEmpty(uri.getQueryParameter("cms_id"));
            if (!wh_wx_cms && wx_jsbundle_url != null) {
                // The bundle URI's query parameters become intent extras, and both the page URL
                // and the bundle URL are stored.
                NTool.parseUrlParam(wx_jsbundle_url.getQuery(), intent);
                intent.putExtra(WEEX_URL, uri.toString().trim());
                intent.putExtra(WEEX_BUNDLE_URL, wx_jsbundle_url.toString().trim());
                intent.setAction(WX_JSBUNDLE_ACTION);
                intent.setPackage(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            boolean wh_wx_urlconfig = "1".equals((uri.isHierarchical() ? uri.getQueryParameter(WH_URL_CONFIG_WX) : null));
            if (wh_wx_urlconfig) {
                intent.putExtra("url", uri.toString().trim());
                intent.setAction(WX_URL_CONFIG_ACTION);
                intent.setPackage(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            String whwx = null;
            if(uri.isHierarchical()){
                whwx = uri.getQueryParameter(WH_WX);
            }
            String tb_whwx = null;
            if(uri.isHierarchical()){
                tb_whwx = uri.getQueryParameter(TB_WH_WX);
            }
            // && binds tighter than ||, so either flag equal to "true" is enough. Both are null on
            // opaque URIs, so the query reads inside this branch are safe.
            if ((!TextUtils.isEmpty(whwx)) && "true".equals(whwx) ||
                    (!TextUtils.isEmpty(tb_whwx)) && "true".equals(tb_whwx)) {
                String tplId = uri.getQueryParameter(WX_TPL);
                String pid = uri.getQueryParameter(WX_PID);
                String cms_id = uri.getQueryParameter("cms_id");
                // A CMS id stands in for a missing page id. For example,
                // "...?wh_weex=true&cms_id=12" becomes "...&cms_id=12&__pageId__=12", and a URL
                // ending in '?' or '&' gets no extra '&'.
                if (TextUtils.isEmpty(pid) && (!TextUtils.isEmpty(cms_id))){
                    String temp = uri.toString();
                    if(!TextUtils.isEmpty(temp)){
                        if(temp.endsWith("&") || temp.endsWith("?")){
                            temp = temp+WX_PID+"="+cms_id;
                        }else{
                            temp = temp+"&"+WX_PID+"="+cms_id;
                        }
                        Log.d(TAG,"url = "+temp);
                        // The URI is parsed again, so the original-URL extra and the parameters
                        // copied below include the added page id.
                        uri = Uri.parse(temp);
                        Log.d(TAG,"url = "+uri.toString());
                        pid = cms_id;
                    }
                }
                if (TextUtils.isEmpty(tplId) && TextUtils.isEmpty(pid)) {
                    return false;
                }

                AliThreadPool.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        CombineDependUtil.preloadMemoryCache();
                    }
                });

                intent.putExtra(WX_ORIGINAL_URL, uri.toString().trim());

                String wxRefresh = uri.getQueryParameter("_wx_refresh");
                if (TextUtils.equals(wxRefresh, "true")) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // Copies the query parameters into intent extras, including __pageId__ when it was
                // added above.
                NTool.parseUrlParam(uri.getQuery(), intent);

                intent.setAction(WX_ACTION);
                intent.setPackage(context.getPackageName());
                // From an Activity the result is sent back under request code 6001. Any other
                // context needs NEW_TASK to start an activity, and setFlags replaces flags set
                // earlier.
                if(context instanceof Activity){
                    ((Activity)context).startActivityForResult(intent,WINDOW_SENDMESSAGE_RESULT_CODE);
                }else{
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            Log.e("Weex filter", "weex url filter fail exception:" + e.getMessage());
            // The failing URI is tracked under its own event name, with the same prefix filter as
            // at entry.
            if(uri.toString().startsWith("wireless1688")){
                HashMap<String,String> params = new HashMap<String, String>();
                params.put("url",uri.toString());
                DataTrack.getInstance().customEvent("","WeexInterceptorException",params);
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        // The key under which this interceptor and its SpaceX configuration are registered.
        return "weex";
    }

    @Override
    public void setConfig(String config) {
    }

    @Override
    protected void parseConfig(JSON jsonConfig) {
        super.parseConfig(jsonConfig);

    }

    @Override
    protected String getBizGroupKey() {
        return super.getBizGroupKey();
    }

    @Override
    protected String getDataKey() {
        return super.getDataKey();
    }


    /**
     * Returns the URI itself when wh_weex reads true, otherwise the parsed _wx_tpl value,
     * otherwise null. getBooleanQueryParameter treats any value except "false" or "0" as true, so
     * wh_weex=1 counts here, while the later checks require "true".
     */
    public static Uri getBundleUri(Uri uri){
        if (uri.getBooleanQueryParameter(TB_WH_WX, false)) {
            return uri;
        }
        String tplUrl = uri.getQueryParameter(TB_WX_TPL);
        if (!TextUtils.isEmpty(tplUrl)) {
            Uri jsBundleUri = Uri.parse(tplUrl);
            return jsBundleUri;
        }
        return null;
    }
}
