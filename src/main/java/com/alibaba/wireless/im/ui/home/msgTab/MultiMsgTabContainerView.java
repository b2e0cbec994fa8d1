/*
 * Builds the seller message home from the titles MultiMsgTabManager returns: one tab cell per
 * title in the bar and one pager page per title, both indexed by the same list. A tab click moves
 * the pager, and a page change marks the matching tab selected, so both routes end in select. The
 * tab whose title equals TAB_ORDER is wrapped in a layout that carries the red dot. The dot
 * follows BuyerOrderTabStatusManager's flag at construction, on onResume and through
 * onRedDotChanged. onDestroy drops the adapter and the view references.
 */
package com.alibaba.wireless.im.ui.home.msgTab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.dpl.component.tab.biz.TabV2;
import com.alibaba.wireless.dpl.component.tab.biz.TabViewV2;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's message home: a bar of the tabs that MultiMsgTabManager lists over a pager of their
 * pages. The "buyer orders" tab carries the red dot of BuyerOrderTabStatusManager.
 */
public class MultiMsgTabContainerView implements BuyerOrderTabStatusManager.RedDotListener {

    private static final String TAB_ORDER = "买家下单";

    private final List<String> titles;
    private final List<TabViewV2> tabViews = new ArrayList<>();
    private ViewPager2 viewPager;
    private View orderRedDot;

    public MultiMsgTabContainerView(FragmentActivity activity, ViewGroup container, final Fragment parent) {
        titles = MultiMsgTabManager.INSTANCE.genMultiTabData();
        // With attachToRoot true the layout is added to container, and root is the container
        // itself, so the bar and pager lookups search the container.
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_ww_multi_msg_tab_container, container, true);
        LinearLayout tabBar = root.findViewById(R.id.ww_multi_msg_tab_bar);
        viewPager = root.findViewById(R.id.ww_multi_msg_tab_pager);

        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TabV2 tab = new TabV2().setText(titles.get(i));
            tab.setPosition(i);
            TabViewV2 tabView = new TabViewV2(activity, tab);
            tabView.setCustomView(new MultiMsgTabView(activity, titles.get(i)));
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            ViewGroup tabCell = tabView;
            if (TAB_ORDER.equals(titles.get(i))) {
                View cell = LayoutInflater.from(activity).inflate(R.layout.layout_ww_multi_msg_tab_dot, tabBar, false);
                ((ViewGroup) cell.findViewById(R.id.ww_multi_msg_tab_content)).addView(tabView);
                orderRedDot = cell.findViewById(R.id.ww_multi_msg_tab_red_dot);
                tabCell = (ViewGroup) cell;
            }
            // Zero width with weight 1 splits the bar evenly; for example, three titles give each
            // cell a third of the width.
            tabBar.addView(tabCell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The inner tab view is stored, not the wrapper cell, so select toggles the same kind
            // of view for each tab.
            tabViews.add(tabView);
        }

        viewPager.setAdapter(new FragmentStateAdapter(parent) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The title at that position picks the page, and each page gets the parent
                // fragment's arguments.
                return MultiMsgTabManager.INSTANCE.get(titles.get(position), parent.getArguments());
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the first tab selected to match the pager's starting page.
        select(0);
        // Reads the stored flag, because a change made before this view existed sent no callback
        // to it.
        onRedDotChanged(BuyerOrderTabStatusManager.getHasRedDot());
    }

    private void select(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    public int getCurrentItem() {
        // Returns -1 once onDestroy has cleared the pager.
        return viewPager == null ? -1 : viewPager.getCurrentItem();
    }

    @Override
    public void onRedDotChanged(boolean show) {
        // orderRedDot is null when no title matches TAB_ORDER or after onDestroy; the call then
        // does nothing.
        if (orderRedDot != null) {
            orderRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void onResume() {
        onRedDotChanged(BuyerOrderTabStatusManager.getHasRedDot());
    }

    public void onDestroy() {
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        viewPager = null;
        orderRedDot = null;
        tabViews.clear();
    }
}
