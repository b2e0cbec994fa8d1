/*
 * Binds a layout to the view model of a subclass-supplied domain model and turns load results into
 * UI events. loadData and loadMore call the model and map each DataLoadEvent to a
 * CommonAssembleEvent posted on the view model's EventBus. Errors are posted as DataErrorEvent,
 * and onEvent turns those into a NO_DATA event. mContext is set in onAttach and cleared in
 * onDetach, so executeBinding works only while the fragment is attached.
 */
package com.alibaba.wireless.anchor.live.offer.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.model.DataLoadEvent;
import com.alibaba.wireless.mvvm.model.IDataLoadCallback;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.support.model.IDataMerge;
import com.alibaba.wireless.mvvm.support.model.IMtopModel;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.taobao.uikit.feature.event.CommonAssembleEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseMVVMFragment extends Fragment {
    protected Context mContext;

    /**
     * BindService binds layoutId to the view model and receives this fragment and mContext through
     * the BindContext.
     */
    protected View executeBinding(int layoutId) {
        return ServiceManager.get(BindService.class).bind(new BindContext(this,mContext), layoutId, getDomainModel().getViewModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view comes from onCreateContentView, and inflater, container and
        // savedInstanceState are ignored.
        return onCreateContentView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Callbacks post to the model this returns when each event arrives, not necessarily the one
     * that started the load.
     */
    protected abstract IDomainModel getDomainModel();
    /**
     * showLoading only gates the LOADING event: SUCCESS, NO_DATA and NO_NET are always posted, and
     * other event values post nothing.
     */
    protected void loadData(final boolean showLoading) {
        getDomainModel().load(new IDataLoadCallback(){

            @Override
            public void onLoadEvent(DataLoadEvent event) {
                EventBus eventBus = getDomainModel().getViewModel().getEventBus();
                switch (event) {
                    case LOADING: {
                        if(showLoading) {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
                        }
                    } break;
                    case SUCCESS: {
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
                    } break;
                    case NO_DATA: {
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                    } break;
                    case NO_NET: {
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                    } break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object data) {
                getDomainModel().getViewModel().getEventBus().post(new DataErrorEvent(errorCode,errorMessage));
            }
        });
    }

    /**
     * Empty hook that receives the model's MtopApi just before each loadMore request.
     */
    protected void formatLoadMoreMtopApi(MtopApi api) {
    }

    protected void loadMore() {
        loadMore(null);
    }

    /**
     * Only IMtopModel models can page, and for any other model this does nothing. dataMerge,
     * possibly null, goes to the model's loadMore unchanged along with the api.
     */
    protected void loadMore(IDataMerge dataMerge) {
        IDomainModel domainModel = getDomainModel();
        if(domainModel instanceof IMtopModel) {
            IMtopModel mtopModel = (IMtopModel)domainModel;
            formatLoadMoreMtopApi(mtopModel.getApi());
            mtopModel.loadMore(new IDataLoadCallback() {
                @Override
                public void onLoadEvent(DataLoadEvent dataLoadEvent) {
                    EventBus eventBus = getDomainModel().getViewModel().getEventBus();
                    // Unlike loadData, LOADING posts nothing here, and SUCCESS signals
                    // ON_DATA_LOAD_MORE rather than ON_DATA_LOAD.
                    switch (dataLoadEvent) {
                        case SUCCESS: {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD_MORE));
                        } break;
                        case NO_DATA: {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                        } break;
                        case NO_NET: {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                        } break;
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage, Object o) {
                    getDomainModel().getViewModel().getEventBus().post(new DataErrorEvent(errorCode,errorMessage));
                }
            },mtopModel.getApi(), dataMerge);
        }
    }

    /**
     * Both load callbacks post DataErrorEvent, so their errors end here as a NO_DATA event on the
     * main thread, the same state as an empty result.
     */
    @Subscribe(threadMode= ThreadMode.MainThread)public void onEvent(DataErrorEvent event) {
        getDomainModel().getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    /**
     * May call executeBinding safely, since onAttach sets mContext before onCreateView runs.
     */
    public abstract View onCreateContentView();
}
