package com.alibaba.wireless.share.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.share.event.DynamicShareEvent;
import com.alibaba.wireless.share.event.ShareCloseEvent;
import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.view.DynamicShareWebView;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Set;

public class AliShareInfoHandler extends BaseAliWvApiPlugin {

    private final static String ACTION_INFO_SET = "setShareInfo";
    private static final String ACTION_CLOSE   = "close";
    private static final String ACTION_INFO_GET   = "getShareInfo";
    private static final String ACTION_OPEN   = "open";
    private static final String ACTION_TEMP_URL_PARAMS   = "getTempUrlParams";
    private static final String ACTION_FINISH_RENDER   = "didFinishRender";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // A rejected setShareInfo is tracked and answered with true and nothing else. Any other
        // rejected action is tracked and still falls through to the dispatch below.
        if (!super.execute(action, params, callback)) {
            DataTrack.getInstance().customEvent("", "AliShareInfoCallFailed");
            if (ACTION_INFO_SET.equals(action)) {
                // 参数解析失败不影响分享，只是使用链接分享
                if (Global.isDebug()) {
                    ToastUtil.showToast("setShareInfo参数解析失败，使用链接分享");
                }
                return true;
            }
        }
        if (ACTION_INFO_SET.equals(action)) {
            DataTrack.getInstance().customEvent("", "AliShareInfoCallSuccess");
            setShareInfo(params, callback);
        } else if (ACTION_CLOSE.equals(action)) {
            close(params, callback);
        } else if (ACTION_INFO_GET.equals(action)) {
            getShareInfo(callback);
        } else if (ACTION_OPEN.equals(action)) {
            open(params, callback);
        } else if (ACTION_TEMP_URL_PARAMS.equals(action)) {
            getTempUrlParams(callback);
        } else if (ACTION_FINISH_RENDER.equals(action)) {
            didFinishRender(callback);
        }
        // Unknown actions return true without a callback.
        return true;
    }

    private void getShareInfo(WVCallBackContext callback){
        final DynamicShareWebView webView = getWebView(callback);
        if (webView == null) {
            JSAPIUtil.callbackfail(callback, "web view is empty");
            return;
        }
        final DynamicShareModel dynamicShareModel = webView.getDynamicShareModel();
        if (dynamicShareModel == null) {
            JSAPIUtil.callbackfail(callback, "response is empty");
            return;
        }
        try {
            // Round-trips the model through JSON to get a plain map, then removes channelConfig so
            // that it is not sent to the page.
            HashMap hashMap = JSON.parseObject(JSON.toJSONString(dynamicShareModel), HashMap.class);
            hashMap.remove("channelConfig");
            JSAPIUtil.callbackSucess(callback, hashMap);
        } catch (Exception e){
            JSAPIUtil.callbackfail(callback, "transfer error");
        }
    }

    private void setShareInfo(String params, final WVCallBackContext callback) {
        if (TextUtils.isEmpty(params)) {
            // Empty params end the call with no callback at all.
            return;
        }
        final JSONObject jsonObject = JSON.parseObject(params);
        final String data = jsonObject.getString("data");
        if (TextUtils.isEmpty(data) || !data.startsWith("mem:")) {
            JSAPIUtil.callbackfail(callback, "PARAM_ERR");
            return;
        }
        final String json = AliLongTextHandler.getPath(data);
        final JSONObject jsonObj = JSON.parseObject(json);
        // An unknown or already-consumed path gives no JSON object and ends in PARAM_ERR.
        if (jsonObj == null) {
            JSAPIUtil.callbackfail(callback, "PARAM_ERR");
            return;
        }
        String image = jsonObj.getString("image");
        if (!TextUtils.isEmpty(image) && image.startsWith("mem://")) {
            image = AliLongTextHandler.getPath(image);
        }
        DynamicShareEvent event = new DynamicShareEvent();
        event.image = image;
        EventBus.getDefault().post(event);
    }

    public void close(String param, WVCallBackContext callback){
        final JSONObject jsonObj = JSON.parseObject(param);
        if(jsonObj != null){
            final Boolean animate = jsonObj.getBoolean("isAnimate");
            // Animation is on unless "isAnimate" is explicitly false. Params that do not parse
            // also close with animation.
            final boolean isAnimate = animate == null || animate;
            EventBus.getDefault().post(new ShareCloseEvent(isAnimate));
        } else {
            EventBus.getDefault().post(new ShareCloseEvent(true));
        }
    }

    public void open(String param, WVCallBackContext callback){
        final JSONObject jsonObj = JSON.parseObject(param);
        if(jsonObj == null){
            return;
        }
        final String url = jsonObj.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Finishes the hosting activity before navigating, using the same context for navigation.
        if(getContext() instanceof Activity){
            ((Activity) getContext()).finish();
        }
        Nav.from(getContext()).to(Uri.parse(url));
    }

    /**
     * Returns null when the calling web view is not a DynamicShareWebView, and the callers then
     * fail with "web view is empty".
     */
    private DynamicShareWebView getWebView(WVCallBackContext callback) {
        IWVWebView webview = callback.getWebview();
        if(!(webview instanceof DynamicShareWebView)){
            return null;
        }
        return (DynamicShareWebView)webview;
    }
    private void getTempUrlParams(WVCallBackContext callback){
        final DynamicShareWebView webView = getWebView(callback);
        if (webView == null) {
            JSAPIUtil.callbackfail(callback, "web view is empty");
            return;
        }
        final DynamicShareModel dynamicShareModel = webView.getDynamicShareModel();
        if (dynamicShareModel == null) {
            JSAPIUtil.callbackfail(callback, "response is empty");
            return;
        }
        Uri uri = Uri.parse(dynamicShareModel.templateUrl);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        HashMap<String, Object> hashMap = new HashMap<>();
        for (String paramsName : queryParameterNames) {
            String queryParameter = uri.getQueryParameter(paramsName);
            if (queryParameter != null) {
                hashMap.put(paramsName, queryParameter);
            }
        }
        JSAPIUtil.callbackSucess(callback, hashMap);
    }

    private void didFinishRender(WVCallBackContext callback){
        final DynamicShareWebView webView = getWebView(callback);
        if (webView == null) {
            JSAPIUtil.callbackfail(callback, "web view is empty");
            return;
        }
        // Only sets the flag; no callback is sent on success.
        webView.setDidFinishRender(true);
    }

}
