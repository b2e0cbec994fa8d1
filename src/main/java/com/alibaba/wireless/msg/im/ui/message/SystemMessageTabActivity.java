/*
 * Hosts a tab strip over a ViewPager2 whose pages come from SystemFragmentAdapter, opening on the
 * page given by the "index" intent extra. TabLayoutMediator keeps tabs and pages in step and
 * labels each tab from the fixed titles list. The back image delegates to onBackPressed, and
 * initData fetches every message category into a field.
 */
package com.alibaba.wireless.msg.im.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.service.SystemMessageService;
import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.SystemFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.Arrays;
import java.util.List;

public class SystemMessageTabActivity extends AlibabaBaseLibActivity {
    SystemFragmentAdapter adapter = new SystemFragmentAdapter(this);
    private ViewPager2 viewPager2;
    TabLayout tabLayout;
    private List<MsgCategoryEntity> msgCategoryEntityList;
    ImageView back;

    /**
     * Tab labels by position; the adapter must report at most four pages, or titles.get throws
     * IndexOutOfBoundsException.
     */
    List<String> titles = Arrays.asList("重要通知", "交易提醒", "小二消息", "其他");

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_tab);
        initView();
        initData();
    }

    //初始化view
    private void initView() {
        viewPager2 = findViewById(R.id.viewpager);
        viewPager2.setAdapter(adapter);
        int index = getIntent().getIntExtra("index", 0);
        // A missing extra defaults to 0, the first page; the item is set before the mediator is
        // attached.
        viewPager2.setCurrentItem(index);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // attach builds the tabs from the adapter's current page count and keeps them in sync with
        // later swipes and tab taps.
        tabLayoutMediator.attach();
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //加载全部消息分类
    private void initData() {
        SystemMessageService.getInstance().fetchAllCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> data) {
                msgCategoryEntityList = data;
            }
        });
    }
}
