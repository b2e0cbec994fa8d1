/*
 * Bottom sheet for choosing a transition. It creates a TransferPresenter with itself as the close
 * callback and returns that presenter from createPresenter. It closes by dismissing itself when
 * the presenter or the panel asks.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

public class TransferPanelDialog extends BaseBottomDialog implements BaseBottomDialog.OnDialogCallback {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TransferPanelDialog(Context context, TrackOperatorManager operatorManager, OnEditCallback callback) {
        super(context);

        mPresenter = new TransferPresenter(mContext, operatorManager, callback, this);
    }

    @Override
    public BasePresenter createPresenter() {
        return mPresenter;
    }

    /**
     * The current transition id is stored before showing, because the presenter compares each
     * loaded entry's tid against it to mark the selected one. No data, or data without material,
     * stores 0.
     */
    public void show(TransferData data) {
        if (data != null && data.mMaterialDetail != null) {
            ((TransferPresenter) mPresenter).setCurTransitionId(data.mMaterialDetail.getTid());
        } else {
            ((TransferPresenter) mPresenter).setCurTransitionId(0);
        }

        super.show();
    }

    @Override
    public void onDialogClose() {
        dismiss();
    }
}
