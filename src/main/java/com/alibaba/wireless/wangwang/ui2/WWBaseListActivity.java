package com.alibaba.wireless.wangwang.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.stranger.BaseRecylerListAdapter;
import com.alibaba.wireless.wangwang.ui2.widget.WWEmptyView;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;

/**
 * A list page: the title, the page's header, its rows, and the loading view it starts with. A
 * page that fetches by default keeps loading until its data came and it calls finishLoading;
 * then an empty list shows the no-data view where the page wants one.
 */
public abstract class WWBaseListActivity extends WWBaseActivity {

    protected RecyclerView mRecyclerView;
    protected BaseRecylerListAdapter mAdapter;
    protected Loading1688Layout mLoading;
    protected WWEmptyView mNoDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ww_base_list_layout);
        mLoading = (Loading1688Layout) findViewById(R.id.loading_layout);
        mNoDataView = (WWEmptyView) findViewById(R.id.empty_view);
        View header = initHeaderView();
        if (header != null) {
            ((ViewGroup) findViewById(R.id.ww_list_header)).addView(header);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.ww_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = initAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        if (isNeedDefaultFetch()) {
            mLoading.show();
        }
    }

    protected abstract View initHeaderView();

    protected abstract BaseRecylerListAdapter initAdapter(Context context);

    protected boolean isNoDataShowNoDataView() {
        return true;
    }

    protected boolean isNeedDefaultFetch() {
        return true;
    }

    protected void finishLoading() {
        mLoading.hide();
        boolean empty = mAdapter == null || mAdapter.getItemCount() == 0;
        mNoDataView.setVisibility(empty && isNoDataShowNoDataView() ? View.VISIBLE : View.GONE);
    }
}
