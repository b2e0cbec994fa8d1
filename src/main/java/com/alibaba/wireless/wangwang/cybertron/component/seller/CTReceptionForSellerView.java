package com.alibaba.wireless.wangwang.cybertron.component.seller;

import android.content.Context;

import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.wangwang.uikit.view.ReceptionForSellerView;

/**
 * The seller reception card as a page component shows it: the component's data as its text.
 */
public class CTReceptionForSellerView extends ReceptionForSellerView {

    public CTReceptionForSellerView(Context context) {
        super(context);
    }

    public void setData(StringComponentData data) {
        textView.setText(data.getData());
    }
}
