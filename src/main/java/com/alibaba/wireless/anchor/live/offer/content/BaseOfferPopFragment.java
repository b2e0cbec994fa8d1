/*
 * Shows a paged offer list for a live-stream anchor in a pop panel, and handles the buttons on
 * each row. getDomainModel builds one OfferListModel whose MtopApi starts at page 1 with page size
 * 10. refresh, showPackage and formatLoadMoreMtopApi each rewrite the top-level "page" and the
 * nested "params" JSON together, so the two stay in step. Row clicks arrive as EventBus
 * ClickEvents and are routed by the clicked view id to send, flash-sale, pin, record-video or
 * recommend requests, whose callbacks toast, log and in some cases close the panel through the
 * host's IOfferPopFunction. Load events check for empty or last-page results, and on other pages
 * put the pinned offer back on top.
 */
package com.alibaba.wireless.anchor.live.offer.content;

import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.ClickRecordVideoEvent;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.live.offer.model.OfferItem;
import com.alibaba.wireless.anchor.live.offer.model.OfferListModel;
import com.alibaba.wireless.anchor.live.offer.mtop.DelSecKillResponse;
import com.alibaba.wireless.anchor.live.offer.mtop.OfferListResponse;
import com.alibaba.wireless.anchor.live.offer.mtop.RecommendOfferResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveSendData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.NetDataListenerAdapter;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.util.POJOBuilder;
import com.alibaba.wireless.mvvm.view.MvvmLinearLayoutManager;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;
import com.taobao.uikit.feature.view.TRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * Abstract so that subclasses store the tab name, title and item count; getTabName feeds the
 * request and decides whether the top layout is hidden.
 */
public abstract class BaseOfferPopFragment extends BaseMVVMFragment {


    /**
     * Host callbacks for closing the panel and re-requesting tab info. When this is null,
     * dismissal only logs an error and no tab info is requested.
     */
    private IOfferPopFunction mOfferPopFunction;

    public void setOfferPopFunction(IOfferPopFunction offerPopFunction) {
        this.mOfferPopFunction = offerPopFunction;
    }

