/*
 * Holds an ordered list of components and the one layout attached to it. setData replaces the list
 * and asks that layout to rebuild its views. The lifecycle methods pass each call on to every
 * component, in list order.
 */
package com.alibaba.wireless.cybertron.widget;

import com.alibaba.wireless.roc.component.RocUIComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI components of a frame page, for its {@link FramePageLayout}; passes the page's
 * lifecycle on to them.
 */
public class FramePageAdapter {

    private final List<RocUIComponent> mComponents = new ArrayList<>();
    private FramePageLayout mLayout;

    /**
     * Only FramePageLayout.setAdapter calls this, passing itself to link or null to unlink. After
     * unlinking, setData no longer rebuilds that layout.
     */
    void attach(FramePageLayout layout) {
        mLayout = layout;
    }

    public void setData(List<? extends RocUIComponent> components) {
        // The list is cleared first, so a null argument leaves the adapter empty rather than
        // keeping the old components.
        mComponents.clear();
        if (components != null) {
            mComponents.addAll(components);
        }
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    /**
     * This returns the live list, not a copy; changes made through it appear on screen only after
     * the layout next rebuilds.
     */
    public List<RocUIComponent> getComponents() {
        return mComponents;
    }

    public void onResume() {
        for (RocUIComponent component : mComponents) {
            component.onResume();
        }
    }

    public void onPause() {
        for (RocUIComponent component : mComponents) {
            component.onPause();
        }
    }

    public void onDestroy() {
        for (RocUIComponent component : mComponents) {
            component.onDestroy();
        }
    }
}
