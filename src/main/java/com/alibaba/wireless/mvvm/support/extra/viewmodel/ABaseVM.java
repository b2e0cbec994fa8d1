package com.alibaba.wireless.mvvm.support.extra.viewmodel;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.support.extra.view.IView;

import de.greenrobot.event.EventBus;

/**
 * View model of a screen. It has its own EventBus for the state events of its bound views; a
 * view model with nothing to load stays empty.
 */
public class ABaseVM implements IViewModel {

    private final EventBus eventBus = new EventBus();

    private IView view;

    public void setView(IView view) {
        this.view = view;
    }

    public IView getView() {
        return view;
    }

    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    public void loadData() {
    }

    public void retryLoadData() {
        loadData();
    }

    public boolean emptyData() {
        return true;
    }

    protected void notifyView(IView.DataEvent event) {
        if (view != null) {
            view.onDataEvent(event);
        }
    }

    public void onDestory() {
        view = null;
    }
}
