/*
 * Hosts the font grid and, on demand, an apply-to-all checkbox above it. The three-column grid is
 * built at once. The checkbox is created lazily the first time it is asked to be visible, wired to
 * write its checked state into EditorHelper, and afterwards only shown or hidden. The grid's top
 * margin follows the same visibility, so the checkbox gets its own strip.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * @Desc 字体基础View
 * <p>
 * 1.提供接口添加RecyclerViewAdapter
 * 2.提供设置是否指定句子勾选框view接口
 */
public class FontView extends FrameLayout {
    private ApplyAllTextView mApplyAllTextView;
    private RecyclerView mRecyclerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FontView(@NonNull Context context, FontAdapter adapter) {
        super(context);
        initView();
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        setBackgroundColor(UIConst.color_1F1F1F);
        initRecycleView();
    }

    private void initRecycleView() {
        mRecyclerView = new RecyclerView(getContext());
        // The right padding matches the 16dp left offset every item gets below, so the three
        // columns sit evenly inset.
        mRecyclerView.setPadding(0, 0, UIConst.dp16, 0);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = UIConst.dp16;
                outRect.top = UIConst.dp12;
            }
        });
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(mRecyclerView, -1, -2);
    }

    /**
     * 更改勾选view显示状态
     * visibility为VISIBLE时显示勾选框
     */
    void setApplyAllViewVisibility(int visibility) {
        // The checkbox is created only once. Hiding never removes it, so a later show reuses it
        // with its current state.
        if (visibility == View.VISIBLE && mApplyAllTextView == null) {
            mApplyAllTextView = new ApplyAllTextView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = UIConst.dp16;
            layoutParams.topMargin = UIConst.dp6;
            addView(mApplyAllTextView, layoutParams);

            mApplyAllTextView.setSelected(EditorHelper.isApplyAllSameWord());

            mApplyAllTextView.setOnCheckedChangeListener(isChecked -> {
                EditorHelper.setApplyAllSameWord(isChecked);
            });
        }

        if (mApplyAllTextView != null) {
            mApplyAllTextView.setVisibility(visibility);
        }

        //更改RecyclerView上边距
        LayoutParams params = (LayoutParams) mRecyclerView.getLayoutParams();
        // 32dp leaves room for the checkbox, which sits at a 6dp top margin. When the checkbox is
        // hidden, the grid starts at the top.
        params.topMargin = visibility == View.VISIBLE ? UIConst.dp32 : 0;
        mRecyclerView.setLayoutParams(params);
    }

    /**
     * 是否需要应用指定句子
     */
    boolean isApplyAllSameWord() {
        // Returns false whenever the checkbox was never created, so panels that never showed it
        // always pass false.
        return mApplyAllTextView != null && mApplyAllTextView.isSelected();
    }

    /**
     * 指定初始化状态
     */
    void setApplyAllSameWord(boolean isSameWord) {
        // Does nothing until the checkbox exists, which is why callers set visibility first.
        if (mApplyAllTextView != null) {
            mApplyAllTextView.setSelectState(isSameWord);
        }
    }
}
