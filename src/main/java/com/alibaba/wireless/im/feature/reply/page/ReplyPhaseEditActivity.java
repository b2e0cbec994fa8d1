/*
 * Hosts the quick phrase editing screen. A ViewPager2 is fed by ReplyFragmentEditAdapter, and
 * TabLayoutMediator links it to the tab strip, labelling each tab from titles by page position.
 */
package com.alibaba.wireless.im.feature.reply.page;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.im.feature.reply.widget.adapter.ReplyFragmentEditAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

public class ReplyPhaseEditActivity extends WWBaseActivity {

    ViewPager2 viewPager;
    TabLayout tabLayout;

    /**
     * Tab labels indexed by page position. onConfigureTab calls titles.get(position), so the
     * adapter must report at most two pages, or the lookup throws IndexOutOfBoundsException.
     */
    List<String> titles = Arrays.asList("个人短语", "团队短语");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_phase_edit);
        initView();
    }

    private void initView() {
        AlibabaTitleBarView titleBarView = findViewById(R.id.ww_title_bar);
        titleBarView.setTitle("快捷短语编辑");
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);

        viewPager.setAdapter(new ReplyFragmentEditAdapter(this));
        // attach() must come after setAdapter, because the mediator builds the tabs from the
        // adapter's item count.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(titles.get(position));
                    }
                }
        ).attach();
    }
}
