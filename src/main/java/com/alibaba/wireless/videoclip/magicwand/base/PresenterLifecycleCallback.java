/*
 * Observer of every BasePresenter's lifecycle, called with that presenter before its own hook
 * runs.
 */
package com.alibaba.wireless.videoclip.magicwand.base;

public interface PresenterLifecycleCallback {

    void onCreate(BasePresenter presenter);

    void onEnterScope(BasePresenter presenter);

    void onExitScope(BasePresenter presenter);

    void onDestroy(BasePresenter presenter);
}
