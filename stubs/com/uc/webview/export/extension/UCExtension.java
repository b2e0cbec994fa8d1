// Replacement for the UC web engine's extension hook. The system core has none (WebView.getUCExtension
// answers null, and the callers then skip it), so this only carries the members they name.
package com.uc.webview.export.extension;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class UCExtension {

    private final UCSettings settings = new UCSettings();
    private UCClient client;

    public void setClient(UCClient client) {
        this.client = client;
    }

    public UCSettings getUCSettings() {
        return settings;
    }

    /** Snapshots need the UC core; without it there is none. */
    public boolean getCurrentPageSnapshot(Rect dst, Rect src, Bitmap bitmap, boolean sync, int flags) {
        return false;
    }
}
