/*
 * Base activity for an offer detail page that loads its data through DataFetcher and passes fetch
 * states to overridable view hooks. onCreate runs handleIntent, setContentView, initView, init and
 * loadData in that order. Subclasses override these together with getLayoutId, getMtopApi and
 * createAdapter. The activity is its own fetch callback, and each callback maps to one show or
 * dismiss method, all of which are empty here.
 */
package com.alibaba.wireless.detail.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.detail.core.component.BaseComponet;
import com.alibaba.wireless.detail.core.component.BaseOfferAdapter;
import com.alibaba.wireless.detail.core.manager.ComponentManager;
import com.alibaba.wireless.detail.core.net.DataFetcher;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.opentracing.core.SpanCollect;
import com.alibaba.wireless.opentracing.span.ActivitySpanImp;
import com.taobao.analysis.v3.Tracer;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

public class BaseOfferdetailActivity<T extends IMTOPDataObject> extends BaseLimitCountActivity
        implements DataFetcher.RequestCallback<T>, IOfferDetailStatusView {

    protected RecyclerView mRecyclerView;
    protected BaseOfferAdapter mAdapter;
    private List<BaseComponet> mComponents;
    private ComponentManager mComponentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning false finishes the activity before any layout is set or data is requested.
        if (!handleIntent(savedInstanceState)) {
            finish();
            return;
        }

        setContentView(getLayoutId());

        initView();

        init();

        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    protected boolean handleIntent(Bundle savedInstanceState) {
        return true;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {

    }

    protected void initViews(ViewGroup vContainer) {

    }

    protected void init() {
        mAdapter = createAdapter();
        // initView runs before this and must assign mRecyclerView, or this call throws a
        // NullPointerException.
        mRecyclerView.setAdapter(mAdapter);

        mComponentManager = new ComponentManager(mActivity);
    }

    protected BaseOfferAdapter createAdapter() {
        return new BaseOfferAdapter(null);
    }

    protected void loadData() {
        // When a tracing span is stored for this activity, its context is injected into a map that
        // is passed with the request. Otherwise the overload without trace context is used.
        ActivitySpanImp span = SpanCollect.instance().getSpan(this);
        if(span != null){
            DataFetcher.fetchDataNew(getMtopApi(),Tracer.getInstance().injectContextToMap(span.context()),this);
        }else {
            DataFetcher.fetchDataNew(getMtopApi(), this);
        }
    }

    protected MtopApi getMtopApi() {
        return null;
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onNoNet() {
        showNoNet();
    }

    @Override
    public void onNoData() {
        showNoData();
    }

    @Override
    public void onFaile(String errorCode, String errorMessage) {
        showError(errorCode, errorMessage);
    }

    @Override
    public void onUIDataArrive(T t, MtopResponse mtopResponse) {
        dismissLoading();
    }

    protected List<BaseComponet> parseComponents(T t) { return null;};

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String errorCode, String errorInfo) {

    }
}
