package com.alibaba.wireless.livecore.frame;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.wireless.livecore.view.CanvasLayout;

/**
 * The room's pop layer over the video: it lives on the room's CanvasLayout. The scene says which
 * screen hosts it (1 anchor live room, 2 assistant full screen, 4 short video), and the enter time
 * (server time when the room was entered) is shared by all pop layers.
 */
public class PopFrame extends IFrame {

    private static long sEnterTime;

    private int mScene;
    private CanvasLayout mCanvas;

    public PopFrame(Context context, boolean landscape, boolean applyHandler) {
        super(context, landscape, applyHandler);
    }

    public static void setEnterTime(long enterTime) {
        sEnterTime = enterTime;
    }

    public static long getEnterTime() {
        return sEnterTime;
    }

    public PopFrame setScene(int scene) {
        mScene = scene;
        return this;
    }

    public int getScene() {
        return mScene;
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        if (parent instanceof CanvasLayout) {
            mCanvas = (CanvasLayout) parent;
        }
    }

    /**
     * Redraws the layer's bitmap after its content changed.
     */
    public void updateBitmapCache() {
        if (mCanvas != null) {
            mCanvas.updateBitmapCache();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCanvas = null;
    }
}
