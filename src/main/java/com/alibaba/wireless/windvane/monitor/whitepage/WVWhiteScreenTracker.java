/*
 * Reports white screens from two sources, U4 events and JST events. The default methods combine
 * them: U4 counts when its info reports isWhiteScreen, and JST counts whenever its info object is
 * non-null.
 */
package com.alibaba.wireless.windvane.monitor.whitepage;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface WVWhiteScreenTracker {

    JSONObject getJSTWhiteScreenInfo();

    WVU4WhiteScreenInfo getU4WhiteScreenInfo();

    void onU4WhiteScreenEvent(String requestId, int screenHeight, Map<String, String> extraData);

    void onJSTWhiteScreenEvent(String requestId);

    /**
     * Null info counts as no white screen; u4WhiteTime 2 gives false and 3 gives true.
     */
    default boolean isU4WhiteScreenOccured() {
        WVU4WhiteScreenInfo u4WhiteScreenInfo = getU4WhiteScreenInfo();
        return u4WhiteScreenInfo != null && u4WhiteScreenInfo.isWhiteScreen();
    }

    default boolean isJSTWhiteScreenOccurred() {
        JSONObject whiteScreenInfo = getJSTWhiteScreenInfo();
        return whiteScreenInfo != null;
    }

    /**
     * Short-circuits, so JST info is not fetched once U4 already reports a white screen.
     */
    default boolean isWhiteScreenOccurred() {
        return isU4WhiteScreenOccured() || isJSTWhiteScreenOccurred();
    }
}
