/*
 * Binds one SKU value to a row: initViews looks up the name view once, and setSkuInfo writes the
 * value's name into it.
 */
package com.alibaba.wireless.share.micro.share.marketing.vh;

import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.micro.share.marketing.model.SKUTabInfo;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

/**
 * An SKU value of an SKU page (sku_select_single_item_layout): its name.
 */
public class SKUSelectViewHolder extends AliRecyclerAdapter.AliViewHolder {
    private TextView mName;

    public SKUSelectViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View view) {
        mName = view.findViewById(R.id.sku_name);
    }

    /**
     * Relies on mName found by initViews, and reads the name from the given info as it stands.
     */
    public void setSkuInfo(SKUTabInfo info) {
        mName.setText(info.getName());
    }
}
