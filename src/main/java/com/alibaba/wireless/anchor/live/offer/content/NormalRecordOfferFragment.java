/*
 * Offer list tab that keeps its title, tab name and item count in plain fields set by the host.
 * Only the title has a default: an empty string when unset.
 */
package com.alibaba.wireless.anchor.live.offer.content;

public class NormalRecordOfferFragment extends BaseOfferPopFragment {

    private String mTitle;
    private String mTabName;
    private int mTabNum;

    @Override
    public String getTitle() {
        return this.mTitle == null ? "" : mTitle;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String getTabName() {
        return this.mTabName;
    }

    @Override
    public void setTabName(String tabName) {
        this.mTabName = tabName;
    }

    @Override
    public int getTabNum() {
        return this.mTabNum;
    }

    @Override
    public void setTabNum(int tabNum) {
        this.mTabNum = tabNum;
    }
}