    @Override
    public View onCreateContentView() {
        View view = executeBinding(R.layout.goods_pop_list);
        ImageView btBackTop = (ImageView) view.findViewById(R.id.bt_back_top);
        TRecyclerView mGoodsList = view.findViewById(R.id.live_goods_list);
        // 通过RecyclerView的scrollListener控制btBackTop的显示，列表顶部完全可见时隐藏此view
        btBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 需要刷新商品
                refresh();
                // refresh just above reloads page 1, then the list scrolls to its first row; the
                // button hides at once instead of waiting for the scroll listener.
                mGoodsList.smoothScrollToPosition(0);
                btBackTop.setVisibility(View.GONE);
            }
        });
        mGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds only while the list is bound with an MvvmLinearLayoutManager.
                MvvmLinearLayoutManager layoutManager = (MvvmLinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    btBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll (positive dy) shows the button and an upward scroll leaves it
                // as it is. A zero delta, which RecyclerView also reports after a layout pass,
                // hides it.
                if (dy > 0) {
                    btBackTop.setVisibility(View.VISIBLE);
                } else if (dy == 0) {
                    btBackTop.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    private static long lastStartRecordTime = 0L;
    private static String lastStartRecordOfferId = "";

    /**
     * Built once by getDomainModel. refresh and the load-event handlers use it without a null
     * check, so getDomainModel must have run before them.
     */
    private OfferListModel homeModel;
    /**
     * Set the first time an empty result triggers a reload and never cleared, so an empty tab
     * reloads at most once per fragment instance.
     */
    private boolean mEmptyReloaded;
    private String loginId;
    /**
     * liveId and feedId are stored by showPackage and are passed only to the flash-sale cancel
     * request; the list request reads its ids from LiveDataManager instead.
     */
    private String liveId;
    private String feedId;

    @Override
    protected IDomainModel getDomainModel() {
        // Built lazily on the first call and reused afterwards, so the tab name is read only once
        // here.
        if (homeModel == null) {
            MtopApi api = new MtopApi();
            api.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
            api.VERSION = "2.0";
            api.NEED_SESSION = false;
            api.NEED_ECODE = false;
            api.put("cid", "liveAnchorOfferList:liveAnchorOfferList");
            api.put("methodName", "execute");
            // Paging is sent twice: page and pageSize at the top level, and again inside this
            // params JSON, which also carries the live, feed and tab values.
            JSONObject params = new JSONObject();
            params.put("pageSize", 10);
            params.put("liveId", LiveDataManager.getInstance().getId());
            params.put("feedId", LiveDataManager.getInstance().getLiveId());
            params.put("page", 1);
            // The tab name goes in here even when it is null or empty; putParam, used for every
            // later page, leaves it out in that case.
            params.put("tabName", getTabName());
            api.put("params", params);
            api.put("page", 1L);
            api.put("pageSize", 10);
            api.responseClass = OfferListResponse.class;
            homeModel = new OfferListModel(api);
            // homeModel is already assigned at this point, so hideTopLayout can reach it.
            hideTopLayout();
        }

        return homeModel;

    }

    /**
     * Replaces the nested params JSON for the given page, while callers set the top-level page
     * themselves. For page 3 the params become pageSize 10, page 3, the current live and feed ids,
     * and tabName only if the tab name is non-empty.
     */
    private void putParam(MtopApi api, long page) {
        JSONObject params = new JSONObject();
        params.put("pageSize", 10);
        params.put("liveId", LiveDataManager.getInstance().getId());
        params.put("feedId", LiveDataManager.getInstance().getLiveId());
        params.put("page", page);
        if (!TextUtils.isEmpty(getTabName())) {
            params.put("tabName", getTabName());
        }
        api.put("params", params);
    }

    @Override
    protected void loadData(boolean isCache) {
        super.loadData(isCache);

    }

    /**
     * Item count the host reports for this tab; a non-zero count makes an empty result reload once
     * before the no-data state is shown.
     */
    public abstract int getTabNum();

    public abstract void setTabNum(int tabNum);

    public abstract String getTitle();

    public abstract void setTitle(String title);

    /**
     * Sent as tabName in the list request; the value "all" keeps the top layout visible.
     */
    public abstract String getTabName();

    public abstract void setTabName(String tabName);


    /**
     * Routes row button clicks by the clicked view's id. Each branch casts the row data to
     * OfferItem, so every clickable row must carry one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent clickEvent) {
        // Sends the offer card to the live room with its subject, image, link, id and lowest
        // price. The click analytics below fire as soon as the request is issued, not when it
        // completes.
        if (clickEvent.getSource().getId() == R.id.live_goods_send) {
            LiveAnchorLogManager.getInstance().activeTrackAction("1101", "recommendOffer");
            LiveOfferData.Offer item = ((OfferItem) clickEvent.getItemData()).offer;
            AnchorBusiness.sendOffer(LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getTopic(),
                item.subject, item.image, item.detailUrl, item.offerId + "", item.minPrice, new ILiveNetworkListener<AliLiveSendData>() {
                    @Override
                    public void onError(AliLiveSendData baseModel) {
                        // With no resultModel a generic failure toast is shown; otherwise the
                        // server's error message is shown and logged together with the offer id.
                        if (baseModel.resultModel == null) {
                            ToastUtil.showToast("发送失败");
                            LiveAnchorLogManager.getInstance().activeTrackAction("1101", "recommendOfferFailed");
                        } else {
                            ToastUtil.showToast(baseModel.resultModel.errorMsg);
                            HashMap<String, String> logMap = new HashMap<>();
                            if (item != null){
                                logMap.put("offerId",item.offerId);
                            }
                            logMap.put("errorMsg",baseModel.resultModel.errorMsg);
                            LiveAnchorLogManager.getInstance().activeTrackAction("1101", "recommendOfferFailed", logMap);
                        }

                    }

                    @Override
                    public void onSuccess(AliLiveSendData aliLiveSendData) {
                        ToastUtil.showToast("发送成功");
                        // The panel closes only on success, so a failed send leaves the list open
                        // for another try.
                        dismissWithCheckState();
                        if (item != null) {
                            HashMap<String, String> uTPageProperties1 = AnchorAnalytics.getCommonArgs();
                            if (item != null) {
                                uTPageProperties1.put("offerId", item.offerId);
                            }
                            LiveAnchorLogManager.getInstance().activeTrackAction("1101", "recommendOfferSuccess", uTPageProperties1);
                            AnchorAnalytics.pageButtonClick("LiveRoomlistOfferAgainClick", uTPageProperties1);
                        }
                    }
                });
            if (item != null) {
                HashMap<String, String> uTPageProperties = AnchorAnalytics.getCommonArgs();
                uTPageProperties.put("offerId", item.offerId);
                AnchorAnalytics.pageButtonClick("LiveRoomSendOffer", uTPageProperties);
            }
        } else if (clickEvent.getSource().getId() == R.id.flash_sale) {
            LiveOfferData.Offer item = ((OfferItem) clickEvent.getItemData()).offer;
            if (item.isSeckilling()) {
                LiveAnchorLogManager.getInstance().activeTrackAction("1104", "cancelSeckill");
                // Uses the liveId and feedId fields stored by showPackage, so showPackage must
                // have run for them to hold values.
                AnchorBusiness.seckillEnd(item.offerId, item.activityId, feedId, this.liveId, new NetDataListenerAdapter() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // Success needs the API call, the result and the nested response data all
                        // to report success. Otherwise the server's error message is shown if it
                        // has one, else a generic failure toast.
                        if (netResult.isApiSuccess() && netResult.isSuccess()
                            && netResult.data != null
                            && ((DelSecKillResponse) netResult.data).data != null
                            && ((DelSecKillResponse) netResult.data).data.success()) {
                            ToastUtil.showToast("取消秒杀成功");
                            dismissWithCheckState();
                            LiveAnchorLogManager.getInstance().activeTrackAction("1104", "cancelSeckillSuccess");
                        } else if (netResult.data != null
                            && ((DelSecKillResponse) netResult.data).data != null
                            && !TextUtils.isEmpty(((DelSecKillResponse) netResult.data).data.errorMsg())) {
                            ToastUtil.showToast(((DelSecKillResponse) netResult.data).data.errorMsg());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("errorMsg",((DelSecKillResponse) netResult.data).data.errorMsg());
                            LiveAnchorLogManager.getInstance().activeErrorTrackAction("1104", "cancelSeckillFailed", map);
                        } else {
                            ToastUtil.showToast("取消秒杀失败");
                        }
                    }
                });
            } else {
                LiveAnchorLogManager.getInstance().activeTrackAction("1100", "launchSeckill");
                // A flash sale starts only if the offer allows it and no other offer is running
                // one. The panel then closes and the offer is handed to the web layer as a JS
                // notification.
                if (item.canSeckill && !item.isOtherSeckilling()) {
                    LiveAnchorLogManager.getInstance().activeTrackAction("1100", "launchSeckillSuccess");
                    dismissWithCheckState();
                    // Both host activity types refresh the pop frame's bitmap cache and post the
                    // same payload. With any other context nothing is posted, although the panel
                    // has already closed.
                    if (mContext instanceof ArtcLiveActivity) {
                        ((ArtcLiveActivity) mContext).getMainFragment().getPopFrame().updateBitmapCache();
                        LiveOfferData.Offer offer = ((OfferItem) clickEvent.getItemData()).offer;
                        JSONObject originParams = new JSONObject();
                        // offerInfo goes in as a nested JSONObject built from the offer's fields,
                        // so toJSONString below writes it out as an object.
                        originParams.put("offerInfo", JSONObject.parseObject(JSONObject.toJSON(offer).toString()));
                        originParams.put("liveId", LiveDataManager.getInstance().getId());
                        originParams.put("feedId", LiveDataManager.getInstance().getLiveId());
                        WVStandardEventCenter.postNotificationToJS("live_global_event_seckill_pop", originParams.toJSONString());
                    } else if (mContext instanceof AsstArtcLiveActivity) {
                        ((AsstArtcLiveActivity) mContext).orientationManage.frame.getPopFrame().updateBitmapCache();
                        LiveOfferData.Offer offer = ((OfferItem) clickEvent.getItemData()).offer;
                        JSONObject originParams = new JSONObject();
                        originParams.put("offerInfo", JSONObject.parseObject(JSONObject.toJSON(offer).toString()));
                        originParams.put("liveId",LiveDataManager.getInstance().getId());
                        originParams.put("feedId",LiveDataManager.getInstance().getLiveId());
                        WVStandardEventCenter.postNotificationToJS("live_global_event_seckill_pop", originParams.toJSONString());
                    }
                } else {
                    ToastUtil.showToast("当前商品无法发起秒杀");
                    LiveAnchorLogManager.getInstance().activeErrorTrackAction("1100", "launchSeckillFailed");
                }
            }
        } else if (clickEvent.getSource().getId() == R.id.top) {
            // Pins the offer using LiveDataManager's live id; success is judged by errCode
            // "SUCCESS", with case ignored.
            LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOffer");
            // 置顶
            String liveId = LiveDataManager.getInstance().getLiveId();
            LiveOfferData.Offer offer = ((OfferItem) clickEvent.getItemData()).offer;
            // 发起置顶
            AnchorBusiness.liveOfferServiceSetTop(liveId, offer.offerId, new NetDataListenerAdapter() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    super.onDataArrive(netResult);
                    if ("SUCCESS".equalsIgnoreCase(netResult.errCode)) {
                        //  置顶成功，触发刷新列表
                        BaseOfferPopFragment.this.refresh();
                        // refresh just above reloads page 1. When that load arrives, the load
                        // handler re-inserts whichever offer setTopOfferId last supplied.
                        ToastUtil.showToast("置顶成功");
                        HashMap<String,String> uTPageProperties = AnchorAnalytics.getCommonArgs();
                        if (offer != null){
                            uTPageProperties.put("offerId",offer.offerId);
                            LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOfferSuccess", uTPageProperties);
                        }
                        AnchorAnalytics.pageButtonClick("LiveAnchorRoomOfferTopClick", uTPageProperties);
                    } else {
                        // The error map stays empty when there is no error description, but the
                        // failure is still logged.
                        HashMap<String,String> errorMap = new HashMap<>();
                        if (!TextUtils.isEmpty(netResult.errDescription)) {
                            ToastUtil.showToast(netResult.errDescription);
                            errorMap.put("errorMsg",netResult.errDescription);
                            errorMap.put("offerId",offer.offerId);
                        }
                        LiveAnchorLogManager.getInstance().activeErrorTrackAction("1106", "topOfferFailed", errorMap);

                    }
                }
            });
        } else if (clickEvent.getSource().getId() == R.id.record_video_tv) {
            LiveAnchorLogManager.getInstance().activeTrackAction("1102", "recordExplanation");
            LiveOfferData.Offer offer = ((OfferItem) clickEvent.getItemData()).offer;
            // Hands the offer to whatever is subscribed on the default EventBus for recording the
            // explanation video; the panel then closes.
            EventBus.getDefault().post(new ClickRecordVideoEvent(offer));
            HashMap<String,String> uTPageProperties1 = AnchorAnalytics.getCommonArgs();
            if (offer != null){
                uTPageProperties1.put("offerId",offer.offerId);
            }
            AnchorAnalytics.pageButtonClick("LiveRoomExplainOffer", uTPageProperties1);
            dismissWithCheckState();
        } else if (clickEvent.getSource().getId() == R.id.recommend) {
            LiveOfferData.Offer item = ((OfferItem) clickEvent.getItemData()).offer;
            LiveAnchorLogManager.getInstance().activeTrackAction("1010", "recommendOffer");
            AnchorBusiness.recommendOffer(item.offerId, new NetDataListenerAdapter() {
                @Override
                public void onDataArrive(final NetResult netResult) {
                    super.onDataArrive(netResult);
                    HashMap<String, String> logMap = new HashMap<>();
                    logMap.put("offerId",item.offerId);
                    // Success needs errCode "SUCCESS" and a true model flag in the
                    // RecommendOfferResponse. The panel stays open either way.
                    if ("SUCCESS".equalsIgnoreCase(netResult.errCode) &&
                        ((RecommendOfferResponse) netResult.data).getData().model) {
                        ToastUtil.showToast("上推荐成功");
                        LiveAnchorLogManager.getInstance().activeTrackAction("1010", "recommendOfferSuccess", logMap);
                    } else {
                        LiveAnchorLogManager.getInstance().activeErrorTrackAction("1010", "recommendOfferFailed", logMap);
                        ToastUtil.showToast("上推荐失败");
                    }
                }
            });
        }
    }


    /**
     * Closing goes through the host callback; without one, only an error is logged and the panel
     * stays up.
     */
    private void dismissWithCheckState() {
        if (mOfferPopFunction != null) {
            mOfferPopFunction.dismiss();
        } else {
            TaoLog.Loge(TAG,"dismiss offer error,function is null ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent dragToRefreshFeatureEvent) {
        // Pull-down reloads page 1 and also asks the host for fresh tab info; pull-up loads the
        // next page.
        switch (dragToRefreshFeatureEvent.getAction()) {
            case REFRESH:
                refresh(true);
                break;
            case LOAD_MORE:
                loadMore();
                break;
        }
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * Resets paging to page 1 in both the top-level field and params, clears isLastPage, then
     * loads with isCache false. When requestTagInfo is true, it first asks the host to re-request
     * tab info.
     */
    public void refresh(boolean requestTagInfo) {
        if (mOfferPopFunction != null && requestTagInfo) {
            mOfferPopFunction.requestTabInfo();
        }
        this.homeModel.getApi().put("page", 1L);
        putParam(this.homeModel.getApi(), 1L);
        homeModel.isLastPage = false;
        loadData(false);
    }

    public void hideTopLayout() {
        // Hidden on every tab except "all"; a null tab name also hides it.
        if (!"all".equals(getTabName())) {
            this.homeModel.hideTopLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent commonAssembleEvent) {
        // Runs after each first-page or next-page load. The last page posts NO_MORE_DATA; any
        // other non-empty page re-pins the top offer and resets the refresh state. RETRY reloads
        // with isCache true.
        if (commonAssembleEvent.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD || commonAssembleEvent.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD_MORE) {
            if (homeModel.isNoData()) {
                // An empty result of a tab whose count says it holds offers reloads once. A tab
                // with no offers, and a result still empty after that reload, show the no-data
                // state instead.
                if (getTabNum() != 0 && !mEmptyReloaded) {
                    mEmptyReloaded = true;
                    refresh();
                } else {
                    homeModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
                }
            } else if (homeModel.isLastPage) {
                homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
                // The no-more-data toast is skipped on page 1. For example, if page 3 is the last
                // page the toast shows, but a page-1 result that is also the last page stays
                // quiet.
                if (Long.parseLong(homeModel.getApi().get("page").toString()) != 1) {
                    ToastUtil.showToast("亲，没有更多数据了");
                }
            }else{
                setOfferTop(this.mOfferItem);
                homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
            }
        } else if (commonAssembleEvent.getAction().equals(CommonAssembleEvent.Action.RETRY)) {
            loadData(true);
        }
    }

    @Override
    protected void formatLoadMoreMtopApi(MtopApi api) {
        // Advances one page: with the top-level page at 2, both it and params become 3. The cast
        // needs page stored as a Long, which every put of "page" in this class does.
        long page = (long) api.get("page") + 1;
        api.put("page", page);
        putParam(api, page);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataErrorEvent dataErrorEvent) {
        // Any data error shows the no-data state, with no retry here.
        homeModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    /**
     * Stores the streamer, live and feed ids, writes them to the request's top level and resets
     * paging to page 1, then loads with isCache true. If the model is not built yet, only the
     * fields are stored before the load.
     */
    public void showPackage(String loginId, String liveId, String feedId) {
        this.loginId = loginId;
        this.liveId = liveId;
        this.feedId = feedId;
        if (homeModel != null) {
            this.homeModel.getApi().put("page", 1L);
            this.homeModel.getApi().put("streamerLoginId", loginId);
            this.homeModel.getApi().put("liveId", liveId);
            this.homeModel.getApi().put("feedId", feedId);
            putParam(this.homeModel.getApi(), 1L);
            homeModel.isLastPage = false;
        }
        loadData(true);
    }

    private static final String TAG = "BaseOfferPopFragment";
    private OfferItem mOfferItem;

    /**
     * Clearing a previously set pinned item reloads the list from page 1. Setting or replacing one
     * only stores it, to be pinned by the next load.
     */
    public void setTopOfferId(OfferItem offerItem) {
        if (mOfferItem != null && offerItem == null) {
            refresh();
        }
        this.mOfferItem = offerItem;
    }

    /**
     * Moves the given offer to index 0 with the highlight colour. Walking from the end keeps
     * indexes valid while removing both the row with the same offer id and any other row still
     * carrying that colour. With rows A, B (highlighted), C and offer C, the pass removes C then B
     * and re-adds C first, giving C, A. Exceptions are printed and swallowed, and the refresh
     * state is reset whenever a model exists.
     */
    public void setOfferTop(OfferItem offerItem) {
        try {
            if (offerItem != null && this.homeModel != null && this.homeModel.list != null && this.homeModel.list.list != null) {
                List<ViewModelPOJO> viewModelPOJOS = (List<ViewModelPOJO>) this.homeModel.list.list.get();
                if (viewModelPOJOS != null && viewModelPOJOS.size() > 0) {
                    for (int i = viewModelPOJOS.size() - 1; i >= 0; i--) {
                        OfferItem offer = (OfferItem)viewModelPOJOS.get(i).getPojo();
                        if (offer.offer.offerId.equals(offerItem.offer.offerId)){
                            this.homeModel.list.list.remove(i);
                        }else{
                            if ("#E7E5FF".equals(offer.offer.bgColor)){
                                this.homeModel.list.list.remove(i);
                            }
                        }
                    }
                }
                // The colour is set on the passed item itself, which is then wrapped as a new
                // view-model entry.
                offerItem.offer.bgColor = "#E7E5FF";
                this.homeModel.list.list.add(0, POJOBuilder.build(offerItem));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (homeModel == null)
            return;
        homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
    }
}
