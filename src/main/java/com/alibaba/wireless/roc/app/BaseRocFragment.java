/*
 * Drives one dynamic page: it reads its arguments, asks a PageRenderProcessor for the page config,
 * and turns the result into a PageComponent for subclasses to render. onAttach parses the
 * arguments with initBundle and then builds the processor once from the parsed ids and mParamMap.
 * onResume calls loadPage, which fetches only while shouldRefresh is set. The processor reports
 * back through the IPageRenderListener callbacks, which post loading, loaded, no-data and no-net
 * events on the private bus mBus that the loading and retry layout listens to. RocEvent posts on
 * either the default EventBus or mBus reach handleRocEvent.
 */
package com.alibaba.wireless.roc.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.roc.component.page.PageComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.render.IPageRenderListener;
import com.alibaba.wireless.roc.render.PageRenderProcessor;
import com.alibaba.wireless.roc.util.RocEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.view.CommonAssembleView;
import com.taobao.tao.log.TLog;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.features.CommonAssembleFeature;
import com.taobao.uikit.feature.view.TCommonAssembleLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 目前公共的功能包括：loading和retry的model
 */
public abstract class BaseRocFragment extends Fragment implements IPageRenderListener {


    protected ViewGroup mRootView;
    protected ViewGroup mStickContainer;

    protected PageComponent mPageComponent;
    protected PageConfigDO mPageConfigDO;
    protected PageRenderProcessor mPageRenderProcessor;
    /**
     * Extra request parameters for the processor. initBundle fills it and stores positionId and
     * pageId under names without the surrounding underscores.
     */
    protected Map<String, String> mParamMap = new HashMap<>();
    protected TCommonAssembleLayout mAssembleLayout;
    /**
     * Private bus shared with mPageContext and with the loading layout's feature, so status events
     * posted here do not go through the default EventBus.
     */
    protected EventBus mBus = new EventBus();

    protected String positionId = "";
    protected String pageId = "";
    protected String sceneType = "";
    protected String pageInstanceId = "";
    protected String category = "";
    protected String url = "";
    protected boolean showTitle = true;
    //日志诊断所用，由 positionId 和 pageId 拼接
    protected String dpathName = "";
    //当页面onresume的时候是否需要去拉去数据，如果上次拉取页面失败没有重新拉取过的话，可以重新拉取
    protected boolean shouldRefresh = true;
    /**
     * mBus is attached to this context in onCreate, and createRocPageComponent implementations
     * receive it.
     */
    protected PageContext mPageContext = new PageContext(AppUtil.getApplication());

    /**
     * Set from the rendered config's spmb; BaseRocActivity reads it through getPageSpm when it
     * pauses.
     */
    protected String pageSpm;

