/*
 * Roc UI component that uses a plain TextView as its host and declares StringComponentData as its
 * transfer class. setData lets the base class convert and store the data, then writes its text
 * into the host.
 */
package com.alibaba.wireless.wangwang.cybertron.component.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;

/**
 * The IM's coupon card page component ("wangwang_coupon"): its data shown as text.
 */
public class CouponComponent extends RocUIComponent<StringComponentData> {

    public CouponComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        return new TextView(mContext);
    }

    @Override
    public Class<StringComponentData> getTransferClass() {
        return StringComponentData.class;
    }

    @Override
    public void setData(Object data) {
        // An exception from the base conversion is printed and swallowed; mData is then used as it
        // stands, and the text is skipped if it or the host is null.
        try {
            super.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mData != null && mHost != null) {
            ((TextView) mHost).setText(mData.getData());
        }
    }
}
