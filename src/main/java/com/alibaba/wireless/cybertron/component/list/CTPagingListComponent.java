package com.alibaba.wireless.cybertron.component.list;

import android.content.Context;

import com.alibaba.wireless.roc.component.RocUIComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A list component of a cybertron page whose items are child UI components, loaded page by page
 * (see {@code paging.Paging}). Pages look into its items through getComponents.
 */
public abstract class CTPagingListComponent<T> extends RocUIComponent<T> {

    protected final List<RocUIComponent> mComponents = new ArrayList<>();

    public CTPagingListComponent(Context context) {
        super(context);
    }

    /** The item components loaded so far, in list order. */
    public List<RocUIComponent> getComponents() {
        return mComponents;
    }
}
