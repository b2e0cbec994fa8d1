/*
 * Keeps a row of equal-width TextView tabs in step with a ViewPager. setViewPager moves the page
 * listener to the new pager and rebuilds the row; notifyDataSetChanged must run again whenever the
 * adapter's pages change. A tap selects through setCurrentItem and a swipe through the listener,
 * and both end in updateSelection, which colours the tab whose index equals the page.
 */
package com.alibaba.wireless.anchor.assistant.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.anchor.view.page.ITabIconPager;

/**
 * Bottom tab bar of the anchor home: one tab a page of the pager it is bound to, titled from the
 * pager's tab info (or page title); the selected tab is highlighted, and a tap selects its page.
 */
public class CustomTabView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#FFFF6000");
    private static final int COLOR_NORMAL = Color.parseColor("#FF666666");

    private ViewPager mViewPager;

    /**
     * The listener is kept in a field so this same instance can later be removed from an old
     * pager.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Tab i stands for page i. The highlight and the tap handling both depend on child order
        // matching page order.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            CharSequence title = null;
            // A title from the tab info wins. With no info, or a null title, the adapter's page
            // title is shown.
            if (adapter instanceof ITabIconPager && ((ITabIconPager) adapter).getTabInfo(i) != null) {
                title = ((ITabIconPager) adapter).getTabInfo(i).title;
            }
            tab.setText(title != null ? title : adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the bar; for example, three
            // tabs on a 1080px bar get 360px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateSelection(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, such as 3 on a three-page pager, and the current tab
        // stays as it was.
        if (mViewPager != null && mViewPager.getAdapter() != null
                && position >= 0 && position < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position);
            // The selection is updated directly because selecting the page already shown fires no
            // onPageSelected.
            updateSelection(position);
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
