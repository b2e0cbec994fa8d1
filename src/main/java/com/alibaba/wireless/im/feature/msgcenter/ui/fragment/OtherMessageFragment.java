/*
 * Lists the sub-categories of the subscribed main categories that have no page of their own, and
 * opens a sub-category's message list when its row is tapped. Each time the page resumes,
 * SystemMessageService refreshes the subscribed categories. The callback flattens each remaining
 * main category's children into one list. The adapter and empty view are then updated in a task
 * posted through Handler_, not inside the callback. onDestroyView clears the adapter field, which
 * tells a late callback that the view is gone.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.CategoryAdapter;
import com.alibaba.wireless.im.util.MsgNavUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "other" page of the message centre: the sub-categories of every subscribed main category
 * that has no page of its own (all but important notices 9, trade reminders 13 and staff messages
 * 99).
 */
public class OtherMessageFragment extends BaseNativeFragment {

    /**
     * Ids are matched as strings against getCateId() with equals, so a category id must arrive as
     * exactly "9", "13" or "99" to be left out.
     */
    private static final List<String> OWN_PAGES = Arrays.asList("9", "13", "99");

    private CategoryAdapter adapter;
    private LinearLayout noLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parentView = (ViewGroup) inflater.inflate(R.layout.fragment_first_message, container, false);
        RecyclerView recyclerView = parentView.findViewById(R.id.category_list);
        adapter = new CategoryAdapter(getContext());
        // A tap opens the sub-category's second-level list first, then marks that category read.
        adapter.setOnItemClickListener((position, model) -> {
            MsgNavUtil.toSecondMessageListPage(getContext(), model.getCateId());
            SystemMessageService.getInstance().setCategoryMsgReaded(model.getCateId());
        });
        // The "know" button marks the category read without leaving the page. It then redraws
        // every row from the list already held; nothing is fetched again.
        adapter.setOnItemButtonKnowListener((position, model) -> {
            SystemMessageService.getInstance().setCategoryMsgReaded(model.getCateId());
            adapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        noLayout = parentView.findViewById(R.id.no_layout);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a second-level list reloads the page.
        SystemMessageService.getInstance().refreshSubscribedCategories(list -> {
            final List<MsgCategoryEntity> others = new ArrayList<>();
            for (MsgCategoryEntity main : list) {
                // Main categories with a null child list add nothing, and order is kept. For
                // example, mains [9: a, b], [20: c], [30: null] give [c].
                if (!OWN_PAGES.contains(main.getCateId()) && main.children != null) {
                    others.addAll(main.children);
                }
            }
            Handler_.getInstance().post(() -> {
                // After onDestroyView the adapter is null, so a refresh that answers once the view
                // is gone changes nothing, including noLayout.
                if (adapter == null) {
                    return;
                }
                noLayout.setVisibility(others.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(others);
                adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter is the signal the posted update checks before touching views.
        adapter = null;
    }

    @Override
    public String getPageName() {
        return "otherMessage";
    }
}
