/*
 * Bottom dialog that hosts the filter panel. It builds a FilterClassifyPresenter with the given
 * listener and returns it from createPresenter, and when a close request arrives through its
 * dialog callback it dismisses itself.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

public class FilterPanelDialog extends BaseBottomDialog implements BaseBottomDialog.OnDialogCallback {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterPanelDialog(Context context, FilterPresenter.IFilterOnClickListener cb) {
        super(context);
        mPresenter = new FilterClassifyPresenter(mContext, cb);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void onDialogClose() {
        dismiss();
    }
}
