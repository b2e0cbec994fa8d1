/*
 * Fragment counterpart of the activity base. It registers on the default EventBus in onCreate but
 * builds the view model and binds the layout in onCreateView, so each view creation gets a fresh
 * view model and a fresh load. Load states reported through onDataEvent become CommonAssembleEvent
 * and RefreshEvent posts on the view model's bus. Pull-to-refresh, retry and item click events
 * from the default bus go to the view model or to the clicked item's view model. onDestroy tears
 * down whatever view model is current and then unregisters.
 */
package com.alibaba.wireless.anchor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.support.extra.view.IView;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.ABaseVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class ABaseFrag<VM extends ABaseVM> extends Fragment implements IView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model stays null if onCreateView never ran, so it is checked before teardown.
        VM mViewModel = getViewModel();
        if(mViewModel != null){
            mViewModel.onDestory();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new VM is made each time the view is created; any earlier one is torn down with its
        // onDestory first.
        if(mViewModel != null){
            mViewModel.onDestory();
        }
        // The view model is created and given its view before binding, because executeBinding
        // hands getViewModel() to BindService. bindView and loadData then work on the newly bound
        // root view.
        mViewModel = createViewModel();
        mViewModel.setView(this);
        mRootView = executeBinding(inflatLayoutRes());
        bindView(getRootView(), savedInstanceState);
        loadData();
        // The view returned by BindService, not one inflated here, is what the fragment shows.
        return getRootView();
    }

    /**
     * REFRESH reloads. LOAD_MORE fetches the next page unless paging has ended, and a null paging
     * counts as not ended. Only APagingVM subclasses react.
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

    protected VM getViewModel(){
        return mViewModel;
    }
    /**
     * Both fields are replaced on every onCreateView and stay null until the first call.
     */
    private View mRootView;
    private VM mViewModel;

    protected void bindView(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Lets subclasses look views up the way an activity does. It returns null before onCreateView
     * has bound a root view.
     */
    public View findViewById(int id) {
        if(getRootView()==null){
            return null;
        }
        return getRootView().findViewById(id);
    }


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

    @Override
    public void onDataEvent(DataEvent event) {
        if(getActivity() == null){
            // Fragment is no longer attached
            return;
        }
        // State events go to the view model's own EventBus
        final EventBus eventBus = getViewModel().getEventBus();
        // The loading view is shown only while there is no data. An error shows NO_NET or NO_DATA,
        // and a toast too when data is already shown. A success with no data shows NO_DATA.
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
                    // ended, else RESET. The runnable uses the pagingVM and bus captured at the
                    // moment it was posted.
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

    /**
     * Clicks carry their item data. Only data that is an AItemVM handles the click, and it is
     * given the hosting activity and the id of the clicked view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent event){
        Object object = event.getItemData();
        int pageViewID = event.getSource().getId();
        if(object instanceof AItemVM){
            ((AItemVM)object).onItemClicked(getActivity(), pageViewID);
        }
    }
}
