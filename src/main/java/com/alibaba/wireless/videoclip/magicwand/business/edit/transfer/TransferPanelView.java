/*
 * Content of the transition bottom sheet: a titled panel whose body is a horizontal RecyclerView
 * driven by the given adapter. The close and OK buttons only forward to the dialog callback, so a
 * transition is applied by tapping an item, not by OK.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

public class TransferPanelView extends BottomDialogBaseView {
    private RecyclerView mRecyclerView;

    private BaseBottomDialog.OnDialogCallback mDialogCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TransferPanelView(Context context, TransferPanelAdapter adapter, BaseBottomDialog.OnDialogCallback dialogCallback) {
        super(context);
        mDialogCallback = dialogCallback;
        // initData uses mRecyclerView, so getContentView must already have run by this point, or
        // setAdapter throws a NullPointerException.
        initData(adapter);
    }

    @Override
    protected void onCloseClick() {
        mDialogCallback.onDialogClose();
    }

    @Override
    protected void onOKClick() {
        mDialogCallback.onDialogClose();
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.transition);
    }

    @Override
    protected View getContentView() {
        mRecyclerView = new RecyclerView(getContext());
        // Lets RecyclerView skip resizing itself when items change, because the cells are
        // fixed-size.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        return mRecyclerView;
    }

    private void initData(TransferPanelAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
