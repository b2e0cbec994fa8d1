package com.taobao.android.autosize;

/**
 * Told when the window of the activity it was registered for changes (TBAutoSizeConfig).
 */
public interface OnWindowChangedListener {

    void onWindowChanged(WindowChangedConfig config);
}
