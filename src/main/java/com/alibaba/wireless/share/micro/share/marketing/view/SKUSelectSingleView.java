/*
 * Builds a vertical list of one SKU field's values: the constructor wires a LinearLayoutManager
 * and one SKUSelectAdapter for the view's whole life, and setData hands each new value list to
 * that same adapter.
 */
package com.alibaba.wireless.share.micro.share.marketing.view;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.share.micro.share.marketing.adapter.SKUSelectAdapter;
import com.alibaba.wireless.share.micro.share.marketing.model.SKUTabInfo;

import java.util.List;

/**
 * One page of the SKU pager: the values of one SKU field, listed by SKUSelectAdapter.
 */
public class SKUSelectSingleView extends RecyclerView {
    private final SKUSelectAdapter mAdapter;

    public SKUSelectSingleView(Activity activity) {
        super(activity);
        setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new SKUSelectAdapter(activity);
        setAdapter(mAdapter);
    }

    /**
     * Replaces the rows through the existing adapter rather than setting a new one.
     */
    public void setData(List<SKUTabInfo> data) {
        mAdapter.setData(data);
    }
}
