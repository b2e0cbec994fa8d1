/*
 * Wires the edit screen's top bar. The presenter builds an EditorTopView with itself as that
 * view's callback. A tap on the bar's complete button arrives in onExportBtnClick, which forwards
 * it to the shared OnEditCallback's export.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.top;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;

public class EditorTopPresenter extends BasePresenter implements EditorTopView.OnViewCallback {
    private OnEditCallback mEditCallback;

    private EditorTopView mEditorTopView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditorTopPresenter(Context context, OnEditCallback editCallback) {
        super(context);
        mEditCallback = editCallback;
        mEditorTopView = new EditorTopView(context, this);
    }

    @Override
    public View getView() {
        return mEditorTopView;
    }

    @Override
    public void onExportBtnClick() {
        // mEditCallback is not null-checked, so a null callback passed to the constructor fails
        // here on the first tap.
        mEditCallback.export();
    }
}
