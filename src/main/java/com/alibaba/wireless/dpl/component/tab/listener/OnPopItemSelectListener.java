package com.alibaba.wireless.dpl.component.tab.listener;

/**
 * Told which tab was picked from the popup grid of a DPLTabContainer.
 */
public interface OnPopItemSelectListener {

    void onPopItemSelect(int position);
}
