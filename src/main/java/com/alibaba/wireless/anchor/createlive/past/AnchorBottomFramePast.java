/*
 * Builds and drives the bottom toolbar of the anchor's live room: product count, add product,
 * coupons, lottery, quick-sell and start buttons. onCreateView inflates the bar and wires clicks,
 * registers three views with RegistryManager, registers a "hideFragment" handler with EventCenter
 * and subscribes to EventBus; onDestroy undoes the last two. An InteractiveEvent of type 40000
 * marks the live as started, which unlocks the buttons that otherwise only show a toast. A
 * WeakHandler schedules the first-run guide popups, and message 30001 keeps the product count up
 * to date. The add-product screen is a Flutter fragment kept under one tag, shown or added on
 * demand and hidden when the "hideFragment" event arrives.
 */
package com.alibaba.wireless.anchor.createlive.past;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.tboot.event.Event;
import com.alibaba.tboot.event.EventCenter;
import com.alibaba.tboot.event.ExecuteThread;
import com.alibaba.wireless.anchor.assistant.mtop.FastAddOfferResponse;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.ShowAddOfferEvent;
import com.alibaba.wireless.anchor.frame.AnchorAddOfferDialogSheetFragment;
import com.alibaba.wireless.anchor.live.addoffer.AddOfferPopWindow;
import com.alibaba.wireless.anchor.live.coupon.CouponsPopWindow;
import com.alibaba.wireless.anchor.live.offer.NewOfferPopWindow;
import com.alibaba.wireless.anchor.live.offer.model.OfferItem;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.LivePreferences;
import com.alibaba.wireless.anchor.view.AnchorLotteryDialog;
import com.alibaba.wireless.anchor.view.LiveGuidePopupWindow;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiData;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiRequest;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiResponse;
import com.alibaba.wireless.compute.runtime.ui.ShowUICallBack;
import com.alibaba.wireless.compute.runtime.ui.ShowUIEvent;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.RegistryManager;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.taolive.sdk.utils.WeakHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

