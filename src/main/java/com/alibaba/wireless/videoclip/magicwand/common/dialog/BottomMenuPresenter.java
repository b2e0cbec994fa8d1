/*
 * Presenter that builds a BottomMenuView from the items and listener and hands it out as the view
 * a bottom dialog shows.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.List;

/**
 * 底部选项Presenter.
 */
public class BottomMenuPresenter extends BasePresenter {

    private BottomMenuView mView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomMenuPresenter(Context context, List<BottomMenuView.MenuItem> items, BottomMenuView.IBottomMenuItemListener listener) {
        super(context);
        // Built once in the constructor, so getView returns the same instance on every call.
        mView = new BottomMenuView(context, items, listener);
    }

    @Override
    public View getView() {
        return mView;
    }
}
