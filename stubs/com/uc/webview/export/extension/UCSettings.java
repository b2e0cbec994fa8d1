// Replacement for the UC web engine's extra settings (cookie type, UC proxy), kept as set.
package com.uc.webview.export.extension;

public class UCSettings {

    int cookieType;
    boolean enableUCProxy;
    boolean forceUCProxy;

    public void setUCCookieType(int type) {
        cookieType = type;
    }

    public void setEnableUCProxy(boolean enable) {
        enableUCProxy = enable;
    }

    public void setForceUCProxy(boolean force) {
        forceUCProxy = force;
    }
}
