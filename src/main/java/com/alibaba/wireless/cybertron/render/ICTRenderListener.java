package com.alibaba.wireless.cybertron.render;

import android.view.View;

import com.alibaba.wireless.cybertron.CTSDKInstance;

/**
 * Hears a cybertron page render, on the main thread.
 */
public interface ICTRenderListener {

    /** The page's view was built; the listener puts it on screen. */
    void onViewCreated(CTSDKInstance instance, View view);

    void onRenderSuccess(CTSDKInstance instance, int width, int height);

    /** A refresh bound new protocol data into the page already shown. */
    void onRefreshSuccess(CTSDKInstance instance, int width, int height);

    void onException(CTSDKInstance instance, String errCode, String msg);
}
