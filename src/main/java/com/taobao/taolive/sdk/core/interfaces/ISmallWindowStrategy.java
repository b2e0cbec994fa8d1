package com.taobao.taolive.sdk.core.interfaces;

import android.view.View;

/**
 * How the app goes back from the small floating video window to the full live screen.
 */
public interface ISmallWindowStrategy {

    void jumpToLiveRoom(View videoAspectContainer, String path, String playUrl);
}
