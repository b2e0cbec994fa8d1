/*
 * Builds the sticker dialog's top bar: a horizontal list of category tabs and a confirm icon at
 * the right edge. The constructor stores the dialog callback, builds both children, and then
 * attaches the adapter it is given. Tapping the confirm icon calls onDialogClose on that callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

public class StickerClassifyTitleView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private BaseBottomDialog.OnDialogCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerClassifyTitleView(@NonNull Context context, RecyclerView.Adapter adapter, BaseBottomDialog.OnDialogCallback callback) {
        super(context);
        mCallback = callback;
        initView();
        // mRecyclerView exists only after initView, so the adapter has to be attached after that
        // call.
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        setBackgroundColor(UIConst.color_161616);
        setPadding(0, UIConst.dp3, 0, 0);
        initRecycleView();
        // The list is added before the button. FrameLayout draws later children on top, so the
        // button draws over the list.
        initConfirmButton();
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // This decoration adds no offsets, so tabs sit edge to edge.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp45);
        // The dp60 right margin keeps tabs from running under the confirm icon, which sits dp16 in
        // from the right edge.
        layoutParams.rightMargin = UIConst.dp60;
        addView(mRecyclerView, layoutParams);
    }

    private void initConfirmButton() {
        ImageView confirmButton = new ImageView(getContext());
        confirmButton.setImageResource(R.drawable.icon_complete);
        LayoutParams layoutParams = new LayoutParams(UIConst.dp20, UIConst.dp14);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.rightMargin = UIConst.dp16;
        addView(confirmButton, layoutParams);
        confirmButton.setOnClickListener(v -> {
            mCallback.onDialogClose();
        });
        // This passes dp12 to ViewUtil.expandViewTouchDelegate to enlarge the touch area of the
        // small 20 by 14 dp icon.
        ViewUtil.expandViewTouchDelegate(confirmButton, UIConst.dp12);
    }
}
