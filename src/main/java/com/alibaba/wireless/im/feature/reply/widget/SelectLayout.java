/*
 * Wraps a vertical RecyclerView that lists phrase groups through a GroupSelectAdapter. Callers
 * pass the groups to initData and register a click listener. On each tap, the layout records which
 * group was tapped in the adapter before passing the click on.
 */
package com.alibaba.wireless.im.feature.reply.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.feature.reply.widget.adapter.GroupSelectAdapter;
import com.alibaba.wireless.seller.R;

import java.util.List;

public class SelectLayout extends FrameLayout {
    GroupSelectAdapter adapter;
    RecyclerView recyclerView;
    Context mContext;
    int position;

    public SelectLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_select_group, this);
        adapter = new GroupSelectAdapter();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's list and redraws all rows. The selected index is kept, so it may
     * point at a different group in the new list.
     */
    public void initData(List<PhaseResult> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(GroupSelectAdapter.OnItemClickListener listener){
        // Only the index changes here. The check icons follow it when the rows are next bound.
        adapter.setOnItemClickListener(new GroupSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, PhaseResult result) {
                adapter.currentSelected = pos;
                listener.onItemClick(pos,result);
            }
        });
    }

}
