/*
 * Lays out the dialog's items as a four-column grid in a fixed-height RecyclerView on a rounded
 * dark background. The constructor stores its inputs, builds the grid, and then attaches a
 * BottomDialogAdapter. That order matters because initData needs mRecyclerView to exist already.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import java.util.List;

class BottomDialogView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private List<BottomDialogData> mList;
    private BottomDialogAdapter mAdapter;
    private int mActionType;
    private OnBottomDialogItemCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BottomDialogView(@NonNull Context context, int actionType, List<BottomDialogData> list, OnBottomDialogItemCallback callback) {
        super(context);
        mCallback = callback;
        mActionType = actionType;
        mList = list;
        initView();
        initData();
    }

    private void initView() {
        setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_272727, UIConst.dp16));
        initRecycleView();
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 16dp on its left and top; the adapter's width formula subtracts
                // five 16dp gaps, and these four left offsets use four of them.
                outRect.left = UIConst.dp16;
                outRect.top = UIConst.dp16;
            }
        });
        // The span count of 4 matches the divide-by-4 in the adapter's cell width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Height is fixed at 200dp, so rows past that scroll inside the grid instead of growing
        // the dialog.
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp200);
        llp.topMargin = UIConst.dp12;
        llp.bottomMargin = UIConst.dp8;
        addView(mRecyclerView, llp);
    }

    private void initData() {
        mAdapter = new BottomDialogAdapter(mList, mActionType, mCallback);
        mRecyclerView.setAdapter(mAdapter);
    }
}
