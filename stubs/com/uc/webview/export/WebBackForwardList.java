// Replacement for the UC web engine's WebBackForwardList: the core view's history.
package com.uc.webview.export;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList core;

    WebBackForwardList(android.webkit.WebBackForwardList core) {
        this.core = core;
    }

    public int getSize() {
        return core == null ? 0 : core.getSize();
    }

    /** The entry at index, or null where the history has none. */
    public WebHistoryItem getItemAtIndex(int index) {
        if (core == null || index < 0 || index >= core.getSize()) {
            return null;
        }
        return new WebHistoryItem(core.getItemAtIndex(index));
    }
}
