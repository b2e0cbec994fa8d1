package com.alibaba.wireless.mvvm.support;

import com.alibaba.wireless.mvvm.IViewModel;

import de.greenrobot.event.EventBus;

/**
 * A view model whose bound values are read from a plain object: a row of a bound list (built
 * without a bus; its list binds it on the list's bus), or the data a domain model has loaded.
 */
public class ViewModelPOJO implements IViewModel {

    private Object pojo;

    private final EventBus eventBus;

    public ViewModelPOJO(Object pojo) {
        this(pojo, null);
    }

    public ViewModelPOJO(Object pojo, EventBus eventBus) {
        this.pojo = pojo;
        this.eventBus = eventBus;
    }

    public Object getPojo() {
        return pojo;
    }

    public void setPojo(Object pojo) {
        this.pojo = pojo;
    }

    @Override
    public EventBus getEventBus() {
        return eventBus;
    }
}
