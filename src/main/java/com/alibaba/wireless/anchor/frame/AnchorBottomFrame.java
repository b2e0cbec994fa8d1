/*
 * Drives the anchor's bottom action bar during a live stream: it inflates the bar, fills a
 * horizontal list of action items from a cached JSON configuration and from the delegate's
 * configuration, and shows the product count. Taps on items go through onBottomItemClick to
 * coupon, lottery, add-product, settings or a navigated page, while the product button opens the
 * offer dialog. Interactive events, push messages of type 30001, and EventBus and EventCenter
 * events update the count, the visibility and the started state. mStarted, set only by event
 * 40000, gates most actions, and onDestroy unregisters both event channels and clears the offer
 * dialog.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.event.Event;
import com.alibaba.tboot.event.EventCenter;
import com.alibaba.tboot.event.ExecuteThread;
import com.alibaba.tboot.event.IEventHandler;
import com.alibaba.wireless.anchor.callbacks.IProductListInSellCallback;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicLivingBottomBean;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean;
import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean;
import com.alibaba.wireless.anchor.createlive.support.dialog.DynamicSettingDialog;
import com.alibaba.wireless.anchor.event.ShowAddOfferEvent;
import com.alibaba.wireless.anchor.event.WakeUpEvent;
import com.alibaba.wireless.anchor.frame.assist.BottomDynamicAdapter;
import com.alibaba.wireless.anchor.frame.assist.IAnchorBottomDelegate;
import com.alibaba.wireless.anchor.frame.assist.IBottomDynamicItemClickListener;
import com.alibaba.wireless.anchor.frame.assist.RealAnchorBottomDelegate;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.live.coupon.CouponsPopWindow;
import com.alibaba.wireless.anchor.live.offer.content.OfferEntranceDialog;
import com.alibaba.wireless.anchor.live.offer.model.OfferItem;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.ShareUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.view.AnchorLotteryDialog;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.taolive.sdk.utils.WeakHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AnchorBottomFrame extends AnchorBaseFrame implements IHandler, View.OnClickListener, IBottomDynamicItemClickListener, IAnchorBottomDelegate {
    /**
     * Scene name passed with the cache key when the delegate is asked for the bar configuration.
     */
    private static final String PAGE_SCENE_NAME = "streamerLiveRoom";
    private static final int SHOW_COUPONS = 2000;
    /**
     * Message code posted 2000 ms after event 40000; onPause drops it along with every other
     * pending message.
     */
    private static final int SHOW_GUIDE = 1000;
    private static final String TAG = "AnchorBottomFrame";
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment_old";
    private AnchorLotteryDialog anchorLotteryDialog;
    private CouponsPopWindow couponsPopWindow;
    private CustomFlutterFragment flutterFragment;
    private IAnchorBottomDelegate mAnchorBottomDelegate;
    private BottomDynamicAdapter mBottomDynamicAdapter;
    private RecyclerView mDynamicRecycler;
    private DynamicSettingDialog mDynamicSettingDialog;
    private OfferEntranceDialog mOfferEntranceDialog;
    private TextView mProductNotice;
    private TextView mProductNum;
    private List<ProductSellBean> mProductSellBeans;
    /**
     * Assigned only in showAddOfferPackage, and read by eventHandler to find the flutter fragment
     * by its tag.
     */
    FragmentManager fragmentManager;
    private View productLay;
    private View root;
    /**
     * False until InteractiveEvent type 40000 arrives; while false, the coupon, lottery,
     * add-product and offer actions only show a toast.
     */
    private boolean mStarted = false;
    private WeakHandler mHandler = new WeakHandler(this);
    private RunningUI runningUI = new RunningUI();
    /**
     * Children of the configuration entry whose url is "setting". The list is rebuilt on each
     * render and handed to the settings dialog.
     */
    private List<DynamicSettingBean> mSettingBeans = new ArrayList();
    // Hides the add-offer flutter page when a "hideFragment" event arrives.
    private IEventHandler eventHandler = new IEventHandler() {
        @Override
        public void handlerEvent(Event event) {
            // Looks the fragment up by tag, so it only acts on the fragment added by
            // showAddOfferPackage; a missing or detached fragment is left alone.
            CustomFlutterFragment customFlutterFragment = (CustomFlutterFragment) AnchorBottomFrame.this.fragmentManager.findFragmentByTag(AnchorBottomFrame.TAG_FLUTTER_FRAGMENT);
            if (customFlutterFragment == null || !customFlutterFragment.isAdded()) {
                return;
            }
            AnchorBottomFrame.this.fragmentManager.beginTransaction().hide(customFlutterFragment).commit();
        }

        // Asks EventCenter to deliver these events on its UI thread.
        @Override
        public ExecuteThread getExecuteThread() {
            return ExecuteThread.UI;
        }
    };

    @Override
    public void onDataArrive(int i) {
    }

    @Override
    public void reset() {
    }

    public AnchorBottomFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    @Override
    public void onCreateView(ViewGroup viewGroup) {
        super.onCreateView(viewGroup);
        // Inflated with a null parent, so the layout params of the XML root are dropped and are
        // set explicitly below.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.live_anchor_frame_bottom, (ViewGroup) null);
        this.root = linearLayout;
        viewGroup.addView(linearLayout);
        // The bar is full width and 90dp tall. These params assume viewGroup is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(90.0f));
        this.root.setPadding(0, 0, 0, DisplayUtil.dipToPixel(13.0f));
        // Pins the bar to the bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.root.setLayoutParams(layoutParams);
        this.productLay = this.root.findViewById(R.id.product_lay);
        TextView textView = (TextView) this.root.findViewById(R.id.taolive_product);
        this.mProductNum = textView;
        textView.setOnClickListener(this);
        this.mProductNotice = (TextView) this.root.findViewById(R.id.product_notice);
        // The notice starts visible. It is hidden once a positive product count or a non-empty
        // product list arrives, or when an offer tap finds no products.
        this.mProductNotice.setVisibility(View.VISIBLE);
        this.mDynamicRecycler = (RecyclerView) this.root.findViewById(R.id.dynamic_recycler);
        EventCenter eventCenter = EventCenter.getInstance();
        // Registered here and unregistered in onDestroy; the isRegistered check keeps a repeated
        // onCreateView from registering this frame twice on EventBus.
        eventCenter.registerEventHandler("hideFragment", this.eventHandler);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before any render, because renderDynamicSettingBean returns early
        // while it is null.
        initRecycler();
        // Created before getDynamicBottomConfiguration, which dereferences it.
        this.mAnchorBottomDelegate = RealAnchorBottomDelegate.create();
        getDynamicBottomConfiguration(null, null, null);
        // Renders whatever configuration is cached in shared preferences, under the same key that
        // is given to the delegate.
        renderDefaultBottomBar();
    }

    private void initRecycler() {
        this.mBottomDynamicAdapter = new BottomDynamicAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getArtcActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mDynamicRecycler.setLayoutManager(linearLayoutManager);
        this.mDynamicRecycler.setAdapter(this.mBottomDynamicAdapter);
    }

    /**
     * Stops the shown count from going down for positive counts: with "3" shown, a count of 5
     * shows 5 and a count of 2 keeps 3. A zero or negative count resets the text to 0. Non-numeric
     * text stays unchanged, but the notice is still hidden.
     */
    private void updateProductNumber(int count) {
        if (count > 0) {
            String charSequence = this.mProductNum.getText().toString();
            try {
                int parseInt = Integer.parseInt(charSequence);
                if (parseInt < count) {
                    this.mProductNum.setText(count + "");
                } else {
                    this.mProductNum.setText(parseInt + "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            TextView textView = this.mProductNotice;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            this.mProductNum.setText("0");
        }
    }

    /**
     * Returns true only when the shown count parses to zero or less, after showing a toast and
     * hiding the notice. Non-numeric text counts as valid, so the offer dialog still opens.
     */
    private boolean checkProductNumIsInValid() {
        String charSequence = this.mProductNum.getText().toString();
        try {
            if (Integer.parseInt(charSequence) > 0) {
                return false;
            }
            ToastUtil.showToast("暂未添加商品");
            TextView textView = this.mProductNotice;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void requestProductData() {
        // Fetches the products on sale for the current live id and feed id. A result with no
        // activity, or with a null or empty list, is dropped, which leaves the previous list and
        // count in place.
        ShareUtil.requestProductListInSell(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), new IProductListInSellCallback() {
            @Override
            public void onCallback(final List<ProductSellBean> list) {
                ArtcLiveActivity artcActivity = AnchorBottomFrame.this.getArtcActivity();
                if (artcActivity == null || list == null || list.size() < 1) {
                    return;
                }
                AnchorBottomFrame.this.mProductSellBeans = list;
                artcActivity.setProductSellBeans(AnchorBottomFrame.this.mProductSellBeans);
                // The list is stored and passed to the activity inside the callback, while the
                // view changes are posted as a Runnable through Handler_.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (AnchorBottomFrame.this.mProductNotice != null) {
                            AnchorBottomFrame.this.mProductNotice.setVisibility(View.GONE);
                        }
                        // Goes through updateProductNumber, so the count shown is the larger of
                        // the list size and the current number.
                        AnchorBottomFrame.this.updateProductNumber(list.size());
                    }
                });
            }
        });
    }

    public List<ProductSellBean> getProductSellBeans() {
        return this.mProductSellBeans;
    }

    /**
     * Rebuilds mSettingBeans from the first entry whose url is "setting", then gives the whole
     * list, settings entry included, to the adapter. Child urls are rewritten in place with liveId
     * and feedId query parameters appended, so a child url with no query gains
     * "?liveId=<id>&feedId=<liveId>". Children with empty urls are kept unchanged.
     */
    private void renderDynamicSettingBean(List<DynamicLivingBottomBean> list) {
        if (this.mBottomDynamicAdapter == null) {
            return;
        }
        this.mSettingBeans.clear();
        for (DynamicLivingBottomBean next : list) {
            if (TextUtils.equals(next.getUrl(), "setting")) {
                for (DynamicSettingBean dynamicSettingBean : next.getChildren()) {
                    if (!TextUtils.isEmpty(dynamicSettingBean.getUrl())) {
                        dynamicSettingBean.setUrl(Uri.parse(dynamicSettingBean.getUrl()).buildUpon().appendQueryParameter("liveId", LiveDataManager.getInstance().getId()).appendQueryParameter("feedId", LiveDataManager.getInstance().getLiveId()).build().toString());
                    }
                    this.mSettingBeans.add(dynamicSettingBean);
                }
                // Only the first "setting" entry feeds the settings list; any later one is still
                // rendered by the adapter.
                break;
            }
        }
        this.mBottomDynamicAdapter.setData(list);
    }

    private void renderDefaultBottomBar() {
        String string = SharedPreferencesHelper.getString(getArtcActivity(), "key_anchor_living_bottom_info");
        // An empty or missing cache leaves the bar and the settings untouched.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        renderDynamicSettingBean(JSONObject.parseArray(string, DynamicLivingBottomBean.class));
    }

    @Override
    public void onEvent(InteractiveEvent interactiveEvent) {
        int type = interactiveEvent.getType();
        // Type 40000 unlocks the started-only actions, schedules SHOW_GUIDE after 2 seconds and
        // seeds the product count from the live data's curItemNum.
        if (type == 40000) {
            this.mStarted = true;
            this.mHandler.sendEmptyMessageDelayed(SHOW_GUIDE, 2000L);
            AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
            if (liveData != null && liveData.liveVideoDO != null) {
                updateProductNumber(liveData.liveVideoDO.curItemNum);
            }
        } else if (type == 50000 || type == 50001) {
            setVisible();
        } else if (type == 50003) {
            // Type 50003 carries a LiveOfferData.Offer. Its offerIndex is copied into index, and
            // the offer dialog then opens with that item set as the top offer.
            LiveOfferData.Offer offer = (LiveOfferData.Offer) interactiveEvent.getData();
            offer.index = offer.offerIndex;
            showGoodsPackage(new OfferItem(offer));
        } else if (type == 5045) {
            // Type 5045 only refreshes an offer dialog that already exists; it never creates one.
            OfferEntranceDialog offerEntranceDialog = this.mOfferEntranceDialog;
            if (offerEntranceDialog == null) {
                return;
            }
            offerEntranceDialog.refresh();
        }
    }

    @Override
    public boolean acceptMessage(int type) {
        // Only type 30001 is accepted, which matches the filter in handleMessage below.
        return type == 30001;
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void handleMessage(int type, Object object) {
        if (type != 30001) {
            return;
        }
        // The PowerMessage data is parsed as an OfferModel. Its count passes through
        // updateProductNumber, so a smaller positive count does not lower the shown number.
        MessageProviderExtend.OfferModel offerModel = (MessageProviderExtend.OfferModel) JSON.parseObject(((PowerMessage) object).data, MessageProviderExtend.OfferModel.class);
        if (offerModel != null) {
            updateProductNumber(offerModel.count);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WeakHandler weakHandler = this.mHandler;
        if (weakHandler != null) {
            // Passing null removes every pending callback and message, including a SHOW_GUIDE that
            // has not been delivered yet.
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.taolive_product) {
            showOffer();
        } else if (view.getId() == R.id.bt_start) {
            getArtcActivity().startAnimation();
            LiveAnchorLogManager.getInstance().activeTrackAction("101", "startLive");
        }
    }

    private void showOffer() {
        LiveAnchorLogManager.getInstance().activeTrackAction("1000", "clickOffer");
        // If the live has not started, a toast is shown. If there are no products,
        // checkProductNumIsInValid shows its own toast and the chain stops. Otherwise the offer
        // dialog opens with no top offer.
        if (!this.mStarted) {
            ToastUtil.showToast("请在开始直播后查看商品");
        } else if (checkProductNumIsInValid()) {
        } else {
            showGoodsPackage(null);
            AnchorAnalytics.pageButtonClick("LiveAnchorRoomOfferClick");
        }
    }

    private void sendCoupon() {
        LiveAnchorLogManager.getInstance().activeTrackAction("3000", "launchDiscount");
        if (!this.mStarted) {
            ToastUtil.showToast("请在开始直播后发送优惠券");
            return;
        }
        AnchorAnalytics.pageButtonClick("LiveAnchorRoomCouponClick");
        // The popup window is created once, with the ids current at that time, and then reused.
        // Each showPackage call passes the current id, live id and topic again.
        if (this.couponsPopWindow == null) {
            this.couponsPopWindow = new CouponsPopWindow(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), mContext);
        }
        this.couponsPopWindow.showPackage(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getTopic());
    }

    private void sendLottery() {
        LiveAnchorLogManager.getInstance().activeTrackAction("4000", "lottery");
        if (!this.mStarted) {
            ToastUtil.showToast("请在开始直播后发起抽奖");
            return;
        }
        // Any previous lottery dialog is dismissed and a new one is created on every call, so only
        // the latest stays shown.
        AnchorLotteryDialog anchorLotteryDialog = this.anchorLotteryDialog;
        if (anchorLotteryDialog != null) {
            DialogUtil.dimiss(anchorLotteryDialog);
        }
        this.anchorLotteryDialog = new AnchorLotteryDialog(mContext);
        DialogUtil.show(this.anchorLotteryDialog);
    }

    private void addProduct() {
        if (!this.mStarted) {
            ToastUtil.showToast("请在开始直播后添加商品");
            return;
        }
        AnchorAnalytics.pageButtonClick("LiveAnchorRoomAddClick");
        showAddOfferPackage();
    }

    private void showSetting() {
        // Created once and reused. Its data is set after show from whatever mSettingBeans holds at
        // that moment, which is empty if no configuration has rendered yet.
        if (this.mDynamicSettingDialog == null) {
            this.mDynamicSettingDialog = DynamicSettingDialog.create();
        }
        this.mDynamicSettingDialog.show(getArtcActivity());
        this.mDynamicSettingDialog.setData(this.mSettingBeans);
    }

    @Override
    public void onBottomItemClick(DynamicLivingBottomBean dynamicLivingBottomBean) {
        String url = dynamicLivingBottomBean.getUrl();
        // Four fixed keys map to built-in actions. Any other url is parsed as a URI and opened
        // with liveId and feedId query parameters appended.
        switch (url) {
            case "coupon":
                sendCoupon();
                break;
            case "product":
                addProduct();
                break;
            case "lottery":
                sendLottery();
                break;
            case "setting":
                showSetting();
                break;
            default: {
                String id = LiveDataManager.getInstance().getId();
                String liveId = LiveDataManager.getInstance().getLiveId();
                Nav.from(getArtcActivity()).to(Uri.parse(dynamicLivingBottomBean.getUrl()).buildUpon().appendQueryParameter("liveId", id).appendQueryParameter("feedId", liveId).build());
                break;
            }
        }
    }

    private void showAddOfferPackage() {
        // The page parameters are read from LiveDataManager on each call, but they reach the page
        // only when a new fragment is created; an existing fragment is shown as it is.
        String url = "https://flutter.m.marketplace.example/?un_flutter=true&flutter_path=liveOfferPage&transparent=true&feedId=" + LiveDataManager.getInstance().getLiveId() + "&topic=" + LiveDataManager.getInstance().getTopic() + "&isAssist=false&mainUserLoginId=" + LiveDataManager.getInstance().getLoginId() + "&liveroomType=" + LiveDataManager.getInstance().getLiveRoomType() + "&liveId=" + LiveDataManager.getInstance().getId();
        FragmentManager supportFragmentManager = getArtcActivity().getSupportFragmentManager();
        // Stored for eventHandler, which hides this fragment when a "hideFragment" event arrives.
        this.fragmentManager = supportFragmentManager;
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        CustomFlutterFragment customFlutterFragment = (CustomFlutterFragment) this.fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        this.flutterFragment = customFlutterFragment;
        if (customFlutterFragment == null) {
            this.flutterFragment = CustomFlutterFragment.buildWithUrl(url);
            // The new fragment goes into the activity's root frame layout, under the tag that
            // eventHandler and later calls look up.
            beginTransaction.add(getArtcActivity().getRootFrameLayoutId(), this.flutterFragment, TAG_FLUTTER_FRAGMENT);
        } else {
            beginTransaction.show(customFlutterFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of the change not being restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * A null offerItem, as passed by showOffer, opens the dialog with no top offer.
     */
    private void showGoodsPackage(OfferItem offerItem) {
        AliLiveDetailData liveData = LiveDataManager.getInstance().getLiveData();
        // Does nothing until live data with both liveVideoDO and feedModel is loaded.
        if (liveData == null || liveData.liveVideoDO == null || liveData.feedModel == null) {
            return;
        }
        // The first call builds the dialog, sets the top offer and loads it with the feed's
        // loginId, id and feedId. Later calls show the same dialog again and reset the top offer.
        // No dialog is built while the activity is absent, finishing or destroyed.
        if (this.mOfferEntranceDialog == null) {
            ArtcLiveActivity artcActivity = getArtcActivity();
            if (artcActivity == null || artcActivity.isDestroyed() || artcActivity.isFinishing()) {
                return;
            }
            this.mOfferEntranceDialog = new OfferEntranceDialog(artcActivity);
            this.mOfferEntranceDialog.setTopOfferId(offerItem);
            this.mOfferEntranceDialog.showPackage(liveData.feedModel.loginId, liveData.feedModel.id, liveData.feedModel.feedId);
            return;
        }
        this.mOfferEntranceDialog.show();
        this.mOfferEntranceDialog.setTopOfferId(offerItem);
        this.mOfferEntranceDialog.setOfferTop(offerItem);
    }

    public void setVisible() {
        View view = this.root;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone() {
        View view = this.root;
        if (view != null) {
            // INVISIBLE rather than GONE, so the bar still takes up its layout space.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getDynamicBottomConfiguration(RealAnchorBottomDelegate.IAnchorBottomCallback iAnchorBottomCallback, String str, String str2) {
        this.mAnchorBottomDelegate.getDynamicBottomConfiguration(new RealAnchorBottomDelegate.IAnchorBottomCallback() {
            @Override
            public void onBottomItemSettingCallback(List<DynamicLivingBottomBean> list) {
                AnchorBottomFrame.this.renderDynamicSettingBean(list);
            }
        }, "key_anchor_living_bottom_info", PAGE_SCENE_NAME);
    }

    /**
     * Subscribed without a thread mode, unlike the WakeUpEvent handler below, which asks for the
     * main thread.
     */
    @Subscribe
    public void OnEvent(ShowAddOfferEvent showAddOfferEvent) {
        showAddOfferPackage();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WakeUpEvent wakeUpEvent) {
        // Each wake-up name runs the same path as the matching tap, mStarted check included;
        // unknown names are ignored.
        String eventName = wakeUpEvent.mEventName;
        switch (eventName) {
            case "wakeUpLottery":
                sendLottery();
                break;
            case "wakeUpCoupon":
                sendCoupon();
                break;
            case "wakeUpOffer":
                showOffer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventCenter and EventBus so that neither delivers to a destroyed frame.
        // It then clears the offer dialog and drops it, so a later showGoodsPackage would build a
        // new one.
        super.onDestroy();
        EventCenter.getInstance().unregisterEventHandler(this.eventHandler);
        EventBus.getDefault().unregister(this);
        OfferEntranceDialog offerEntranceDialog = this.mOfferEntranceDialog;
        if (offerEntranceDialog != null) {
            offerEntranceDialog.clear();
            this.mOfferEntranceDialog = null;
        }
    }
}
