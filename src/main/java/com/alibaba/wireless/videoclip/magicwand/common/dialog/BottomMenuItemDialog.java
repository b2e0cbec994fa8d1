/*
 * Bottom dialog that lists menu items and reports taps through the given listener, with a
 * BottomMenuPresenter supplying its content.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.List;

/**
 * 底部选项弹窗.
 */
public class BottomMenuItemDialog extends BaseBottomDialog {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomMenuItemDialog(Context context, List<BottomMenuView.MenuItem> items, BottomMenuView.IBottomMenuItemListener listener) {
        super(context);
        mContext = context;
        // Assigned here because the base constructor calls createPresenter before this body runs,
        // when mPresenter is still null, so that call returns null.
        mPresenter = new BottomMenuPresenter(mContext, items, listener);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }
}
