package com.alibaba.wireless.workbench.component_repo.daerwen.seller.tools;

import android.content.Context;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.seller.home.homepage.component.HomeToolsCenterView;

/**
 * The seller's tools card: its data, made into StringComponentData by transferData, is shown as
 * the grid of tool icons.
 */
public class ToolsComponent extends RocUIComponent<StringComponentData> {

    public ToolsComponent(Context context) {
        super(context);
    }

    @Override
    protected HomeToolsCenterView createView() {
        return new HomeToolsCenterView(mContext);
    }

    @Override
    public Class<StringComponentData> getTransferClass() {
        return StringComponentData.class;
    }

    /**
     * The card's data as the given class: JSON text is wrapped, component data is taken as it is.
     */
    public StringComponentData transferData(Object data, Class<StringComponentData> clz) {
        if (data instanceof StringComponentData) {
            return (StringComponentData) data;
        }
        return data instanceof String ? new StringComponentData((String) data) : null;
    }

    @Override
    public void bindData(Object data) {
        super.bindData(transferData(data, getTransferClass()));
        if (mHost != null) {
            ((HomeToolsCenterView) mHost).setData(mData);
        }
    }
}
