/*
 * Three-tab header bar that mirrors and drives a ViewPager. Inflating the layout into itself
 * yields three text tabs. Tapping a tab moves the pager to index 0, 1 or 2. The pager's
 * page-selected callback then marks the matching tab selected, gives it an underline drawable at
 * the bottom and clears the other two. setTabOne, setTabTwo and setTabThree make a tab visible and
 * set its label. setViewPager must run before any tab is tapped, because the click handler calls
 * the pager directly.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.seller.R;

public class BFTabBarLayout extends LinearLayout {
    private TextView tabOneTextView;
    private TextView tabTwoTextView;
    private TextView tabThreeTextView;

    private ViewPager viewPager;

    public BFTabBarLayout(Context context) {
        super(context);
        init(context);
    }

    public BFTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Inflates with this layout as the root, so the returned view is this container and the id
     * lookups search its children.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.kb_bf_tabbar, this);
        tabOneTextView = (TextView)v.findViewById(R.id.kb_tab_one_textview);
        tabTwoTextView = (TextView)v.findViewById(R.id.kb_tab_two_textview);
        tabThreeTextView = (TextView)v.findViewById(R.id.kb_tab_three_textview);

        tabOneTextView.setOnClickListener(tabClickListener);
        tabTwoTextView.setOnClickListener(tabClickListener);
        tabThreeTextView.setOnClickListener(tabClickListener);
    }

    /**
     * Registers the page listener and then calls it directly with index 0, so tab one is drawn as
     * selected at once, without waiting for the pager to report a change.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(0);
    }

    /**
     * Each of these setters also forces its tab visible, so calling a setter is what reveals that
     * tab.
     */
    public void setTabOne(String tab) {
        tabOneTextView.setVisibility(VISIBLE);
        tabOneTextView.setText(tab);
    }

    public void setTabTwo(String tab) {
        tabTwoTextView.setVisibility(VISIBLE);
        tabTwoTextView.setText(tab);
    }

    public void setTabThree(String tab) {
        tabThreeTextView.setVisibility(VISIBLE);
        tabThreeTextView.setText(tab);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Exactly one tab ends up selected and underlined; positions outside 0 to 2 match no
            // case and change nothing.
            switch (position) {
                case 0:
                    tabOneTextView.setSelected(true);
                    tabTwoTextView.setSelected(false);
                    tabThreeTextView.setSelected(false);

                    // The underline goes in the bottom compound-drawable slot; passing 0 for every
                    // slot removes any drawable from the other two tabs.
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_publish_tab_line);
                    tabTwoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tabThreeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 1:
                    tabOneTextView.setSelected(false);
                    tabTwoTextView.setSelected(true);
                    tabThreeTextView.setSelected(false);

                    tabTwoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_publish_tab_line);
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tabThreeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 2:
                    tabOneTextView.setSelected(false);
                    tabTwoTextView.setSelected(false);
                    tabThreeTextView.setSelected(true);

                    tabThreeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_publish_tab_line);
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tabTwoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;

            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares the clicked view by identity against the three stored tabs to pick the
            // target page index.
            if(v == tabOneTextView) {
                viewPager.setCurrentItem(0);
            } else if(v == tabTwoTextView) {
                viewPager.setCurrentItem(1);
            } else if(v == tabThreeTextView) {
                viewPager.setCurrentItem(2);
            }
        }
    };
}
