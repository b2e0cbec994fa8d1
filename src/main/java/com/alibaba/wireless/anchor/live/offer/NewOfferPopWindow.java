/*
 * Shows the anchor's offer list in a bottom popup with pull-to-refresh paging, and acts on taps
 * made on each list item. getDomainModel builds an OfferListModel around one mtop request, once.
 * The page number sits in two places in that request: a top-level "page" entry and the "params"
 * JSON. refresh, showPackage and formatLoadMoreMtopApi set both before data loads. Item taps
 * arrive as ClickEvents and are routed by view id to send, seckill, pin-to-top, record and
 * recommend actions. After each load that is not the last page, the pinned item held in mOfferItem
 * is put back at the head of the list.
 */
package com.alibaba.wireless.anchor.live.offer;

import android.content.Context;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.past.ArtcLiveActivityPast;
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
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslatorKt;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.NetDataListenerAdapter;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.livecore.view.popwindow.BaseMVVMWindow;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.util.POJOBuilder;
import com.alibaba.wireless.mvvm.view.MvvmLinearLayoutManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;
import com.taobao.uikit.feature.view.TRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class NewOfferPopWindow extends BaseMVVMWindow {

    private static String lastStartRecordOfferId = "";
    private static long lastStartRecordTime;

    /**
     * Built lazily by getDomainModel. refresh, the CommonAssembleEvent and DataErrorEvent
     * handlers, and the end of setOfferTop(OfferItem) call it without a null check, so they rely
     * on getDomainModel having run first.
     */
    private OfferListModel homeModel;

    /**
     * feedId and liveId are stored by showPackage and read only by the seckill-cancel request. The
     * other requests read their ids from LiveDataManager instead.
     */
    private String feedId;
    private String liveId;
    private Context mContext;
    private GroupOnSalePopWindow groupOnSalePopWindow;
    private FlashSalePopWindow flashSalePopWindow;
    private String loginId;
    /**
     * Offer pinned through setTopOfferId. It is reinserted at index 0 after each load that is not
     * the last page.
     */
    private OfferItem mOfferItem;

    public NewOfferPopWindow(Context context) {
        super(context);
        mContext = context;
        // Anchors the window to the bottom-left corner at full width and a fixed height of 520 dp.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = AndroidUtils.dipToPixel(520f);
        getWindow().setAttributes(lp);
    }


    @Override
    public View onCreateContentView() {
        View view = executeBinding(R.layout.goods_pop_list);
        TRecyclerView mGoodsList = view.findViewById(R.id.live_goods_list);
        ImageView btBackTop = view.findViewById(R.id.bt_back_top);
        // The back-to-top button reloads page 1 as well as scrolling to the top, so the user sees
        // fresh data and not only the first cached rows.
        btBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                mGoodsList.smoothScrollToPosition(0);
                btBackTop.setVisibility(View.GONE);
            }
        });

        mGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles with row 0 fully visible, the button is hidden. The cast
                // assumes the list uses MvvmLinearLayoutManager.
                int endFullyVisible = ((MvvmLinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (endFullyVisible == 0) {
                    btBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward later rows, so the button appears.
                // dy of 0 hides it. A negative dy leaves it as it is.
                if (dy > 0) {
                    btBackTop.setVisibility(View.VISIBLE);
                } else if (dy == 0) {
                    btBackTop.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    protected IDomainModel getDomainModel() {
        // The model and its request are created only on the first call and reused afterwards. The
        // top-level "page" is stored as a Long because formatLoadMoreMtopApi casts it back to
        // Long. The params JSON carries the same page and a page size of 10.
        if (homeModel == null) {
            MtopApi mtopApi = new MtopApi();
            mtopApi.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
            mtopApi.VERSION = "2.0";
            mtopApi.NEED_SESSION = false;
            mtopApi.NEED_ECODE = false;
            mtopApi.put("cid", "liveAnchorOfferList:liveAnchorOfferList");
            mtopApi.put("methodName", "execute");
            JSONObject params = new JSONObject();
            params.put("pageSize", 10);
            // The "liveId" key gets getId() and the "feedId" key gets getLiveId(). putParam and
            // the seckill JS payload use the same mapping.
            params.put("liveId", LiveDataManager.getInstance().getId());
            params.put("feedId", LiveDataManager.getInstance().getLiveId());
            params.put("page", 1);
            mtopApi.put("params", params);
            mtopApi.put("page", 1L);
            mtopApi.put("pageSize", 10);
            mtopApi.responseClass = OfferListResponse.class;
            homeModel = new OfferListModel(mtopApi);
        }
        return homeModel;
    }

    /**
     * Replaces the whole params JSON with a fresh one for the given page. The ids are read again
     * from LiveDataManager on each call, so they follow the current live session.
     */
    private void putParam(MtopApi mtopApi, long page) {
        JSONObject params = new JSONObject();
        params.put("pageSize", 10);
        params.put("liveId", LiveDataManager.getInstance().getId());
        params.put("feedId", LiveDataManager.getInstance().getLiveId());
        params.put("page", page);
        mtopApi.put("params", params);
    }

    @Override
    protected void loadData(boolean isLoading) {
        super.loadData(isLoading);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final ClickEvent event) {
        // The handler is chosen by the tapped view's id. Every branch casts the item data to
        // OfferItem, so only clicks from offer rows are expected here.
        if (event.getSource().getId() == R.id.live_goods_send) {
            LiveAnchorLogManager.getInstance().activeTrackAction("1101", "sendOffer");
            final LiveOfferData.Offer item = ((OfferItem) event.getItemData()).offer;
            // Analytics for the send tap are recorded only when the offer is non-null. The outcome
            // toast and tracking come from pushOffer's callbacks.
            pushOffer(item);
            if (item != null) {
                HashMap<String, String> argsMap = AnchorAnalytics.getCommonArgs();
                argsMap.put("offerId", item.offerId);
                AnchorAnalytics.pageButtonClick("LiveRoomSendOffer", argsMap);
            }
        } else if (event.getSource().getId() == R.id.flash_sale) {

            LiveOfferData.Offer offer = ((OfferItem) event.getItemData()).offer;

            // The same button works as a toggle: an offer already in seckill is cancelled, and any
            // other offer tries to start one.
            if (offer.isSeckilling()) {
                LiveAnchorLogManager.getInstance().activeTrackAction("1104", "cancelSeckill");
                AnchorBusiness.seckillEnd(offer.offerId, offer.activityId, feedId, liveId, new NetDataListenerAdapter() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // Success needs four things: API success, result success, non-null data,
                        // and the inner data reporting success. Only then does the popup close.
                        // Otherwise the server's errorMsg is shown and tracked if present. If it
                        // is absent, a generic failure toast is shown.
                        if (netResult.isApiSuccess() && netResult.isSuccess() && netResult.data != null && ((DelSecKillResponse) netResult.data).data != null && ((DelSecKillResponse) netResult.data).data.success()) {
                            ToastUtil.showToast("取消秒杀成功");
                            NewOfferPopWindow.this.dismiss();
                            LiveAnchorLogManager.getInstance().activeTrackAction("1104", "cancelSeckillSuccess");
                        } else if (netResult.data != null && ((DelSecKillResponse) netResult.data).data != null

                                && !TextUtils.isEmpty(((DelSecKillResponse) netResult.data).data.errorMsg())) {
                            ToastUtil.showToast(((DelSecKillResponse) netResult.data).data.errorMsg());
                            HashMap<String, String> errorParam = new HashMap<>();
                            errorParam.put("errorMsg", ((DelSecKillResponse) netResult.data).data.errorMsg());
                            LiveAnchorLogManager.getInstance().activeErrorTrackAction("1104", "cancelSeckillFailed", errorParam);
                        } else {
                            ToastUtil.showToast("取消秒杀失败");
                        }
                    }
                });
            } else {

                LiveAnchorLogManager.getInstance().activeTrackAction("1100", "launchSeckill");

                // A seckill can start only when the offer allows it and no other offer is in
                // seckill. The popup is dismissed first, and the host activity's pop frame then
                // refreshes its bitmap cache.
                if (offer.canSeckill && !offer.isOtherSeckilling()) {

                    LiveAnchorLogManager.getInstance().activeTrackAction("1100", "launchSeckillSuccess");


                    dismiss();
                    // Three host activity types are handled, each reaching its pop frame by a
                    // different path. With any other context, only the dismiss takes effect.
                    if (mContext instanceof ArtcLiveActivity){
                        ((ArtcLiveActivity) mContext).getMainFragment().getPopFrame().updateBitmapCache();
                        LiveOfferData.Offer offer1 = ((OfferItem) event.getItemData()).offer;
                        JSONObject body = new JSONObject();
                        // Serialising the offer to a string and parsing it back gives a
                        // JSONObject. The offer is then nested as an object, not a string, in the
                        // payload posted to the WindVane JS side.
                        body.put("offerInfo", JSONObject.parseObject(JSONObject.toJSON(offer1).toString()));
                        body.put("liveId", LiveDataManager.getInstance().getId());
                        body.put("feedId", LiveDataManager.getInstance().getLiveId());
                        WVStandardEventCenter.postNotificationToJS("live_global_event_seckill_pop", body.toJSONString());
                    }else if(mContext instanceof ArtcLiveActivityPast){
                        ((ArtcLiveActivityPast) mContext).getMainFragment().getPopFrame().updateBitmapCache();
                        LiveOfferData.Offer offer1 = ((OfferItem) event.getItemData()).offer;
                        JSONObject body = new JSONObject();
                        body.put("offerInfo", JSONObject.parseObject(JSONObject.toJSON(offer1).toString()));
                        body.put("liveId", LiveDataManager.getInstance().getId());
                        body.put("feedId", LiveDataManager.getInstance().getLiveId());
                        WVStandardEventCenter.postNotificationToJS("live_global_event_seckill_pop", body.toJSONString());
                    }
                    else if(mContext instanceof AsstArtcLiveActivity){
                        ((AsstArtcLiveActivity) mContext).orientationManage.frame.getPopFrame().updateBitmapCache();
                        LiveOfferData.Offer offer1 = ((OfferItem) event.getItemData()).offer;
                        JSONObject body = new JSONObject();
                        body.put("offerInfo", JSONObject.parseObject(JSONObject.toJSON(offer1).toString()));
                        body.put("liveId", LiveDataManager.getInstance().getId());
                        body.put("feedId", LiveDataManager.getInstance().getLiveId());
                        WVStandardEventCenter.postNotificationToJS("live_global_event_seckill_pop", body.toJSONString());
                    }

                } else {
                    ToastUtil.showToast("当前商品无法发起秒杀");
                    LiveAnchorLogManager.getInstance().activeErrorTrackAction("1100", "launchSeckillFailed");
                }
            }
        } else if (event.getSource().getId() == R.id.top) {
            LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOffer");
            LiveOfferData.Offer offer = ((OfferItem) event.getItemData()).offer;
            // Pins the tapped offer using the session's feed id from LiveDataManager.
            setOfferTop(LiveDataManager.getInstance().getLiveId(), offer);
        } else if (event.getSource().getId() == R.id.record_video_tv) {
            LiveAnchorLogManager.getInstance().activeTrackAction("1102", "recordExplanation");

            LiveOfferData.Offer item = ((OfferItem) event.getItemData()).offer;
            // The recording itself is handled by whoever subscribes to ClickRecordVideoEvent on
            // the default bus. This window only posts the event, logs it and closes.
            EventBus.getDefault().post(new ClickRecordVideoEvent(item));

            HashMap<String, String> argsMap = AnchorAnalytics.getCommonArgs();
            if (item != null) {
                argsMap.put("offerId", item.offerId);
            }
            AnchorAnalytics.pageButtonClick("LiveRoomExplainOffer", argsMap);
            dismiss();
        } else if (event.getSource().getId() == R.id.recommend) {
            final LiveOfferData.Offer offer = ((OfferItem) event.getItemData()).offer;
            LiveAnchorLogManager.getInstance().activeTrackAction("1010", "recommendOffer");
            AnchorBusiness.recommendOffer(offer.offerId, new NetDataListenerAdapter() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    super.onDataArrive(netResult);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("offerId", offer.offerId);

                    // Counted as success only when errCode equals "SUCCESS" in any letter case and
                    // the response model is true. Any other result takes the failure toast.
                    if ("SUCCESS".equalsIgnoreCase(netResult.errCode) &&
                            ((RecommendOfferResponse) netResult.data).getData().model) {
                        ToastUtil.showToast("上推荐成功");
                        LiveAnchorLogManager.getInstance().activeTrackAction("1010", "recommendOfferSuccess", params);
                    } else {
                        LiveAnchorLogManager.getInstance().activeErrorTrackAction("1010", "recommendOfferFailed", params);
                        ToastUtil.showToast("上推荐失败");
                    }
                }
            });
        }
    }

    /**
     * Asks FcSdk to pin the offer for the given live. On success the list reloads from page 1, so
     * the server's new order is shown.
     */
    private void setOfferTop(String liveId, final LiveOfferData.Offer offer) {

        FcSdk.setOfferTop(liveId, offer.offerId, new NetDataListener() {
            @Override
            public void onProgress(String s, int i, int i1) {

            }

            @Override
            public void onDataArrive(NetResult netResult) {
                // Three outcomes: a null result or null data gives a generic system-error toast.
                // An FC success reloads the list and logs. Any other result shows and tracks the
                // FC error message.
                if(netResult != null && netResult.data != null){
                    if (FcDataTranslatorKt.isFcSuccess(netResult)) {
                        NewOfferPopWindow.this.refresh();
                        ToastUtil.showToast("置顶成功");
                        HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
                        // The success tracking with offerId runs only for a non-null offer. The
                        // page-button click is recorded either way.
                        if (offer != null) {
                            commonArgs.put("offerId", offer.offerId);
                            LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOfferSuccess", commonArgs);
                        }
                        AnchorAnalytics.pageButtonClick("LiveAnchorRoomOfferTopClick", commonArgs);
                    } else {
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("errorMsg", FcDataTranslatorKt.fcErrorMsg(netResult));
                        params.put("offerId", offer.offerId);
                        LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOfferFailed", params);
                        ToastUtil.showToast(FcDataTranslatorKt.fcErrorMsg(netResult));
                    }
                }else {
                    ToastUtil.showToast("系统异常！");
                    HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
                    if (offer != null) {
                        commonArgs.put("offerId", offer.offerId);
                        LiveAnchorLogManager.getInstance().activeTrackAction("1106", "topOfferFailed", commonArgs);
                    }
                }
            }
        });

    }

    private void pushOffer(final LiveOfferData.Offer item) {
        AnchorBusiness.pushOffer(LiveDataManager.getInstance().getLiveId(), String.valueOf(item.offerId), new ILiveNetworkListener<AliLiveSendData>() {
            @Override
            public void onError(AliLiveSendData aliLiveSendData) {
                // A null resultModel means no server detail is available, so a generic
                // send-failure toast is shown. Otherwise the server's errorMsg is shown and logged
                // together with the offer id.
                if (aliLiveSendData.resultModel == null) {
                    ToastUtil.showToast("发送失败");
                    LiveAnchorLogManager.getInstance().activeErrorTrackAction("1101", "sendOfferFailed");
                } else {
                    ToastUtil.showToast(aliLiveSendData.errorMsg);
                    HashMap<String, String> params = new HashMap<>();
                    if (item != null) {
                        params.put("offerId", item.offerId);
                    }
                    params.put("errorMsg", aliLiveSendData.errorMsg);
                    LiveAnchorLogManager.getInstance().activeErrorTrackAction("1101", "sendOfferFailed", params);
                }
            }

            @Override
            public void onSuccess(AliLiveSendData aliLiveSendData) {
                ToastUtil.showToast("发送成功");
                NewOfferPopWindow.this.dismiss();
                if (item != null) {
                    HashMap<String, String> paramsSuccess = AnchorAnalytics.getCommonArgs();
                    if (item != null) {
                        paramsSuccess.put("offerId", item.offerId);
                    }
                    LiveAnchorLogManager.getInstance().activeTrackAction("1101", "sendOfferSuccess", paramsSuccess);
                    AnchorAnalytics.pageButtonClick("LiveRoomlistOfferAgainClick", paramsSuccess);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final DragToRefreshFeatureEvent event) {
        // Pull-down reloads page 1. Pulling past the end asks the base window to load the next
        // page.
        switch (event.getAction()) {
            case REFRESH:
                refresh();
                break;
            case LOAD_MORE:
                loadMore();
                break;
            default:
                break;
        }
    }

    /**
     * Sets page 1 in both places and clears isLastPage before loading. The CommonAssembleEvent
     * handler reads that flag after the load.
     */
    public void refresh() {
        homeModel.getApi().put("page", 1L);
        putParam(homeModel.getApi(), 1L);
        homeModel.isLastPage = false;
        loadData(false);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event) {
        // After a first or further page loads: an empty model shows the no-data state. On the last
        // page, the footer is told there is no more data. Otherwise the pin is reapplied and the
        // footer reset. RETRY reloads with the loading indicator.
        if (event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD || event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD_MORE) {
            if (homeModel.isNoData()) {
                homeModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
            } else {
                if (homeModel.isLastPage) {
                    homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
                    // The page is parsed from its string form. The "no more data" toast is skipped
                    // when the only page is page 1. For example, reaching the end on page 3 shows
                    // the toast, while a list that fits on one page does not.
                    if (Long.parseLong(homeModel.getApi().get("page").toString()) != 1) {
                        ToastUtil.showToast("亲，没有更多数据了");
                    }

                } else {
                    setOfferTop(mOfferItem);
                    homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
                }
            }
        } else if (event.getAction().equals(CommonAssembleEvent.Action.RETRY)) {
            loadData(true);
        }
    }

    @Override
    protected void formatLoadMoreMtopApi(MtopApi mtopApi) {
        long page = (Long) mtopApi.get("page");
        page++;
        mtopApi.put("page", page);
        putParam(mtopApi, page);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataErrorEvent event) {
        // Any data error is shown as the empty state.
        homeModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    /**
     * Stores the ids used for seckill cancel, then shows the window and loads with the indicator.
     * If the model already exists, the request is reset to page 1 and its top-level id entries are
     * overwritten. On the very first show, getDomainModel's defaults are used, with no
     * streamerLoginId entry.
     */
    public void showPackage(String loginId, String liveId, String feedId) {
        this.loginId = loginId;
        this.liveId = liveId;
        this.feedId = feedId;
        if (homeModel != null) {
            homeModel.getApi().put("page", 1L);
            homeModel.getApi().put("streamerLoginId", loginId);
            homeModel.getApi().put("liveId", liveId);
            homeModel.getApi().put("feedId", feedId);
            putParam(homeModel.getApi(), 1L);
            homeModel.isLastPage = false;
        }

        show();
        loadData(true);
    }

    public void setTopOfferId(OfferItem offerItem) {
        // Clearing a pin that existed reloads from page 1, so the highlighted row disappears.
        // Setting a new pin does not reload here; it takes effect on the next load through
        // setOfferTop(mOfferItem).
        if (mOfferItem != null && offerItem == null) {
            refresh();
        }
        mOfferItem = offerItem;

    }

    /**
     * With a null item, this only posts RESET. Otherwise it removes the pinned offer's own row and
     * any row marked with the pin colour "#E7E5FF". The pinned item is then marked with that
     * colour and inserted at index 0.
     */
    public void setOfferTop(OfferItem offerItem) {
        if (offerItem != null) {
            //取消其他的置顶
            try {
                if (homeModel != null && homeModel.list != null && homeModel.list.list != null) {
                    List list = homeModel.list.list.get();
                    if (list != null && list.size() > 0) {
                        // The loop runs backwards so that remove(i) never shifts rows that have
                        // not been visited yet. For example, [A, B(pinned colour), C] with C
                        // pinned removes C, then B, leaving [A]. The insert then gives [C, A].
                        for (int i = list.size() - 1; i >= 0; i--) {
                            ViewModelPOJO viewModelPOJO = (ViewModelPOJO) list.get(i);
                            OfferItem item = (OfferItem) viewModelPOJO.getPojo();
                            if (item.offer.offerId.equals(offerItem.offer.offerId)) {
                                homeModel.list.list.remove(i);
                            } else if ("#E7E5FF".equals(item.offer.bgColor)) {
                                homeModel.list.list.remove(i);
                            }
                        }
                    }
                    offerItem.offer.bgColor = "#E7E5FF";
                    homeModel.list.list.add(0, POJOBuilder.build(offerItem));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
    }


}
