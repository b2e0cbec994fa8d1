/*
 * Presenter that builds its BottomDialogView once, in the constructor, from the action type, items
 * and callback, and returns that same instance from every getView call.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.List;

class BottomDialogPresenter extends BasePresenter {

    private BottomDialogView mView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BottomDialogPresenter(@NonNull Context context, int actionType, List<BottomDialogData> list, OnBottomDialogItemCallback callback) {
        super(context);
        // The list is passed unchanged to the view and from there to its adapter.
        mView = new BottomDialogView(context, actionType, list, callback);
    }

    @Override
    public View getView() {
        return mView;
    }
}
