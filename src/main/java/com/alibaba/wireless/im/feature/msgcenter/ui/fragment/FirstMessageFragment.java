/*
 * Shows the children of one main category, chosen by the "id" argument, with an empty-state layout
 * when there are none. onCreateView inflates the layout, builds the CategoryAdapter and registers
 * on EventBus. onResume and each ClearSystemMessageEvent call fetchCategoryData. It asks
 * SystemMessageService.refreshSubscribedCategories for the main categories, and in a Handler_ post
 * it finds the one whose id equals cateId and gives its children to the adapter. Tapping a row
 * opens the second-level list and marks the category read; the know button only marks it read and
 * redraws.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.CategoryAdapter;
import com.alibaba.wireless.im.service.event.ClearSystemMessageEvent;
import com.alibaba.wireless.im.util.MsgNavUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FirstMessageFragment extends BaseNativeFragment {

    ViewGroup parentView;
    RecyclerView recyclerView;
    CategoryAdapter adapter;
    LinearLayout noLayout;
    /**
     * Holds the last list from refreshSubscribedCategories; the posted runnable reads this field,
     * so a newer result that lands before the runnable runs replaces what it iterates.
     */
    List<MsgCategoryEntity> msgCategoryEntityList;
    /**
     * Main category id taken from the arguments; fetchCategoryData matches against it.
     */
    String cateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Without an activity nothing is inflated and null is returned, yet the EventBus
        // registration below still happens.
        if (null != activity) {
            parentView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fragment_first_message, container, false);
            initViews(parentView);
            initData();
        }

        // The check keeps a recreated view from registering the same fragment a second time;
        // onDestroy undoes this.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display initData has already fetched when cateId is set, so this call makes a
        // second request.
        fetchCategoryData();
    }

    private void initViews(ViewGroup parentView) {
        recyclerView = parentView.findViewById(R.id.category_list);
        adapter = new CategoryAdapter(getContext());
        adapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgCategoryEntity model) {
                MsgNavUtil.toSecondMessageListPage(getContext(), model.getCateId());
                // Navigation starts before the category is marked read.
                SystemMessageService.getInstance().setCategoryMsgReaded(model.getCateId());
            }
        });

        adapter.setOnItemButtonKnowListener(new CategoryAdapter.OnItemButtonKnowListener() {
            @Override
            public void onItemClick(int position, MsgCategoryEntity model) {
                SystemMessageService.getInstance().setCategoryMsgReaded(model.getCateId());
                // Redraws every row so the tapped row can show its new read state.
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        noLayout = parentView.findViewById(R.id.no_layout);
    }

    private void initData() {
        // With no arguments or an empty id, no fetch starts here; later fetches from onResume or
        // events match no category while cateId is null.
        if (getArguments() == null) {
            return;
        }
        cateId = getArguments().getString("id");
        if (TextUtils.isEmpty(cateId)){
            return;
        }

        fetchCategoryData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so each clear event starts a fresh fetch from there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClearSystemMessageEvent event) {
        fetchCategoryData();
    }

    private void fetchCategoryData() {
        SystemMessageService.getInstance().refreshSubscribedCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> msgCategoryEntityList) {
                FirstMessageFragment.this.msgCategoryEntityList = msgCategoryEntityList;
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MsgCategoryEntity msgCategoryEntity : FirstMessageFragment.this.msgCategoryEntityList) {
                            // Example: with cateId "3" and main categories "1" and "3", only entry
                            // "3" updates the list. If no id matches, neither the list nor
                            // noLayout changes.
                            if (cateId != null && cateId.equals(msgCategoryEntity.getCateId())) {
                                // Null or empty children show the empty layout; the adapter is
                                // still given the children list, which may be null.
                                if (msgCategoryEntity.children != null && msgCategoryEntity.children.size() != 0) {
                                    noLayout.setVisibility(View.GONE);
                                } else {
                                    noLayout.setVisibility(View.VISIBLE);
                                }

                                adapter.setList(msgCategoryEntity.children);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getPageName() {
        return "firstMessage";
    }
}
