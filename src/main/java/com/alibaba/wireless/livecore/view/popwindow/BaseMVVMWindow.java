/*
 * Builds its content inside the constructor, binds a layout to the domain model's view model
 * through BindService, and converts the model's load callbacks into CommonAssembleEvent posts on
 * the view model's bus. The window subscribes to that same bus, so its own onEvent receives the
 * DataErrorEvent posted on a failed load and answers with a NO_DATA post. Registration starts at
 * executeBinding and is renewed by onStart, and onStop drops it. A subclass must therefore return
 * a domain model that has a view model before it binds or loads.
 */
package com.alibaba.wireless.livecore.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.model.DataLoadEvent;
import com.alibaba.wireless.mvvm.model.IDataLoadCallback;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.support.model.IMtopModel;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.taobao.uikit.feature.event.CommonAssembleEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Dialog window whose content is bound to a domain model (like BaseMVVMFragment for fragments).
 * The content is built with the window, so subclasses reach their views before show(). From its
 * binding, and again each time it starts, until it stops, the window listens on the view model's
 * event bus; load states are posted there as CommonAssembleEvent.
 */
public abstract class BaseMVVMWindow extends Dialog {

    protected Context mContext;

    /**
     * Mirrors the last value passed to setCancelable; it starts as true because a dialog is
     * cancelable until told otherwise.
     */
    private boolean mCancelable = true;

    /**
     * onCreateContentView runs during this constructor, before the subclass's own constructor body
     * and field initializers, so it may only rely on mContext and on fields it assigns itself.
     */
    public BaseMVVMWindow(Context context) {
        super(context);
        mContext = context;
        View contentView = onCreateContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    public abstract View onCreateContentView();

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    /** Whether the back key closes the window. */
    public boolean isCancelable() {
        return mCancelable;
    }

    protected abstract IDomainModel getDomainModel();

    /**
     * Calls getViewModel on the domain model without a null check, so the model must already exist
     * here. Registering right after the bind lets the window get the first load's events even
     * before it is shown.
     */
    protected View executeBinding(int layoutId) {
        View view = ServiceManager.get(BindService.class).bind(new BindContext(this, mContext), layoutId,
                getDomainModel().getViewModel());
        EventBus eventBus = eventBus();
        // The isRegistered check lets both this method and onStart register without subscribing
        // twice.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        return view;
    }

    /**
     * Returns null when either the model or its view model is missing, and every caller then skips
     * registration.
     */
    private EventBus eventBus() {
        IDomainModel model = getDomainModel();
        return model == null || model.getViewModel() == null ? null : model.getViewModel().getEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus eventBus = eventBus();
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Events posted while the window is stopped, including DataErrorEvent, reach no handler of
        // this window until onStart registers it again.
        super.onStop();
        EventBus eventBus = eventBus();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * showLoading gates only the LOADING event; the other states are always posted.
     */
    protected void loadData(final boolean showLoading) {
        getDomainModel().load(new IDataLoadCallback() {
            @Override
            public void onLoadEvent(DataLoadEvent event) {
                EventBus eventBus = getDomainModel().getViewModel().getEventBus();
                switch (event) {
                    case LOADING:
                        if (showLoading) {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
                        }
                        break;
                    case SUCCESS:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
                        break;
                    case NO_DATA:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                        break;
                    case NO_NET:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object data) {
                // Does not post NO_DATA directly; the window's own subscriber turns this error
                // into NO_DATA, but only while the window is registered.
                getDomainModel().getViewModel().getEventBus().post(new DataErrorEvent(errorCode, errorMessage));
            }
        });
    }

    /**
     * Hook run before loadMore with the api object loadMore then uses, to move paging parameters.
     */
    protected void formatLoadMoreMtopApi(MtopApi api) {
    }

    /**
     * Only an IMtopModel can load more; other models make this a no-op.
     */
    protected void loadMore() {
        IDomainModel domainModel = getDomainModel();
        if (domainModel instanceof IMtopModel) {
            IMtopModel mtopModel = (IMtopModel) domainModel;
            // The hook receives the same api object that is then passed to loadMore, so changes it
            // makes to paging take effect on this request.
            formatLoadMoreMtopApi(mtopModel.getApi());
            mtopModel.loadMore(new IDataLoadCallback() {
                @Override
                public void onLoadEvent(DataLoadEvent dataLoadEvent) {
                    EventBus eventBus = getDomainModel().getViewModel().getEventBus();
                    switch (dataLoadEvent) {
                        // Unlike loadData, a load-more never posts LOADING, and success is
                        // reported as ON_DATA_LOAD_MORE so listeners can append rather than
                        // replace.
                        case SUCCESS:
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD_MORE));
                            break;
                        case NO_DATA:
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                            break;
                        case NO_NET:
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage, Object o) {
                    getDomainModel().getViewModel().getEventBus().post(new DataErrorEvent(errorCode, errorMessage));
                }
            }, mtopModel.getApi(), null);
        }
    }

    /**
     * A load error is shown as the no-data state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataErrorEvent event) {
        getDomainModel().getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }
}