    protected long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NativeRocFragment measures render time from this in debug builds.
        startTime = System.currentTimeMillis();
        // Registered on both buses so a RocEvent from either reaches onEvent; onDestroy
        // unregisters both.
        EventBus.getDefault().register(this);
        mBus.register(this);
        mPageContext.attachEventBus(mBus);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In the Fragment lifecycle onAttach runs before onCreate, so the ids and the processor
        // are ready before any view or load exists.
        Bundle bundle = getArguments();
        initBundle(bundle);
        // Must follow initBundle, because the processor is built from the ids and mParamMap that
        // initBundle sets.
        initPageRender();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.roc_fragment_layout, container, false);
        // Must be looked up before initViews, which installs the bus and the retry listener on
        // this layout's feature.
        mAssembleLayout = (TCommonAssembleLayout) mRootView.findViewById(R.id.v_loading);
        initViews(mRootView, inflater);

        bringFrontCommonView();
        return mRootView;
    }

    /**
     * 将加载和重试控件放到最前端
     */
    private void bringFrontCommonView(){
        // Only CommonAssembleView children of the loading layout are raised; other children keep
        // their order.
        for (int i = 0; i < mAssembleLayout.getChildCount(); i++) {
            View childView = mAssembleLayout.getChildAt(i);
            if (childView instanceof CommonAssembleView) {
                childView.bringToFront();
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but loadPage fetches only while shouldRefresh is set.
        loadPage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mBus.unregister(this);
    }

    //以下内容为请求布局信息

    /**
     * 加载布局页面
     */
    protected void loadPage() {
        TLog.logd("module_roc", dpathName, "shouldRefresh: " + shouldRefresh);
        // The flag is cleared right after the request, so later resumes do not fetch again until
        // the retry listener sets it; if the processor is null the flag stays true.
        if (shouldRefresh && mPageRenderProcessor != null) {
            mPageRenderProcessor.getPageConfig(useCacheBeforeNetRequest());
            shouldRefresh = false;
        }
    }

    /**
     * 是否需要缓存优先
     *
     * @return
     */
    protected boolean useCacheBeforeNetRequest() {
        // Passed to getPageConfig on each fetch; subclasses override it to change that argument.
        return true;
    }

    protected void pullToRefresh() {
        // Uses refreshPageConfig rather than getPageConfig and leaves shouldRefresh unchanged.
        if (mPageRenderProcessor != null) {
            mPageRenderProcessor.refreshPageConfig();
        }
    }

    @Override
    public void onNoData() {
        // Each of these status callbacks posts a CommonAssembleEvent on mBus, and the feature
        // wired to mBus in initViews reacts to it.
        mBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    @Override
    public void onNoNet() {
        TLog.logd("module_roc", dpathName, "no_net");
        mBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
    }

    @Override
    public void onLoading() {
        mBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
        TLog.logd("module_roc", dpathName, "getPageConfig on data loading");
    }

    @Override
    public void onLoaded() {
        mBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
        TLog.logd("module_roc", dpathName, "getPageConfig on data loaded");
    }

    @Override
    public synchronized void onRenderPage(PageConfigDO pageConfigDO) {
        this.mPageConfigDO = pageConfigDO;
        // A failing createRocPageComponent shows the no-data state and skips both render hooks.
        try {
            mPageComponent = createRocPageComponent(pageConfigDO);
        } catch (Exception e) {
            e.printStackTrace();
            onNoData();
            return;
        }
        pageSpm = pageConfigDO.getSpmb();
        // renderPage is queued through Handler_, while renderPageOnThread runs at once on the
        // calling thread. The runnable reads mPageComponent when it runs, so a newer render
        // arriving first would make it render the newer component.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                renderPage(mPageComponent);
            }
        });
        renderPageOnThread(mPageComponent);
        TLog.logd("module_roc", dpathName, "roc_pageConfig");
    }

    @Override
    public void onRefreshPage() {
        // There is nothing to refresh before the first successful render.
        if (mPageComponent == null) {
            return;
        }
        mPageComponent.refreshPage();
        TLog.logd("module_roc", dpathName, "getPageConfig refresh page");
    }


    @Override
    public synchronized PageConfigDO getOldPageDO(){
        // Returns the last config given to onRenderPage, or null before the first one.
        return mPageConfigDO;
    }

    /**
     * 获取PageComponent
     *
     * @return
     */
    protected abstract PageComponent createRocPageComponent(PageConfigDO pageConfigDO);

    protected void renderPage(PageComponent pageComponent) {
        TLog.logd("module_roc", dpathName, "render_page true");

    }

    protected void renderPageOnThread(PageComponent pageComponent) {
        TLog.logd("module_roc", dpathName, "render_page_on_thread true");
    }

    /**
     * 处理动态模板事件
     * @param event
     */
    protected void handleRocEvent(RocEvent event){

    }


    /**
     * 基础数据初始化
     *
     * @param bundle
     */
    public void initBundle(Bundle bundle) {
        // A null bundle leaves every field at its default and skips initDiagnose, so dpathName
        // stays empty.
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            switch (key) {
                case "__positionId__":
                    positionId = bundle.getString("__positionId__");
                    mParamMap.put("positionId", positionId);
                    break;
                case "__pageId__":
                    pageId = bundle.getString("__pageId__");
                    mParamMap.put("pageId", pageId);
                    break;
                // pageInstanceId, __tindex__ and __url__ are kept only in fields and never added
                // to mParamMap.
                case "__pageInstanceId__":
                    pageInstanceId = bundle.getString("__pageInstanceId__");
                    break;
                case "__rocSceneType__":
                    sceneType = bundle.getString("__rocSceneType__");
                    mParamMap.put("__rocSceneType__", sceneType);
                    break;
                case "__tindex__":
                    category = bundle.getString("__tindex__");
                    break;
                case "__hideTitle__":
                    // Only the String "true" hides the title, but the value is forwarded to
                    // mParamMap either way.
                    if("true".equals(bundle.get("__hideTitle__"))){
                        showTitle = false;
                    }
                    mParamMap.put(key, bundle.getString(key));
                    break;
                case "__url__":
                    url = bundle.getString("__url__");
                    break;
                default:
                    // Any other key is forwarded under its own name; Bundle.getString yields null
                    // for values that are not Strings.
                    mParamMap.put(key, bundle.getString(key));
                    break;
            }
        }
        initDiagnose();
    }

    protected void initPageRender() {
        // Built only once, so a later initBundle call updates the fields but not the ids this
        // processor was created with.
        if (mPageRenderProcessor == null) {
            mPageRenderProcessor = new PageRenderProcessor(sceneType, positionId, pageId, mParamMap, this);
        }
    }

    /**
     * 初始化view--自定义的状态UI可在子类中实现
     */
    protected void initViews(ViewGroup rootView, LayoutInflater inflater) {
        // Without this feature neither the bus nor the retry listener is wired.
        CommonAssembleFeature assembleFeature = (CommonAssembleFeature) mAssembleLayout.findFeature(CommonAssembleFeature.class);
        if (assembleFeature != null) {
            assembleFeature.setEventBus(mBus);
            assembleFeature.setOnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //强制刷新
                    shouldRefresh = true;
                    // Setting the flag first lets loadPage pass its check even after an earlier
                    // fetch cleared it.
                    loadPage();
                }
            });
        }
    }

    // 以下是统一埋点

    public String getPageSpm() {
        return pageSpm;
    }

    protected void initDiagnose() {
        // Example: positionId "12" with an empty pageId gives "page_roc_positionId_12".
        dpathName = "page_roc";
        if (!TextUtils.isEmpty(positionId)) {
            dpathName += "_positionId_" + positionId;
        }
        if (!TextUtils.isEmpty(pageId)) {
            dpathName += "_pageId_" + pageId;
        }
        TLog.logd("module_roc", dpathName, "pageUrl: " + url);
    }

    @Subscribe
    public void onEvent(RocEvent event) {
        handleRocEvent(event);
    }

    @Override
    public void onRenderCompleted() {

    }
}
