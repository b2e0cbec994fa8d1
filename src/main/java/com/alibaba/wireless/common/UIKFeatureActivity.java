package com.alibaba.wireless.common;

import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.model.DataLoadEvent;
import com.alibaba.wireless.mvvm.model.IDataLoadCallback;
import com.alibaba.wireless.mvvm.support.model.IMtopModel;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.taobao.uikit.feature.event.CommonAssembleEvent;

import de.greenrobot.event.EventBus;

/**
 * Screen bound to a data model through mvvm, the activity form of UIKFeatureViewStub: the layout
 * given to setContentView is bound to getDomainModel()'s view model, the screen listens on that
 * view model's event bus, and the first load starts once it is created. Load results are posted on
 * the bus as CommonAssembleEvent actions, errors as DataErrorEvent.
 */
public abstract class UIKFeatureActivity extends AlibabaBaseLibActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        IDomainModel model = getDomainModel();
        BindService bindService = ServiceManager.get(BindService.class);
        setContentView(bindService.bind(this, layoutResID, model.getViewModel()));
        EventBus bus = model.getViewModel().getEventBus();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    /**
     * @return the screen's data model; the same one on every call
     */
    protected abstract IDomainModel getDomainModel();

    protected void loadData(final boolean showLoading) {
        final EventBus eventBus = getDomainModel().getViewModel().getEventBus();
        getDomainModel().load(new IDataLoadCallback() {
            @Override
            public void onLoadEvent(DataLoadEvent event) {
                post(eventBus, event, showLoading, CommonAssembleEvent.Action.ON_DATA_LOAD);
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object extra) {
                eventBus.post(new DataErrorEvent(errorCode, errorMessage));
            }
        });
    }

    /**
     * Only an IMtopModel can page; for other models this does nothing.
     */
    protected void loadMore() {
        IDomainModel model = getDomainModel();
        if (model instanceof IMtopModel) {
            final IMtopModel mtopModel = (IMtopModel) model;
            final EventBus eventBus = model.getViewModel().getEventBus();
            formatLoadMoreMtopApi(mtopModel.getApi());
            mtopModel.loadMore(new IDataLoadCallback() {
                @Override
                public void onLoadEvent(DataLoadEvent event) {
                    post(eventBus, event, false, CommonAssembleEvent.Action.ON_DATA_LOAD_MORE);
                }

                @Override
                public void onError(String errorCode, String errorMessage, Object extra) {
                    eventBus.post(new DataErrorEvent(errorCode, errorMessage));
                }
            }, mtopModel.getApi(), null);
        }
    }

    /**
     * Lets the screen set the request's paging parameters before the next page is asked for.
     */
    protected void formatLoadMoreMtopApi(MtopApi api) {
    }

    private static void post(EventBus bus, DataLoadEvent event, boolean showLoading, CommonAssembleEvent.Action success) {
        switch (event) {
            case SUCCESS:
                bus.post(new CommonAssembleEvent(success));
                break;
            case NO_NET:
                bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                break;
            case NO_DATA:
                bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                break;
            case LOADING:
                if (showLoading) {
                    bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus bus = getDomainModel().getViewModel().getEventBus();
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }
}
