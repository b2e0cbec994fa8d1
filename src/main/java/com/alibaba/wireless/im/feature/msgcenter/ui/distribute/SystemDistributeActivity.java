/*
 * Lists every sub-category of every main category as one flat list of rows, between a fixed header
 * and footer. initView sets the title, builds a DistributeAdapter with a DistributeDesLayout
 * header and a ShortMessageLayout footer, and attaches it to a vertical list. initData asks
 * SystemMessageService.fetchAllCategories for the category tree. Its callback flattens the tree
 * into distributeItemList, then posts through Handler_ to hand the list to the adapter and refresh
 * it.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.distribute;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.im.feature.msgcenter.model.DistributeItem;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.DistributeAdapter;
import com.alibaba.wireless.msg.im.ui.widget.DistributeDesLayout;
import com.alibaba.wireless.im.feature.msgcenter.ui.widget.ShortMessageLayout;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SystemDistributeActivity extends AlibabaBaseLibActivity {
    AliRecyclerView recyclerView;
    DistributeAdapter adapter;
    AlibabaTitleBarView alibabaTitleBarView;
    /**
     * Nothing here clears this list, so each onResult call adds its rows after those already
     * present.
     */
    List<DistributeItem> distributeItemList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_distribute);

        initView();
        initData();
    }

    private void initView() {
        alibabaTitleBarView = findViewById(R.id.ww_title_bar);
        alibabaTitleBarView.setMoreBtnVisibility(View.GONE);
        alibabaTitleBarView.setTitle("平台通知订阅");
        recyclerView = findViewById(R.id.recycleView);
        adapter = new DistributeAdapter(this);
        DistributeDesLayout distributeDesLayout = new DistributeDesLayout(this);
        ShortMessageLayout shortMessageLayout = new ShortMessageLayout(this);
        adapter.setCustomHeader(distributeDesLayout);
        adapter.setCustomFooter(shortMessageLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        SystemMessageService.getInstance().fetchAllCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> msgCategoryEntityList) {

                // Rows follow main-category order, then child order. Example: main A with children
                // a1 and a2, and main B with b1, gives a1, a2, b1, with a1 and b1 marked top.
                for (MsgCategoryEntity mainCategory : msgCategoryEntityList) {
                    for (int i = 0; i < mainCategory.children.size(); i++) {
                        MsgCategoryEntity msgCategoryEntity = mainCategory.children.get(i);
                        DistributeItem distributeItem = new DistributeItem();
                        distributeItem.setName(msgCategoryEntity.getName());
                        distributeItem.setDistribute(msgCategoryEntity.getSubscribe());
                        distributeItem.setNotify("0".equals(msgCategoryEntity.getNotifyType()));
                        distributeItem.setIcon(msgCategoryEntity.getIcon());
                        // A cate id that does not parse as a long is ignored, so setId is never
                        // called for that row.
                        try {
                            long id = Long.parseLong(msgCategoryEntity.getCateId());
                            distributeItem.setId(id);
                        } catch (Exception e) {

                        }
                        // Only children whose parentCateId is the string "9" are flagged
                        // important; others never get setImportant.
                        if ("9".equals(msgCategoryEntity.parentCateId)) {
                            distributeItem.setImportant(true);
                        }

                        // Marks the first row of each main category's group; setParentName below
                        // tags every row with its group's name.
                        if (i == 0) {
                            distributeItem.setTop(true);
                        }
                        distributeItem.setParentName(mainCategory.name);
                        distributeItemList.add(distributeItem);
                    }
                }
                // The adapter is updated and notified inside the posted runnable, on the handler's
                // thread, not on whichever thread delivers onResult.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(distributeItemList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
