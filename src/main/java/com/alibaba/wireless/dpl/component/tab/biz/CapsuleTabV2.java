/*
 * Lays its capsules out in one horizontal, vertically centred row of plain TextViews rebuilt by
 * setData. The linked DPLTabLayoutV2 is read only when a capsule is clicked, and selection is kept
 * solely in the children's selected state.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The row of sub tabs ("capsules") under the selected tab of a DPLTabLayoutV2. Its items are the
 * selected tab's "subTabs", each named by "tabName"; a click selects the capsule and reports the
 * main tab's and the capsule's position.
 */
public class CapsuleTabV2 extends LinearLayout {

    public interface OnCapsuleTabClickListener {
        void onCapsuleTabClick(int pIndex, int cIndex);
    }

    private DPLTabLayoutV2 mTabLayout;
    private OnCapsuleTabClickListener mListener;

    public CapsuleTabV2(Context context) {
        this(context, null);
    }

    public CapsuleTabV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDPLTabLayout(DPLTabLayoutV2 tabLayout) {
        mTabLayout = tabLayout;
    }

    public void setOnCapsuleTabClickListener(OnCapsuleTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Each call removes the old capsules, so any earlier selection is lost; a null list leaves the
     * row empty and nothing is selected until selectCapsuleTab runs or a capsule is clicked.
     */
    public void setData(List data) {
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            TextView capsule = new TextView(getContext());
            // Items that are not JSONObjects show their String.valueOf form, so a null item reads
            // "null".
            capsule.setText(item instanceof JSONObject ? ((JSONObject) item).getString("tabName") : String.valueOf(item));
            // Copied into a final local so each click listener keeps its own capsule index.
            final int index = i;
            capsule.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCapsuleTab(index);
                    if (mListener != null) {
                        // -1 stands for the main tab position when no tab layout was linked.
                        mListener.onCapsuleTabClick(mTabLayout == null ? -1 : mTabLayout.getSelectedTabPosition(), index);
                    }
                }
            });
            addView(capsule, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * An index outside the children clears every capsule.
     */
    public void selectCapsuleTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
