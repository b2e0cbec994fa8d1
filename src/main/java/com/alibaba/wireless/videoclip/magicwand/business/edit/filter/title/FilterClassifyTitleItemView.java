/*
 * Shows one category name centred in a cell, coloured to show whether it is the selected category.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

class FilterClassifyTitleItemView extends FrameLayout {

    private TextView mTvView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    FilterClassifyTitleItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Starts in the unselected colour, so the text stays dim until bindData decides otherwise.
        mTvView = ViewFactory.createSingleTextView(getContext(), UIConst.percent_30_white, 14);
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mTvView, lp);
    }

    /**
     * Matches by id. With the adapter's starting value of -1, a bean whose id is 5 gets the dim
     * colour; after that cell is clicked the id becomes 5 and its text turns UIConst.color_FB393F.
     */
    void bindData(MaterialCategoryBean bean, long categoryId) {
        mTvView.setText(bean.getName());
        if (bean.getCategoryId() == categoryId) {
            mTvView.setTextColor(UIConst.color_FB393F);
        } else {
            mTvView.setTextColor(UIConst.percent_30_white);
        }
    }
}
