package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

/**
 * Holds the bridge through which the recording page hands the "pick a local video" action back to
 * the template screen that opened it. The screen sets it while it is shown and clears it on destroy.
 */
public class PicassoBridgeManager {

    public interface PicassoBridge {
        void onOpenLocalVideoPage();
    }

    private static final PicassoBridgeManager sInstance = new PicassoBridgeManager();

    private PicassoBridge mPicassoBridge;

    public static PicassoBridgeManager getInstance() {
        return sInstance;
    }

    public void setPicassoBridge(PicassoBridge bridge) {
        mPicassoBridge = bridge;
    }

    public PicassoBridge getPicassoBridge() {
        return mPicassoBridge;
    }
}
