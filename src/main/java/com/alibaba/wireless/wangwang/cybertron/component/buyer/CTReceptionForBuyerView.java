package com.alibaba.wireless.wangwang.cybertron.component.buyer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.roc.data.StringComponentData;

/**
 * The buyer reception card as a page component shows it: the component's data as its text.
 */
public class CTReceptionForBuyerView extends FrameLayout {

    private final TextView textView;

    public CTReceptionForBuyerView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(StringComponentData data) {
        textView.setText(data.getData());
    }
}
