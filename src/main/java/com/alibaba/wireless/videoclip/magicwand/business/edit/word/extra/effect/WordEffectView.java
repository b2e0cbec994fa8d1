/*
 * Panel view that hosts the effect grid: a five-column RecyclerView with 9dp gaps. It can also
 * show an apply-all toggle above the grid. The toggle is created the first time it is shown,
 * writes its state to EditorHelper's global flag, and pushes the grid down while visible.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.RecycleContainerBaseView;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.font.ApplyAllTextView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class WordEffectView extends RecycleContainerBaseView {

    private RecyclerView mRecyclerView;
    private ApplyAllTextView mApplyAllTextView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectView(Context context,
                          WordEffectConfig config, RecyclerView.Adapter adapter) {
        super(context);
        setBackgroundColor(config.getPanelBgColor());
        // mRecyclerView is only assigned in getContentView, so this relies on the base constructor
        // having called it already.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected View getContentView() {
        mRecyclerView = new RecyclerView(getContext());
        // Right and bottom padding, plus each item's left and top offset, give equal 9dp gaps on
        // every side. This matches the six-gap width formula in the adapter.
        mRecyclerView.setPadding(0, 0, UIConst.dp9, UIConst.dp9);
        mRecyclerView.setHasFixedSize(true);
        // Five columns must agree with the divisor in the adapter's item-height formula.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = outRect.top = UIConst.dp9;
            }
        });
        return mRecyclerView;
    }

    /**
     * 设置全部应用的可见性
     *
     * @param visibility
     */
    void setApplyAllViewVisibility(int visibility) {
        // The toggle is only built when it is first made visible, so hiding it earlier never
        // creates it.
        if (visibility == VISIBLE && mApplyAllTextView == null) {
            mApplyAllTextView = new ApplyAllTextView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = UIConst.dp16;
            layoutParams.topMargin = UIConst.dp6;
            addView(mApplyAllTextView, layoutParams);

            mApplyAllTextView.setSelected(EditorHelper.isApplyAllSameWord());
            mApplyAllTextView.setOnCheckedChangeListener((selected) -> {
                // The choice is written straight to the global flag, which the presenter reads
                // back on entering scope.
                EditorHelper.setApplyAllSameWord(selected);
            });
        }
        if (mApplyAllTextView != null) {
            mApplyAllTextView.setVisibility(visibility);
        }

        // 顶起recyclerView
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // 36dp leaves room for the toggle above the grid; when hidden, the grid moves back to the
        // top.
        layoutParams.topMargin = visibility == VISIBLE ? UIConst.dp36 : 0;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * @return 是否是全部应用
     */
    boolean isApplyAllSameWord() {
        // This is false until the toggle has been created, so a panel that never showed it applies
        // to one word only.
        return mApplyAllTextView != null && mApplyAllTextView.isSelected();
    }

    /**
     * 设置 是否全部应用
     *
     * @param isSelect
     */
    void setApplyAllSameWord(boolean isSelect) {
        // It does nothing before the toggle exists; the state is read from EditorHelper when it is
        // created.
        if (mApplyAllTextView != null) {
            mApplyAllTextView.setSelectState(isSelect);
        }
    }
}
