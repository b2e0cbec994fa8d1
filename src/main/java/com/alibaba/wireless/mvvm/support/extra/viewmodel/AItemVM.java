package com.alibaba.wireless.mvvm.support.extra.viewmodel;

import android.app.Activity;

import com.alibaba.wireless.mvvm.IViewModel;

import de.greenrobot.event.EventBus;

/**
 * View model of one list row, built from its data item. Its click events go to the default
 * EventBus, where the screen hands them back through onItemClicked.
 */
public abstract class AItemVM<D> implements IViewModel {

    private final D data;

    public AItemVM(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    /**
     * Fills the row's observable fields from the data item.
     */
    public abstract void buildObservableFields();

    public void onItemClicked(Activity activity, int viewId) {
    }

    @Override
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
