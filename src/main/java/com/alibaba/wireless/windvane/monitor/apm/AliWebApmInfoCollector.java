package com.alibaba.wireless.windvane.monitor.apm;

import android.taobao.windvane.webview.WVWebViewContext;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.windvane.monitor.jserror.WVJSErrorInfo;
import com.alibaba.wireless.windvane.monitor.whitepage.WVU4WhiteScreenInfo;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhitePageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects one page visit's APM data from the web view and reports it once (event "WebApm").
 */
public class AliWebApmInfoCollector {
    private final Map<String, String> mInfo = new HashMap<>();
    private boolean mFinished;

    public boolean isFinished() {
        return mFinished;
    }

    public void collectNavStartTime(long navStartTime) {
        mInfo.put("navStartTime", String.valueOf(navStartTime));
    }

    public void collectPageInfo(String url, boolean isWebViewPage) {
        mInfo.put("url", url == null ? "" : url);
        mInfo.put("isWebViewPage", String.valueOf(isWebViewPage));
    }

    public void collectJSErrorInfo(List<WVJSErrorInfo> errors) {
        mInfo.put("jsErrorCount", String.valueOf(errors == null ? 0 : errors.size()));
    }

    public void collectWhitePageInfo(WVWhitePageInfo whitePageInfo) {
        mInfo.put("whitePage", String.valueOf(whitePageInfo != null));
    }

    public void collectU4WhiteScreenInfo(WVU4WhiteScreenInfo info) {
        if (info != null) {
            mInfo.put("u4WhiteScreen", String.valueOf(info.isWhiteScreen()));
            mInfo.put("u4WhiteTime", String.valueOf(info.u4WhiteTime));
        }
    }

    public void collectJSTWhiteScreenInfo(JSONObject info) {
        if (info != null) {
            mInfo.put("jstWhiteScreen", info.toJSONString());
        }
    }

    public void collectWVWPData(Map<String, Object> wpData) {
        for (Map.Entry<String, Object> entry : wpData.entrySet()) {
            mInfo.put("wp_" + entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void collectResourceError(List<String> errors) {
        mInfo.put("resErrorCount", String.valueOf(errors == null ? 0 : errors.size()));
    }

    public void collectPerformanceInfo(WVWebViewContext.WVWebViewPageModel pageModel) {
        if (pageModel == null) {
            return;
        }
        for (Map.Entry<String, Long> stage : pageModel.getStages().entrySet()) {
            mInfo.put(stage.getKey(), String.valueOf(stage.getValue()));
        }
    }

    public void finishCollect() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        DataTrack.getInstance().customEvent("WebApm", "Page_WebView", new HashMap<>(mInfo));
    }
}
