package com.alibaba.wireless.container.windvane.preload;

import android.net.Uri;

import com.alibaba.wireless.windvane.pha.preRender.PreRenderManager;

/**
 * Pages about to be shown in a pop layer: submitted before the layer builds its web view.
 * Pages marked for prerender (query wh_prerender=true) are rendered ahead under their url.
 */
public class H5PreloadRequestManager {
    private static final H5PreloadRequestManager INSTANCE = new H5PreloadRequestManager();

    public static H5PreloadRequestManager getInstance() {
        return INSTANCE;
    }

    public void submitPage(Uri uri) {
        if (uri == null || uri.isOpaque() || !"true".equals(uri.getQueryParameter("wh_prerender"))) {
            return;
        }
        PreRenderManager.getInstance().triggerRender(uri.toString(), uri.toString(),
                com.alibaba.wireless.util.AppUtil.getApplication(), null, null);
    }
}
