// Replacement for the UC web engine's WebHistoryItem: one entry of the core view's history.
package com.uc.webview.export;

public class WebHistoryItem {

    private final android.webkit.WebHistoryItem core;

    WebHistoryItem(android.webkit.WebHistoryItem core) {
        this.core = core;
    }

    public String getUrl() {
        return core.getUrl();
    }

    public String getOriginalUrl() {
        return core.getOriginalUrl();
    }
}
