package com.alibaba.wireless.cybertron.component.tab;

import android.content.Context;

import com.alibaba.wireless.cybertron.model.CTTabListDO;

/**
 * The cybertron tab bar on plain tab list data; subclasses set the tab bar's look through the
 * setTab* steps, which run after the tabs are built.
 */
public class CTTabComponent extends CTTabBaseComponent<CTTabListDO> {

    public CTTabComponent(Context context) {
        super(context);
    }

    @Override
    public Class<CTTabListDO> getTransferClass() {
        return CTTabListDO.class;
    }

    @Override
    protected void onDataChange() {
        super.onDataChange();
        if (mAdapter != null) {
            setTabListStyle(mData);
        }
    }

    protected void setTabListStyle(CTTabListDO data) {
        setTabBackground(data);
        setTabHeight(data);
        setTabBottomLineStyle(data);
        setTabMode(data);
        setTabGravity(data);
    }

    protected void setTabBackground(CTTabListDO data) {
    }

    protected void setTabHeight(CTTabListDO data) {
    }

    protected void setTabBottomLineStyle(CTTabListDO data) {
    }

    protected void setTabMode(CTTabListDO data) {
    }

    protected void setTabGravity(CTTabListDO data) {
    }
}
