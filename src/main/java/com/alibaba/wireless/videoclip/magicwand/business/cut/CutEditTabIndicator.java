/*
 * A horizontal row of equal-width tabs, each an icon-plus-text TextView centred in its own
 * FrameLayout, with appearance taken from TabIndicator.sIndicatorMap by key. updateData rebuilds
 * the tabs, setSelectedItem moves the highlight, and updateSelectState swaps the icon and text
 * colour between selected and unselected. A click only reports its index through
 * ITabIndicatorCallBack, so the owner must call setSelectedItem to change the highlight.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class CutEditTabIndicator extends LinearLayout {

    interface ITabIndicatorCallBack {
        void onTabClick(int clickIndex);
    }

    private final ITabIndicatorCallBack mCallBack;
    private TextView[] mTextViewArray;
    /**
     * Starts at 0, so the first tab shows as selected after the first updateData; a rebuild does
     * not reset it.
     */
    private int mCurrentPos = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    CutEditTabIndicator(Context context, ITabIndicatorCallBack callBack) {
        super(context);
        mCallBack = callBack;
        setOrientation(HORIZONTAL);
    }

    /**
     * A null array leaves the current tabs unchanged; otherwise all old tabs are removed and one
     * tab is built for each key, in order.
     */
    public void updateData(String[] keys) {
        if (keys == null) {
            return;
        }
        removeAllViews();
        mTextViewArray = new TextView[keys.length];
        for (int i = 0; i < mTextViewArray.length; i++) {
            mTextViewArray[i] = createItem(keys[i]);
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.addView(mTextViewArray[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Copies i into a local so the lambda below captures a fixed index for each tab.
            int tabIndex = i;
            addView(frameLayout, createItemLp());
            mTextViewArray[i].setOnClickListener((v) -> mCallBack.onTabClick(tabIndex));
            updateSelectState(i);
        }
    }

    /**
     * Needs a prior updateData, since mTextViewArray is null until then; a pos outside the tab
     * range leaves every tab unselected.
     */
    void setSelectedItem(int pos) {
        mCurrentPos = pos;
        for (int i = 0; i < mTextViewArray.length; i++) {
            updateSelectState(i);
        }
    }

    /**
     * The IndicatorItem is stored as the tag so updateSelectState can read it back later; the icon
     * set here is replaced right away by updateData's updateSelectState call.
     */
    private TextView createItem(String key) {
        TabIndicator.IndicatorItem indicatorItem = TabIndicator.sIndicatorMap.get(key);
        int tittleRes = indicatorItem.textRes;
        int drawableRes = indicatorItem.iconRes;
        TextView tv = new TextView(getContext());
        tv.setText(tittleRes);
        tv.setTextSize(12);
        tv.setGravity(android.view.Gravity.CENTER);
        Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        tv.setCompoundDrawables(leftDrawable, null, null, null);
        tv.setTag(indicatorItem);
        return tv;
    }

    private LinearLayout.LayoutParams createItemLp() {
        // Width 0 with weight 1 splits the row evenly among the tabs.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.weight = 1;
        return lp;
    }

    /**
     * A selected tab gets iconRes and colour color_FB393F, any other gets unselectIconRes and
     * white. setBounds is needed because setCompoundDrawables draws using the drawable's own
     * bounds.
     */
    private void updateSelectState(int i) {
        boolean isSelect = false;
        if (i == mCurrentPos) {
            isSelect = true;
        }
        TabIndicator.IndicatorItem indicatorItem = (TabIndicator.IndicatorItem) mTextViewArray[i].getTag();
        @DrawableRes int drawableRes = isSelect ? indicatorItem.iconRes : indicatorItem.unselectIconRes;
        Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(),
                leftDrawable.getIntrinsicHeight());
        mTextViewArray[i].setCompoundDrawablePadding(UIConst.dp3);
        mTextViewArray[i].setCompoundDrawables(leftDrawable, null, null, null);
        mTextViewArray[i].setTextColor(
                isSelect ? UIConst.color_FB393F : Color.WHITE);
    }
}
