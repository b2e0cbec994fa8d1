/*
 * Abstract, lazily inflated stub whose view is built by the mvvm BindService from a layout
 * resource and a domain model supplied by the subclass. inflate puts the view in the stub's place
 * in its parent, reusing a view that was already built, then calls onViewShow, the inflate
 * listener and onFinishChildInflate in that order. Loading maps each load result of the domain
 * model to a CommonAssembleEvent or DataErrorEvent on the view model's event bus. A RETRY event
 * handled on the main thread reloads with the loading event enabled. Subclasses must implement
 * getDomainModel and may adjust the load-more API parameters.
 */
package com.alibaba.wireless.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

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
import com.alibaba.wireless.widget.view.AlibabaAnimationViewStub;
import com.taobao.uikit.feature.event.CommonAssembleEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

/**
 *  延迟创建UI.
 *  当前控件，会绑定mvvm. 继承此类，要实现getDomainModel()。
 *  布局资源为0时，inflate()会调用onCreateView获取布局
 */

public abstract class UIKFeatureViewStub extends AlibabaAnimationViewStub {

    public UIKFeatureViewStub(Activity activity) {
        super(activity);
    }

    public UIKFeatureViewStub(Context context, int layoutId) {
        super(context,layoutId);
    }

    public UIKFeatureViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIKFeatureViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflate() {
        // Once the stub has been swapped out, its parent is null, so a second inflate call throws
        // the IllegalStateException below.
        final ViewParent viewParent = getParent();
        // onCreateView is asked for a layout even when the parent check below is about to fail. If
        // it also returns 0, inflate throws IllegalArgumentException.
        if (this.mLayoutResource == 0) {
            this.mLayoutResource = onCreateView();
        }
        if(viewParent == null || !(viewParent instanceof ViewGroup)) {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        } else if(this.mLayoutResource == 0) {
            throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
        } else {
            ViewGroup vp = (ViewGroup)viewParent;
            View view;
            // A previously built view is reused and first detached from its old parent, because a
            // view that already has a parent cannot be added again.
            if(this.mInflatedView == null) {
                //通过mvvm绑定创建视图
                view = onInflateViewBinding();
            } else {
                view = this.mInflatedView;
                removeParent(view);
            }

            // The index must be read before removal so the new view takes the stub's exact slot;
            // for example, a stub at child 2 is replaced by the view at child 2.
            int index = vp.indexOfChild(this);
            vp.removeViewInLayout(this);
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if(layoutParams != null) {
                vp.addView(view, index, layoutParams);
            } else {
                vp.addView(view, index);
            }

            // Links the inflated view back to this stub under STUB_TAG_ID.
            view.setTag(STUB_TAG_ID, this);
            this.mInflatedViewRef = new WeakReference(view);

            this.mInflatedView = view;
            // All three callbacks run only after the view is attached to the parent.
            onViewShow();
            if(this.mInflateListener != null) {
                this.mInflateListener.onInflate(this, view);
            }

            onFinishChildInflate();
            return view;
        }

    }

    /**
     * getDomainModel must not return null. The layout resource chosen in inflate is bound to the
     * model's view model, with this stub and its context as the bind context.
     */
    protected View onInflateViewBinding(){
        IDomainModel domainModel = getDomainModel();
        BindService bindService = (BindService) ServiceManager.get(BindService.class);
        return bindService.bind(new BindContext(this, getContext()), mLayoutResource, domainModel.getViewModel());
    }

    /**
     * @return 返回数据model, 实现IDomainModel接口即可
     */
    protected abstract IDomainModel getDomainModel();

    /**
     * 默认实现是调用接口load数据
     */
    @Override
    protected void onCreateInflateView() {
        // Loads with the LOADING event enabled.
        loadData(true);
    }


    protected void loadData(final boolean showLoading){
        final IDomainModel model = getDomainModel();
        // The bus is captured once here, so these callbacks post to this model's bus even if
        // getDomainModel later returns a different model.
        final EventBus eventBus = model.getViewModel().getEventBus();
        model.load(new IDataLoadCallback() {
            @Override
            public void onLoadEvent(DataLoadEvent event) {
                switch (event){
                    case SUCCESS:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
                        break;
                    case NO_NET:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                        break;
                    case NO_DATA:
                        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                        break;
                    case LOADING:
                        // showLoading gates only the LOADING event; the other results are always
                        // posted.
                        if (showLoading) {
                            eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
                        }
                        break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object extra) {
                // Errors are posted as a DataErrorEvent with code and message; extra is not passed
                // on.
                eventBus.post(new DataErrorEvent(errorCode, errorMessage));
            }
        });
    }


    protected void loadMore(){
        loadMore(null);
    }

    protected void loadMore(IDataMerge dataMerge){
        IDomainModel model = getDomainModel();
        // Only mtop-backed models support paging; for any other model this method does nothing.
        if(model instanceof IMtopModel){
            final IMtopModel mtopModel = (IMtopModel) model;
            // Called before loadMore so that any parameter changes a subclass makes to the API
            // apply to this request.
            formatLoadMoreMtopApi(mtopModel.getApi());
            mtopModel.loadMore(new IDataLoadCallback() {
                @Override
                public void onLoadEvent(DataLoadEvent event) {
                    // Unlike loadData, the bus is looked up again in each callback. LOADING posts
                    // nothing here, and success posts ON_DATA_LOAD_MORE instead of ON_DATA_LOAD.
                    EventBus bus = getDomainModel().getViewModel().getEventBus();
                    switch (event) {
                        case SUCCESS:
                            bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD_MORE));
                            break;
                        case NO_NET:
                            bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
                            break;
                        case NO_DATA:
                            bus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                            break;
                        case LOADING:
                            break;
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage, Object extra) {
                    getDomainModel().getViewModel().getEventBus().post(new DataErrorEvent(errorCode, errorMessage));
                }
            }, mtopModel.getApi(), dataMerge);
        }
    }

    protected void formatLoadMoreMtopApi(MtopApi api){
        //方便子类继续对api参数赋值
    }

    /**
     * Delivered on the main thread; only a RETRY action triggers a reload, with the LOADING event
     * enabled.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event){
        if(event.getAction() == CommonAssembleEvent.Action.RETRY){
            loadData(true);
        }
    }

}
