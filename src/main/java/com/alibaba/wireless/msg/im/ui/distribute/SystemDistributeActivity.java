/*
 * Lists every sub-category across all message categories as one flat list, shown below a
 * description header. initView builds the title bar, the recycler and the adapter, and initData
 * asks SystemMessageService for all categories. The callback turns each child category into a
 * DistributeItem carrying its name, icon, subscribe and reminder state, and flags. It then posts a
 * Runnable through Handler_ that hands the list to the adapter and refreshes it.
 */
package com.alibaba.wireless.msg.im.ui.distribute;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.im.feature.msgcenter.model.DistributeItem;
import com.alibaba.wireless.msg.im.service.SystemMessageService;
import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.DistributeAdapter;
import com.alibaba.wireless.msg.im.ui.widget.DistributeDesLayout;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SystemDistributeActivity extends AlibabaBaseLibActivity {


    AlibabaTitleBarView alibabaTitleBarView;
    AliRecyclerView recyclerView;
    DistributeAdapter adapter;
    /**
     * Items are appended to this same instance, which is then passed to the adapter as its list.
     */
    List<DistributeItem> distributeItemList = new ArrayList<DistributeItem>();

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_distribute);
        initView();
        initData();
    }
    private void initView(){
        alibabaTitleBarView = findViewById(R.id.ww_title_bar);
        alibabaTitleBarView.setMoreBtnVisibility(View.GONE);
        alibabaTitleBarView.setTitle("系统消息订阅设置");
        recyclerView = findViewById(R.id.recycleView);
        adapter = new DistributeAdapter(this);
        DistributeDesLayout layout = new DistributeDesLayout(this);
        // The description layout is set as the adapter's header, so it sits above the items.
        adapter.setCustomHeader(layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) );
        recyclerView.setAdapter(adapter);


    }
    private void initData(){
        SystemMessageService.getInstance().fetchAllCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> categoryEntityList) {
                // Each main category adds one item for each of its children; for example, two
                // categories with 3 and 2 children give 5 items, and the first and fourth are
                // marked top.
                for(MsgCategoryEntity item : categoryEntityList){
                    for(int i = 0 ; i < item.children.size(); i++){
                        MsgCategoryEntity entity = item.children.get(i);
                        final DistributeItem distributeItem = new DistributeItem();
                        distributeItem.setName(entity.getName());
                        distributeItem.setDistribute(entity.getSubscribe());
                        // Reminders count as on only when the notify type is "0", the same rule
                        // SubDistributeActivity uses.
                        distributeItem.setNotify("0".equals(entity.getNotifyType()));
                        distributeItem.setIcon(entity.getIcon());
                        // If the category id is not numeric, the exception is swallowed, setId is
                        // skipped, and the item is still added.
                        try {
                            distributeItem.setId(Long.parseLong(entity.getCateId()));
                        }catch (Exception e){

                        }
                        // A parentCateId of "9" marks the item important, matching the check that
                        // hides the subscribe toggle in SubDistributeActivity.
                        if ("9".equals(entity.parentCateId)){
                            distributeItem.setImportant(true);
                        }
                        // The first child of each main category is flagged top, and its parent
                        // name goes with it.
                        if (i ==  0){
                            distributeItem.setTop(true);
                        }
                        distributeItem.setParentName(item.name);
                        distributeItemList.add(distributeItem);
                    }

                }

                // The adapter is updated inside a posted Runnable instead of directly in the
                // callback.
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
