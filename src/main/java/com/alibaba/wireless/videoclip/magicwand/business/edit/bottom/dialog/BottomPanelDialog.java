/*
 * Bottom dialog whose content comes from a BottomDialogPresenter, built in the constructor from
 * the action type, items and callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

import java.util.List;

public class BottomPanelDialog extends BaseBottomDialog {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomPanelDialog(Context context, int actionType, List<BottomDialogData> list, OnBottomDialogItemCallback callback) {
        super(context);
        mPresenter = new BottomDialogPresenter(getContext(), actionType, list, callback);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns the presenter assigned in the constructor, so repeated calls give the same
        // instance instead of a new one.
        return mPresenter;
    }

}
