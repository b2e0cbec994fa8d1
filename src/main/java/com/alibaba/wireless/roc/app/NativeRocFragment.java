/*
 * Renders a page natively: the config becomes a NativePageComponent whose UI components are fed to
 * a RocBaseAdapter on mRecyclerView. The constructor builds the adapter and two scroll helpers
 * through overridable factories, and makes the title-bar helper the cross helper's header offset
 * listener. Each renderPage call wires sticky and load-more components, registers the scroll
 * listeners and item decoration again, resets the adapter with the new list, dismisses the loading
 * view and records the page spm under the page name captured by loadPage. Sticky components call
 * back onCreateStick, which hands each one to one of the two helpers.
 */
package com.alibaba.wireless.roc.app;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.mvvm.ILoadMoreListComponent;
import com.alibaba.wireless.roc.mvvm.list.RocBaseAdapter;
import com.alibaba.wireless.roc.mvvm.list.decoration.CTItemDecoration;
import com.alibaba.wireless.roc.stick.IStickComponent;
import com.alibaba.wireless.roc.stick.IStickListener;
import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.PageUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.weex.utils.CrossHelper;
import com.alibaba.wireless.weex.utils.TitleBarHelper;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.List;

/**
 * 页面原生渲染类
 */
public class NativeRocFragment extends BaseRocFragment implements IStickListener {

    protected RocBaseAdapter mAdapter;
    protected TRecyclerView mRecyclerView;
    protected String pageName;//页面名称
    // 处理置顶
    private TitleBarHelper mTitleBarHelper;
    private CrossHelper mCrossHelper;
    public static NativeRocFragment newInstance(Bundle bundle) {
        NativeRocFragment fragment = new NativeRocFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public NativeRocFragment(){
        super();
        // These factories run during construction, before subclass fields are initialized and
        // before the fragment is attached.
        mAdapter = createAdapter();
        mTitleBarHelper = createTitleBarHelper();
        mCrossHelper = createCrossHelper();
        if(mCrossHelper != null){
            // Skipped when createCrossHelper returns null.
            mCrossHelper.setHeaderOffsetListener(mTitleBarHelper);
        }
        mItemDecoration = new CTItemDecoration(getContext());
    }
    protected RecyclerView.ItemDecoration mItemDecoration;


    @Override
    protected PageComponent createRocPageComponent(PageConfigDO pageConfigDO) {
        // renderPage casts the result to NativePageComponent, so overrides must keep returning
        // that type.
        return new NativePageComponent(mPageContext, pageConfigDO);
    }

    protected RocBaseAdapter createAdapter() {
        return new RocBaseAdapter();
    }

    protected TitleBarHelper createTitleBarHelper(){
        return new TitleBarHelper(AppUtil.getApplication());
    }

    protected CrossHelper createCrossHelper(){
        return new CrossHelper(AppUtil.getApplication());
    }

    @Override
    protected void renderPage(PageComponent pageComponent) {
        super.renderPage(pageComponent);
        List<RocUIComponent> componentList = ((NativePageComponent)pageComponent).getUIComponents();
        ILoadMoreListComponent loadMoreListComponent = null;
        for (RocUIComponent component : componentList) {
            if(component instanceof IStickComponent) {
                ((IStickComponent) component).setStickListener(this);
            }
            // If several components implement ILoadMoreListComponent, only the last one found gets
            // mBus.
            if(component instanceof ILoadMoreListComponent) {
                loadMoreListComponent = ((ILoadMoreListComponent) component);
            }
        }
        if (loadMoreListComponent != null) {
            loadMoreListComponent.setEventBus(mBus);
        }

        if(mTitleBarHelper != null){
            // Removing before adding keeps a single registration of each helper across repeated
            // renders; the same holds for mCrossHelper below.
            mRecyclerView.removeOnScrollListener(mTitleBarHelper);
            mRecyclerView.addOnScrollListener(mTitleBarHelper);
        }
        if(mCrossHelper != null){
            mRecyclerView.removeOnScrollListener(mCrossHelper);
            mRecyclerView.addOnScrollListener(mCrossHelper);
        }
        if(mAdapter!=null){
            // The same adapter instance is cleaned up, detached and reattached before setData
            // supplies the new list.
            mAdapter.onDestroy();
        }
        mRecyclerView.setAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(componentList);
        // initRecyclerView re-adds the decoration in the same remove-then-add way.
        initRecyclerView();
        if (Global.isDebug()) {
            long time = System.currentTimeMillis() - this.startTime;
            Log.e("roc", "native render page cast time =" + time);
        }
        // Hides the loading state now that the list is in place.
        mBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.DISMISS));
        // Uses the spm that onRenderPage set before scheduling this render, and the pageName
        // captured by loadPage.
        updatePageName();
    }

    @Override
    protected synchronized void loadPage() {
        super.loadPage();
        // The page name is read on every loadPage, even when no fetch happens.
        pageName = PageUtil.getPageName();
    }

    protected void updatePageName() {
        // Nothing is recorded if either the spm or the page name is empty.
        if (!TextUtils.isEmpty(getPageSpm()) && !TextUtils.isEmpty(pageName)) {
            SpmDataCenter.getInstance().addSpm(pageName, getPageSpm(), "custom", "page");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // The adapter is released after the base class has unregistered from both buses.
            mAdapter.onDestroy();
        }
    }
    //======================下面是关于粘性标题头布局的重写=======================================

    /**
     * 初始化recyclerview
     */
    protected void initRecyclerView() {
        if(mRecyclerView!=null){
            mRecyclerView.removeItemDecoration(mItemDecoration);
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
    }


    @Override
    public void onCreateStick(IStickComponent component) {
        // Title components go to the title-bar helper; others go to the cross helper with their
        // own stick offset. Both build into mStickContainer.
        if(component.isTitleComponent()){
            mTitleBarHelper.buildStickComponent(mStickContainer, component.getRealView());
        }else{
            mCrossHelper.buildStickComponent(mStickContainer, component.getRealView(), component.getStickOffset());
        }
    }
}