public class AnchorBottomFramePast extends AnchorBaseFramePast implements IHandler,
        View.OnClickListener {

    /**
     * Message code for the add-product guide, sent 2000 ms after the live starts.
     */
    private static final int SHOW_GUIDE = 1000;
    /**
     * Message code for the coupon guide, sent only after the first guide has been shown.
     */
    private static final int SHOW_COUPONS = 2000;
    /**
     * Tag shared by showAddOfferPackage and eventHandler so both find the same Flutter fragment.
     */
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    private View productLay;
    private TextView mProductNum;
    private LinearLayout mAddProduct;
    private LinearLayout mCouponsButton;
    private LinearLayout mSpeedLayer;
    private LinearLayout mLotteryBtn;
    private NewOfferPopWindow mGoodsPackagePopupWindow;
    private AddOfferPopWindow addOfferPopWindow;
    private AnchorAddOfferDialogSheetFragment mBottomSheetDialogFragment;
    /**
     * Set to true only by InteractiveEvent 40000 and never reset; while false, the product, add,
     * coupon and lottery clicks only show a toast.
     */
    private boolean mStarted = false;
    private View root;

    /**
     * Calls back into handleMessage(Message) of this frame for the two delayed guide messages.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    private AnchorLotteryDialog anchorLotteryDialog;
    /**
     * Used by getYunfei to show the poplayer once shipping templates exist.
     */
    private RunningUI runningUI = new RunningUI();

    private boolean isFirstShow = true;
    private CouponsPopWindow couponsPopWindow;
    private TextView mStartButton;
    private CustomFlutterFragment flutterFragment;
    /**
     * Assigned in showAddOfferPackage; eventHandler reads it to look up the fragment by tag.
     */
    FragmentManager fragmentManager;

    public AnchorBottomFramePast(Context context, boolean ignorable) {
        super(context, ignorable);
    }

    @Override
    public void onCreateView(ViewGroup root) {
        super.onCreateView(root);
        // Inflated with a null parent, so the layout params below are set by hand before the view
        // is added.
        this.root = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.live_anchor_frame_bottom_past, null);
        root.addView(this.root);
        // The bar is full width and 80 dp tall, pinned to the bottom of the parent RelativeLayout,
        // with 13 dp of bottom padding inside it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(80f));
        this.root.setPadding(0, 0, 0, DisplayUtil.dipToPixel(13f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.root.setLayoutParams(layoutParams);
        productLay = this.root.findViewById(R.id.product_lay);
        mProductNum = (TextView) this.root.findViewById(R.id.taolive_product);
        mProductNum.setOnClickListener(this);
        mAddProduct = (LinearLayout) this.root.findViewById(R.id.taolive_add_product);
        mAddProduct.setOnClickListener(this);

        mCouponsButton = (LinearLayout) this.root.findViewById(R.id.bt_coupons);
        mCouponsButton.setOnClickListener(this);

        mLotteryBtn = (LinearLayout) this.root.findViewById(R.id.bt_lottery);
        mLotteryBtn.setOnClickListener(this);

        mSpeedLayer = (LinearLayout) this.root.findViewById(R.id.speed_seller);
        mSpeedLayer.setOnClickListener(this);

        mStartButton = (TextView) this.root.findViewById(R.id.bt_start);
        mStartButton.setOnClickListener(this);

        // Registers the product area, add-product button and coupon button under fixed keys with
        // RegistryManager.
        RegistryManager.getInstance().register("300001", productLay);
        RegistryManager.getInstance().register("300002", mAddProduct);
        RegistryManager.getInstance().register("300003", mCouponsButton);
        // The handler is stored in a field so that onDestroy can unregister the same instance.
        EventCenter.getInstance().registerEventHandler("hideFragment", eventHandler);


        // The guard skips a second registration if onCreateView runs again, because EventBus
        // rejects a subscriber that is already registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Shows the larger of the displayed number and count, so a positive update never lowers the
     * figure. For example, with "5" on screen, a count of 3 keeps 5 and a count of 8 shows 8. A
     * count of 0 or less always resets the text to "0". If the current text is not a number, the
     * stack trace is printed and the text is left unchanged.
     */
    private void updateProductNumber(final int count) {
        if (count > 0) {
            String data = mProductNum.getText().toString();
            try {
                int intData = Integer.parseInt(data);
                if (intData < count) {
                    mProductNum.setText("" + count);
                } else {
                    mProductNum.setText("" + intData);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            mProductNum.setText("0");
        }
    }

    @Override
    public boolean acceptMessage(int what) {
        // Only message 30001 is accepted, which is the one handled by handleMessage(int, Object).
        if (what == 30001) {
            return true;
        }
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public void onDataArrive(int what) {

    }

    /**
     * Dispatches on the event type. 40000 starts the live, 50000 and 50001 show the bar, 50003
     * opens the goods list with a given offer on top, and 5045 refreshes the goods list if it has
     * been created.
     */
    public void onEvent(InteractiveEvent event) {
        switch (event.getType()){
            case 40000:{
                mStarted = true;
                // The start button disappears for good, and the four action buttons are set to
                // full opacity.
                mStartButton.setVisibility(View.GONE);
                mAddProduct.setAlpha(1f);
                mCouponsButton.setAlpha(1f);
                mLotteryBtn.setAlpha(1f);
                mSpeedLayer.setAlpha(1f);
                mHandler.sendEmptyMessageDelayed(SHOW_GUIDE, 2000);

                AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();

                if(liveData != null && liveData.liveVideoDO != null){
                    // Seeds the counter from the live's current item number; updateProductNumber
                    // keeps whichever value is larger.
                    updateProductNumber(liveData.liveVideoDO.curItemNum);
                }

                break;
            }
            case 50000:
            case 50001:{
                setVisible();
                break;
            }
            case 50003:{
                LiveOfferData.Offer offer = (LiveOfferData.Offer) event.getData();
                // Copies offerIndex into index before wrapping the offer in an OfferItem for the
                // popup.
                offer.index = offer.offerIndex;
                showGoodsPackage(new OfferItem(offer));
                break;
            }
            case 5045:{
                // Without a popup there is nothing to refresh; the next showGoodsPackage call
                // loads fresh data anyway.
                if(mGoodsPackagePopupWindow != null){
                    mGoodsPackagePopupWindow.refresh();
                }
            }
        }

    }

    private void showGuide() {
        // Runs only on the first entry. setFirstIn is called straight after scheduling the coupon
        // guide, so neither guide repeats on later visits.
        if(LivePreferences.getInstance().isFirstIn()) {
            LiveGuidePopupWindow.showPopupWindow(mAddProduct, "在这里添加商品，向买家介绍吧");
            mHandler.sendEmptyMessageDelayed(SHOW_COUPONS, 10 * 60 * 1000);// 延时10分钟后显示第二个浮层
            LivePreferences.getInstance().setFirstIn();
        }
    }

    @Override
    public void handleMessage(int what, Object data) {
        if (30001 == what) {
            PowerMessage message = (PowerMessage) data;
            // The payload bytes are decoded with the platform default charset, and a null payload
            // gives a null string. The parsed model is then null-checked before its count is used.
            String chatContent = message.data != null ? new String(message.data) : null;
            MessageProviderExtend.OfferModel offerModel = JSON.parseObject(chatContent, MessageProviderExtend.OfferModel.class);
            if (offerModel != null) {
                updateProductNumber(offerModel.count);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Both cases are the delayed messages queued through mHandler.
        switch (msg.what) {
            case SHOW_GUIDE:
                showGuide();
                break;

            case SHOW_COUPONS:
                LiveGuidePopupWindow.showPopupWindow(mCouponsButton, "发个优惠吧，带来更多订单");
                break;
        }
    }

    public void setVisible() {
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, not GONE, so the bar keeps its space in the layout.
     */
    public void setGone() {
        if (root != null) {
            root.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Drops both pending guide messages. A SHOW_GUIDE dropped before it fires is retried
            // on a later start, since the first-in flag is still set. A dropped SHOW_COUPONS is
            // lost, because showGuide has already cleared that flag.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.taolive_product) {
            // The offer-list click is tracked before the started check; the other buttons check
            // mStarted first or track after it.
            LiveAnchorLogManager.getInstance().activeTrackAction("1000","clickOffer");
            if (!mStarted) {
                ToastUtil.showToast("请在开始直播后查看商品");
                return;
            }
            // A null top offer opens the list without pinning any item.
            showGoodsPackage(null);
            AnchorAnalytics.pageButtonClick("LiveAnchorRoomOfferClick");

        } else if (v.getId() == R.id.taolive_add_product) {
            if (!mStarted) {
                ToastUtil.showToast("请在开始直播后添加商品");
                return;
            }
            LiveAnchorLogManager.getInstance().activeTrackAction("2000","addOffer");
            AnchorAnalytics.pageButtonClick("LiveAnchorRoomAddClick");
            showAddOfferPackage();
        }else if(v.getId() == R.id.bt_coupons){
            LiveAnchorLogManager.getInstance().activeTrackAction("3000","launchDiscount");
            if (!mStarted) {
                ToastUtil.showToast("请在开始直播后发送优惠券");
                return;
            }
            AnchorAnalytics.pageButtonClick("LiveAnchorRoomCouponClick");
            // The popup is built once with the ids current at the first click; each later click
            // passes the current id, live id and topic to showPackage again.
            if(couponsPopWindow == null){
                couponsPopWindow = new CouponsPopWindow(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), mContext);
            }
            couponsPopWindow.showPackage(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getTopic());
        }else if(v.getId() == R.id.bt_start){
            // The start button relies on the frame being hosted by an ArtcLiveActivityPast, since
            // getArtcActivity returns null for any other host.
            getArtcActivity().startAnimation();
            LiveAnchorLogManager.getInstance().activeTrackAction("101","startLive");
        } else if(v.getId() == R.id.bt_lottery){
            LiveAnchorLogManager.getInstance().activeTrackAction("4000","lottery");
            if(!mStarted){
                ToastUtil.showToast("请在开始直播后发起抽奖");
                return;
            }
            // Any earlier lottery dialog is dismissed, and a fresh one is created on every click.
            if(anchorLotteryDialog != null){
                DialogUtil.dimiss(anchorLotteryDialog);
            }
            anchorLotteryDialog = new AnchorLotteryDialog(mContext);
            DialogUtil.show(anchorLotteryDialog);
        }
    }

    private void showAddOfferPackage() {
        // The query carries the live id, topic, main login id, room type and id taken from
        // LiveDataManager at the time of the call.
        String url = "https://flutter.m.shop.example/?un_flutter=true&flutter_path=liveOfferPage&transparent=true&feedId=" + LiveDataManager.getInstance().getLiveId()
                + "&topic=" + LiveDataManager.getInstance().getTopic() + "&isAssist=false&mainUserLoginId=" + LiveDataManager.getInstance().getLoginId()
                + "&liveroomType=" + LiveDataManager.getInstance().getLiveRoomType() + "&liveId=" + LiveDataManager.getInstance().getId();


        fragmentManager = getArtcActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is found by tag so it is added only once; later calls just show it again,
        // keeping the URL built on the first call.
        flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if(flutterFragment == null){
            flutterFragment = CustomFlutterFragment.buildWithUrl(url);
            // Added into the activity's root frame layout, so the Flutter page sits on top of the
            // live room.
            transaction.add(getArtcActivity().getRootFrameLayoutId(), flutterFragment, TAG_FLUTTER_FRAGMENT);
        }else{
            transaction.show(flutterFragment);
        }
        // Lets the transaction run even after the activity has saved its state, at the cost that
        // it may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing unless live data, its liveVideoDO and its feedModel are all present. On the
     * first call it creates the popup and loads it with the feed's login id, id and feed id. Later
     * calls reuse that popup: they show it, then pin topOffer and move it to the top.
     */
    private void showGoodsPackage(OfferItem topOffer) {
        AliLiveDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData == null || liveData.liveVideoDO == null) {
            return;
        }
        if (liveData.feedModel == null) {
            return;
        }
        if (mGoodsPackagePopupWindow == null) {
            mGoodsPackagePopupWindow = new NewOfferPopWindow(mContext);
            mGoodsPackagePopupWindow.setTopOfferId(topOffer);
            mGoodsPackagePopupWindow.showPackage(liveData.feedModel.loginId, liveData.feedModel.id, liveData.feedModel.feedId);
        } else {
            mGoodsPackagePopupWindow.show();
            mGoodsPackagePopupWindow.setTopOfferId(topOffer);
            mGoodsPackagePopupWindow.setOfferTop(topOffer);
        }
    }

    /**
     * Asks the server whether the user may add offers quickly. Only a successful response with
     * data and API success is read. A valid user continues to getYunfei once live data has loaded;
     * otherwise any non-empty error message is shown as a toast. Exceptions while reading the
     * nested response data are caught and printed.
     */
    private void fastAddOfferUserValidator() {
        final MtopApi api = new MtopApi();
        api.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
        api.VERSION = "2.0";
        api.NEED_SESSION = false;
        api.NEED_ECODE = false;
        // The request names the component and method to run and sends an empty parameter map.
        api.put("cid", "fastAddOfferUserValidator:fastAddOfferUserValidator");
        api.put("methodName", "execute");
        api.put("params",new HashMap<String,Object>());
        NetRequest mtop = new NetRequest(api, FastAddOfferResponse.class);
        NetService netService = ServiceManager.get(NetService.class);
        NetDataListener listener = new NetDataListener() {
            @Override
            public void onProgress(String dataType, int total, int current) {
            }

            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null && netResult.isSuccess()
                        && netResult.isApiSuccess()) {
                    try {
                        boolean isValidate = ((FastAddOfferResponse)netResult.getData()).getData().isValidate;
                        if(isValidate) {
                            AnchorAnalytics.pageButtonClick("liveXieboShangkuan");
                            if(LiveDataManager.getInstance().getLiveData() == null) {
                                ToastUtil.showToast("数据同步中,请10秒重试");
                                return;
                            }
                            getYunfei();
                        } else {
                            String errorMessage = ((FastAddOfferResponse)netResult.getData()).getData().errorMessage;
                            if(!TextUtils.isEmpty(errorMessage)) {
                                ToastUtil.showToast(errorMessage);
                            }
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        netService.asynConnect(mtop,listener);
    }

    /**
     * Fetches the shipping templates of the main account, found through the feed's login id, and
     * does nothing without live data and a feedModel. A null result or any errCode other than
     * "SUCCESS" ends in a toast. The poplayer opens only when the template list is non-empty; an
     * empty list or missing data shows a toast instead.
     */
    private void getYunfei() {
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if(liveData != null && liveData.feedModel != null) {
            String mainUserLoginId = liveData.feedModel.loginId;
            YunfeiRequest request = new YunfeiRequest();
            request.setMainUserLoginId(mainUserLoginId);
            AliApiProxy.getApiProxy().asyncApiCall(request, YunfeiResponse.class, new NetDataListener() {
                @Override
                public void onProgress(String dataType, int current, int total) { }

                @Override
                public void onDataArrive(NetResult netResult) {
                    if(netResult == null){
                        ToastUtil.showToast("没有运费信息");
                        return;
                    }
                    if(!"SUCCESS".equals(netResult.errCode)){
                        ToastUtil.showToast(netResult.description);
                        return;
                    }
                    if(netResult != null && netResult.getData() != null){
                        YunfeiData yunfeiData = ((YunfeiResponse)netResult.getData()).getData();
                        if(yunfeiData != null && yunfeiData.getTemplateList() != null && !CollectionUtil.isEmpty(yunfeiData.getTemplateList())){
                            // The poplayer is shown through Handler_ rather than directly from the
                            // network callback.
                            Handler_.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    runningUI.showPoplayer("https://show.shop.example/live/activity/qgnr9brv.html?__pageId__=227221&cms_id=227221&wh_pha=true&__mtop_subdomain__=wapa&env=debug", new ShowUICallBack() {
                                        // All three poplayer callbacks are left empty, so nothing
                                        // here reacts to it opening, closing or sending messages.
                                        @Override
                                        public void onShow(ShowUIEvent showUIEvent) {
                                        }

                                        @Override
                                        public void onClose(ShowUIEvent showUIEvent) {
                                        }

                                        @Override
                                        public void onMessage(ShowUIEvent showUIEvent) {
                                        }
                                    });
                                }
                            });

                        }else{
                            ToastUtil.showToast("暂无运费模版，无法发布商品，请到PC端“卖家工作台>交易>物流管理”中设置非计重运费模版");
                        }
                    }else{
                        ToastUtil.showToast("没有运费信息");
                    }
                }
            },null);
        }
    }

    /**
     * Handles the "hideFragment" event registered in onCreateView. It hides the Flutter fragment
     * only if it exists and is currently added. It uses a plain commit, unlike the
     * commitAllowingStateLoss used when the fragment is shown.
     */
    private com.alibaba.tboot.event.IEventHandler eventHandler = new com.alibaba.tboot.event.IEventHandler(){
        @Override
        public void handlerEvent(Event event) {
            CustomFlutterFragment flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
            if(flutterFragment != null){
                if(flutterFragment.isAdded()){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(flutterFragment).commit();
                }
            }
        }

        @Override
        public ExecuteThread getExecuteThread() {
            // Asks EventCenter to run handlerEvent on the UI thread, where fragment transactions
            // are made.
            return ExecuteThread.UI;
        }
    };

    /**
     * EventBus entry point that opens the add-product screen. Unlike the button click, it does not
     * check mStarted.
     */
    @Subscribe
    public void OnEvent(ShowAddOfferEvent event){
        showAddOfferPackage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreateView; pending handler messages are already
        // cleared in onPause.
        EventCenter.getInstance().unregisterEventHandler(eventHandler);
        EventBus.getDefault().unregister(this);
    }
}
