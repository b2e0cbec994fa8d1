package com.alibaba.wireless.windvane.monitor.whitepage;

import androidx.annotation.StringDef;

public class WVU4WhiteScreenInfo {

    public static final String BASE_COLOR_EMPTY_SCREEN = "BASE_COLOR_EMPTY_SCREEN";
    public static final String MULTI_COLOR_EMPTY_SCREEN = "MULTI_COLOR_EMPTY_SCREEN";
    public static final String EMPTY_SCREEN = "EMPTY_SCREEN";
    public static final String EMPTY_SCREEN_INFO = "EMPTY_SCREEN_INFO";

    /**
     * The allowed values for type: exactly one of them, never a combination.
     */
    @StringDef(value = {
        BASE_COLOR_EMPTY_SCREEN,
        MULTI_COLOR_EMPTY_SCREEN,
        EMPTY_SCREEN,
        EMPTY_SCREEN_INFO
    })
    public @interface WhiteScreenType {
    }

    /**
     * Holds one of the WhiteScreenType constants above.
     */
    public String type;

    // 服务端返回的状态码
    public String httpStatusCode;

    // 硬件加速状态
    public String u4HardwareAc;

    // 网络状态
    public String u4NetworkType;

    // U4 白屏时长
    public int u4WhiteTime = 0;

    // U4 T0 时间
    public String u4T0Time;

    // U4 网络连接
    public String u4Connected;

    // 页面 URL
    public String url;

    /**
     * u4WhiteTime 达到 3 时视为白屏
     */
    public boolean isWhiteScreen() {
        // The threshold is inclusive: 2 is not a white screen, while 3 and above are.
        return u4WhiteTime >= 3;
    }
}
