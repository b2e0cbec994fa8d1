package com.alibaba.wireless.windvane.monitor.whitepage;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Keeps the white-screen reports of a web view's page: the core's (U4, counted; three make a
 * white screen) and the page script's (JST).
 */
public class WVWhiteScreenTrackerImpl implements WVWhiteScreenTracker {
    private JSONObject mJSTInfo;
    private WVU4WhiteScreenInfo mU4Info;

    @Override
    public JSONObject getJSTWhiteScreenInfo() {
        return mJSTInfo;
    }

    @Override
    public WVU4WhiteScreenInfo getU4WhiteScreenInfo() {
        return mU4Info;
    }

    @Override
    public void onU4WhiteScreenEvent(String requestId, int screenHeight, Map<String, String> extraData) {
        WVU4WhiteScreenInfo info = mU4Info != null ? mU4Info : new WVU4WhiteScreenInfo();
        info.u4WhiteTime++;
        if (extraData != null) {
            info.type = extraData.get("type");
            info.httpStatusCode = extraData.get("httpStatusCode");
            info.url = extraData.get("url");
        }
        mU4Info = info;
    }

    @Override
    public void onJSTWhiteScreenEvent(String event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        try {
            mJSTInfo = JSONObject.parseObject(event);
        } catch (Exception e) {
            JSONObject info = new JSONObject();
            info.put("whiteScreen", event);
            mJSTInfo = info;
        }
    }
}
