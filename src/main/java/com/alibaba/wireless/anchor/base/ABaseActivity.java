/*
 * Base activity for an MVVM screen. onCreate registers it on the default EventBus, gets a view
 * model from the subclass, binds the layout to that view model through BindService and starts the
 * first load. The view model reports load progress back through onDataEvent, which turns each
 * state into CommonAssembleEvent or RefreshEvent posts on the view model's own bus.
 * Pull-to-refresh and retry events from the default bus are sent back into the view model, and
 * onDestroy tears the view model down and unregisters.
 */
package com.alibaba.wireless.anchor.base;

import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.support.extra.view.IView;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.ABaseVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.v5.V5BaseLibActivity;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class ABaseActivity<VM extends ABaseVM> extends V5BaseLibActivity implements IView {
    private VM mViewModel;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check means a second register call never happens for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the view model must exist and know its view before executeBinding, which
        // passes getViewModel() to BindService, and before bindView and loadData use the bound
        // view and the view model.
        mViewModel = createViewModel();
        mViewModel.setView(this);
        mRootView = executeBinding(inflatLayoutRes());
        setContentView(mRootView);
        bindView(getRootView(), savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is only set in onCreate, so this relies on onCreate having run.
        getViewModel().onDestory();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * REFRESH reloads from the start. LOAD_MORE asks for the next page unless paging has ended,
     * and a null paging counts as not ended. Only view models that extend APagingVM react.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent event) {
        APagingVM apagingVM = null;
        if (getViewModel() instanceof APagingVM) {
            apagingVM = (APagingVM) getViewModel();
        }
        if(null != apagingVM) {
            switch (event.getAction()) {
                case REFRESH:
                    apagingVM.loadData();
                    break;
                case LOAD_MORE:
                    if(apagingVM.getPaging() == null || !apagingVM.getPaging().endPaging()) {
                        apagingVM.loadData(APagingVM.Mode.loadMore);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected View getRootView() {
        return mRootView;
    }

    protected abstract VM createViewModel();

    protected VM getViewModel() {
        return mViewModel;
    }

    protected void bindView(View rootView, Bundle savedInstanceState) {

    }

    /**
     * The default binds the layout id to the view model with the BindService from ServiceManager
     * and returns the bound root view, which onCreate then sets as content.
     */
    protected View executeBinding(int layoutid) {
        BindService bindService = ServiceManager.get(BindService.class);
        return bindService.bind(this, layoutid, getViewModel());
    }

    protected abstract int inflatLayoutRes();

    protected void loadData() {
        getViewModel().loadData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event) {
        if (event.getAction().equals(CommonAssembleEvent.Action.RETRY)) {
            getViewModel().retryLoadData();
        }
    }

    /**
     * The loading view is shown only while there is no data yet. An error shows NO_NET or NO_DATA,
     * and a toast as well when data is already on screen. A success with no data shows NO_DATA.
     */
    @Override
    public void onDataEvent(DataEvent event) {
        // State events go to the view model's own EventBus
        EventBus eventBus = getViewModel().getEventBus();
        if(event instanceof DataLoadingEvent){
            if (getViewModel().emptyData()){
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
            }
        }else if(event instanceof DataErrorEvent){
            if(event instanceof NoNetEvent){
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
            }else{
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
            }
            if(!getViewModel().emptyData()){
                ToastUtil.showToast("" + ((DataErrorEvent)event).getErrMsg());
            }
        }else if(event instanceof DataSuccessEvent){
            if(getViewModel().emptyData()){
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
            }else {
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
                if(getViewModel() instanceof APagingVM){
                    final APagingVM pagingVM = (APagingVM) getViewModel();
                    // 300 ms after a successful paging load, posts NO_MORE_DATA if paging has
                    // ended, else RESET. A null paging gives RESET.
                    Handler_.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(pagingVM.getPaging() != null && pagingVM.getPaging().endPaging()){
                                eventBus.post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
                            }else{
                                eventBus.post(new RefreshEvent(RefreshEvent.RESET));
                            }
                        }
                    }, 300);
                }
            }
        }else if(event instanceof DataFinishedEvent){

        }
    }
}
