package com.taobao.taopai.business.module.capture;

import android.view.View;

import com.taobao.taopai.business.beautyfilter.WindowDismissListener;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;

/**
 * Owns the record page's sticker pane: showing it makes it visible; a click on the pane hides it
 * and tells the dismiss listener. The app has no pager for the sticker catalog.
 */
public class PasterManager implements View.OnClickListener {

    private final View paneView;
    private final RecorderModel.StickerCatalogNavigation navigation;
    private final TaopaiParams params;
    private WindowDismissListener windowDismissListener;

    public PasterManager(View paneView, RecorderModel.StickerCatalogNavigation navigation, TaopaiParams params) {
        this.paneView = paneView;
        this.navigation = navigation;
        this.params = params;
        paneView.setOnClickListener(this);
    }

    public void setWindowDismissListener(WindowDismissListener listener) {
        this.windowDismissListener = listener;
    }

    public void showPaster() {
        paneView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        paneView.setVisibility(View.INVISIBLE);
        if (windowDismissListener != null) {
            windowDismissListener.windowDismiss();
        }
    }

    public void destroy() {
        windowDismissListener = null;
        paneView.setOnClickListener(null);
    }
}
