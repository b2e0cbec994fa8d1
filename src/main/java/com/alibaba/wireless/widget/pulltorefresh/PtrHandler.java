package com.alibaba.wireless.widget.pulltorefresh;

import android.view.View;

/**
 * The page's side of a pull to refresh: whether a pull may start now, and the refresh itself.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
