/*
 * Tab strip of up to three text tabs that keeps in step with a ViewPager in both directions.
 * Tapping a tab asks the pager to show page 0, 1 or 2. The pager's page-change callback then marks
 * exactly that tab as selected and clears the other two. Both constructors run init to inflate the
 * tabs and attach click listeners. setViewPager must be called before any tab is tapped, because
 * the click handler uses that pager.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;

public class BFTabBarLayout extends LinearLayout {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BFTabBarLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Bound in init, which both constructors call, so every later method can rely on them.
     */
    private TextView tabOneTextView, tabTwoTextView, tabThreeTextView;
    private ViewPager viewPager;
    /**
     * Only onPageSelected does work here, and a position above 2 leaves all three tabs as they
     * were.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tabOneTextView.setSelected(true);
                    tabTwoTextView.setSelected(false);
                    tabThreeTextView.setSelected(false);
                    break;
                case 1:
                    tabOneTextView.setSelected(false);
                    tabTwoTextView.setSelected(true);
                    tabThreeTextView.setSelected(false);
                    break;
                case 2:
                    tabOneTextView.setSelected(false);
                    tabTwoTextView.setSelected(false);
                    tabThreeTextView.setSelected(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int packState) {

        }
    };

    public BFTabBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated children directly to this layout, so the
        // returned view is this layout itself.
        View view = inflater.inflate(R.layout.layout_bf_tabbar, this);

        tabOneTextView = (TextView) view.findViewById(R.id.tab_one_textview);
        tabTwoTextView = (TextView) view.findViewById(R.id.tab_two_textview);
        tabThreeTextView = (TextView) view.findViewById(R.id.tab_three_textview);

        tabOneTextView.setOnClickListener(tabClickListener);
        tabTwoTextView.setOnClickListener(tabClickListener);
        tabThreeTextView.setOnClickListener(tabClickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to the tabs.
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Compares view identity against the three tabs. viewPager is null until setViewPager
            // has run.
            if (view == tabOneTextView) {
                viewPager.setCurrentItem(0);
            } else if (view == tabTwoTextView) {
                viewPager.setCurrentItem(1);
            } else if (view == tabThreeTextView) {
                viewPager.setCurrentItem(2);
            }
        }
    };

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Called directly so that tab one shows as selected right away, whatever page the pager is
        // on. Adding the listener alone does not report the page already showing.
        pageChangeListener.onPageSelected(0);
    }

    /**
     * 第一个不可以不设置
     */
    public void setTabOne(String tabOne) {
        // Makes the tab visible as well as setting its label, so only tabs given a label through
        // these setters are shown by this code.
        tabOneTextView.setVisibility(VISIBLE);
        tabOneTextView.setText(tabOne);
    }

    public void setTabTwo(String tabTwo) {
        tabTwoTextView.setVisibility(VISIBLE);
        tabTwoTextView.setText(tabTwo);
    }

    public void setTabThree(String tabThree) {
        tabThreeTextView.setVisibility(VISIBLE);
        tabThreeTextView.setText(tabThree);
    }

}
