/*
 * A Roc UI component that shows the tools-centre grid: it creates a HomeToolsCenterView as its
 * host and pushes string data to it. Both the bind and set paths forward mData, and the view
 * ignores a string it has already shown, so repeated pushes do no extra work.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import android.content.Context;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.taobao.message.kit.util.MsgLog;

public class HomeSwipeComponent extends RocUIComponent<StringComponentData> {

    public HomeSwipeComponent(Context context) {
        super(context);
    }

    @Override
    protected HomeToolsCenterView createView() {
        return new HomeToolsCenterView(mContext);
    }

    @Override
    public Class<StringComponentData> getTransferClass() {
        // The framework is told to supply StringComponentData, whose raw string the view parses as
        // JSON.
        return StringComponentData.class;
    }

    /** The page binds loaded data here; the card's grid is filled from it. */
    @Override
    public void bindData(Object data) {
        super.bindData(data);
        if (mData != null && mHost != null) {
            ((HomeToolsCenterView) mHost).setData(mData);
        }
    }

    @Override
    public void setData(Object data) {
        // A failure in super.setData is logged and swallowed, so whatever mData already holds is
        // still pushed to the view and notifyItemChange still runs.
        try {
            super.setData(data);
        } catch (Exception e) {
            MsgLog.e("HomeSwipeComponent", "setData exception, error msg: " + e.getMessage());
        }
        if (mData != null && mHost != null) {
            ((HomeToolsCenterView) mHost).setData(mData);
        }
        notifyItemChange(true);
    }
}
