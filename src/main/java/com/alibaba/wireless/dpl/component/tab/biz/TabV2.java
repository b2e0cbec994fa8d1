/*
 * Holds a tab's title, icon, custom view and pick sizes. Setting the title, icon or custom view
 * restyles the tab through its parent once it has both a parent and a position; the pick values
 * are only stored. Selection is read from and sent to the parent, and a tab built without one is
 * never selected and ignores select.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

/**
 * One tab of a tab bar: its title and its place in the bar (-1 until added), and, in a
 * DPLTabLayoutV2, its custom view, icon and pick sizes.
 */
public class TabV2 {

    // A field, not a getter: Kotlin callers read and set tab.text directly.
    public CharSequence text;
    private int position = -1;
    private DPLTabLayoutV2 parent;
    private TabViewV2.ICustomView customView;
    private int icon;
    private boolean tabPickFlag;
    private boolean tabPickMajor;
    /**
     * -1 means unset; TabViewV2 uses these sizes only when the pick flag is set and the chosen
     * size is positive.
     */
    private float tabPickMajorSize = -1;
    private float tabPickSize = -1;

    public TabV2() {
    }

    public TabV2(DPLTabLayoutV2 parent) {
        this.parent = parent;
    }

    public TabV2 setText(CharSequence text) {
        this.text = text;
        updateView();
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the position; nothing is restyled.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public DPLTabLayoutV2 getParent() {
        return parent;
    }

    public TabViewV2.ICustomView getCustomView() {
        return customView;
    }

    public void setCustomView(TabViewV2.ICustomView customView) {
        this.customView = customView;
        updateView();
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        updateView();
    }

    public boolean isTabPickFlag() {
        return tabPickFlag;
    }

    /**
     * Only stores the flag; the tab's view reads it on its next update.
     */
    public void setTabPickFalg(boolean tabPickFlag) {
        this.tabPickFlag = tabPickFlag;
    }

    public boolean isTabPickMajor() {
        return tabPickMajor;
    }

    public void setTabPickMajor(boolean tabPickMajor) {
        this.tabPickMajor = tabPickMajor;
    }

    public float getTabPickMajorSize() {
        return tabPickMajorSize;
    }

    public void setTabPickMajorSize(float tabPickMajorSize) {
        this.tabPickMajorSize = tabPickMajorSize;
    }

    public float getTabPickSize() {
        return tabPickSize;
    }

    public void setTabPickSize(float tabPickSize) {
        this.tabPickSize = tabPickSize;
    }

    /**
     * False when there is no parent or the tab has no position yet.
     */
    public boolean isSelected() {
        return parent != null && position >= 0 && parent.getSelectedTabPosition() == position;
    }

    public void select() {
        if (parent != null) {
            parent.selectTab(this);
        }
    }

    private void updateView() {
        if (parent != null && position >= 0) {
            parent.updateTab(position);
        }
    }
}
