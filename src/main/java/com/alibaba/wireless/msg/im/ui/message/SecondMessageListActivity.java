/*
 * Shows the messages of one system-message sub-category whose id arrives as the "id" intent
 * string. onCreate builds the views, loads data and registers on EventBus; a pull-to-refresh or a
 * ClearSystemMessageEvent reruns the same load. Loading looks up the category entity for the title
 * and adapter, then asks SystemMessageService for the messages and posts the list and empty-state
 * update through Handler_. initView has to run before initData, which uses the adapter, title bar
 * and empty-state view it sets up.
 */
package com.alibaba.wireless.msg.im.ui.message;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.event.ClearSystemMessageEvent;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.service.SystemMessageService;
import com.alibaba.wireless.msg.im.ui.adapter.MessageAdapter;
import com.alibaba.wireless.msg.im.util.MsgNavUtil;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;
import com.telmemex.msgcentersdk.MsgEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 二级消息分页
 */
public class SecondMessageListActivity extends AlibabaBaseLibActivity {
    AlibabaTitleBarView titleView;
    AliRecyclerView recyclerView;
    MessageAdapter adapter;
    long categoryId;
    MsgCategoryEntity msgCategoryEntity;
    List<MsgEntity> msgEntityList;
    ImageView noMessage;

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_message_list);
        initView();
        initData();
        // The isRegistered check keeps a second register call from being made for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        ImageView im_distribute = (ImageView) findViewById(R.id.iv_distribute);
        im_distribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw id extra to the distribute page, not the parsed categoryId.
                MsgNavUtil.toSubDistributePage(SecondMessageListActivity.this,getIntent().getStringExtra("id"));
            }
        });
        titleView = findViewById(com.alibaba.wireless.wangwang.R.id.ww_title_bar);
        // Without the title bar, setup stops here and the adapter, list and empty-state view stay
        // unset.
        if (titleView == null) {
            return;
        }
        titleView.setMoreBtnVisibility(View.GONE);
        adapter = new MessageAdapter(this);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgEntity msgEntity) {
                // Each row opens the url from its message payload through Navn.
                Navn.from().to(Uri.parse(msgEntity.getMsgPayload().url));
            }
        });
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        try {
            // If the extra is missing or not a number, the exception is swallowed and categoryId
            // keeps its previous value, 0 on first creation.
            categoryId = Long.parseLong(getIntent().getStringExtra("id"));
        } catch (Exception e) {
        }
        recyclerView.setOnPullToRefreshListener(new AliRecyclerView.OnPullToRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }
        });
        noMessage = findViewById(R.id.no_message);
    }

    private void initData() {
        msgCategoryEntity = SystemMessageService.getInstance().getSubCategoryEntityById(getIntent().getStringExtra("id"));
        // The adapter receives the parent category before the message list arrives.
        adapter.setParentCategory(msgCategoryEntity);
        SystemMessageService.getInstance().fetchMessages(categoryId, new SystemMessageService.MessageDataCallback() {
            @Override
            public void onResult(List<MsgEntity> data) {
                // The result is kept in a field and read back inside the posted Runnable, where a
                // null or empty list shows the no-message image and hides it otherwise.
                msgEntityList = data;
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (msgEntityList == null || msgEntityList.size() == 0) {
                            noMessage.setVisibility(View.VISIBLE);
                        } else {
                            noMessage.setVisibility(View.GONE);
                        }
                        adapter.setList(msgEntityList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The title comes from the entity looked up at the top, not from the fetch result.
        titleView.setTitle(msgCategoryEntity.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClearSystemMessageEvent event) {
        initData();
    }

}
