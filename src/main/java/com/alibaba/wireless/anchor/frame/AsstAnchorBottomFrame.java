/*
 * Builds the assistant's bottom bar in a live room: a product counter plus a horizontal row of
 * configurable buttons. onCreateView inflates the bar and draws the buttons twice through
 * renderDynamicSettingBean, first from a JSON list cached in shared preferences and then from
 * whatever the bottom delegate returns; that method also collects the "setting" children for the
 * settings dialog. Taps on the row come back through onBottomItemClick, which dispatches on the
 * item's url string to product, coupon, lottery, speed or settings actions, or else opens the url
 * as a link. Product and coupon actions wait for the mStarted flag that the 40002 live event sets,
 * and the product count is kept current from network results and 30001 messages.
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
import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.assistant.ViewCreateEvent;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicLivingBottomBean;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean;
import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean;
import com.alibaba.wireless.anchor.createlive.support.dialog.DynamicSettingDialog;
import com.alibaba.wireless.anchor.frame.assist.BottomDynamicAdapter;
import com.alibaba.wireless.anchor.frame.assist.IAnchorBottomDelegate;
import com.alibaba.wireless.anchor.frame.assist.IBottomDynamicItemClickListener;
import com.alibaba.wireless.anchor.frame.assist.RealAnchorBottomDelegate;
import com.alibaba.wireless.anchor.live.coupon.AsstCouponsPopWindow;
import com.alibaba.wireless.anchor.live.offer.content.OfferEntranceDialog;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.view.AnchorLotteryDialog;
import com.alibaba.wireless.livecore.RegistryManager;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.taolive.sdk.utils.WeakHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AsstAnchorBottomFrame extends AnchorBaseFrame implements IHandler, View.OnClickListener,
        IBottomDynamicItemClickListener, IAnchorBottomDelegate {

    /**
     * Scene name passed to the bottom delegate with every configuration request.
     */
    private static final String PAGE_SCENE_NAME = "assistLiveRoom";

    /**
     * Tag for the flutter offer page, so showAddOfferPackage and the hideFragment handler both
     * find the same fragment instance.
     */
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    /**
     * Assigned in showAddOfferPackage from the activity's support fragment manager; the
     * hideFragment handler reads this field rather than fetching its own.
     */
    FragmentManager fragmentManager;

    private View root;

    /**
     * Label showing the in-sell product count; checkProductNumIsInValid parses its text back, so
     * it should hold a plain integer string.
     */
    private TextView mProductNum;

    private DynamicSettingDialog mDynamicSettingDialog;

    private static final int SHOW_GUIDE = 1000;
    /**
     * Set once the 40002 event arrives; until then product and coupon actions only show a retry
     * toast.
     */
    private boolean mStarted = false;

    /**
     * Weak handler used for the delayed SHOW_GUIDE message; onPause clears everything queued on
     * it.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    private View productLay;

    private RecyclerView mDynamicRecycler;

    private BottomDynamicAdapter mBottomDynamicAdapter;

    /**
     * Children of the "setting" bottom item, refilled on each render and handed to the settings
     * dialog when it opens.
     */
    private List<DynamicSettingBean> mSettingBeans = new ArrayList<>();

    /**
     * Created on the first product click and reused afterwards, so its package data comes from
     * that first call.
     */
    private OfferEntranceDialog mOfferEntranceDialog;

    /**
     * 优惠券
     */
    private AsstCouponsPopWindow couponsPopWindow;

    private AnchorLotteryDialog anchorLotteryDialog;

    /**
     * flutter
     */
    private CustomFlutterFragment flutterFragment;

    /**
     * Source of the remote bottom bar configuration; created in onCreateView before the first
     * request.
     */
    private IAnchorBottomDelegate mAnchorBottomDelegate;


    /**
     * 收到hideFragment事件时隐藏flutter页面
     */
    private IEventHandler eventHandler = new IEventHandler() {
        @Override
        public void handlerEvent(Event event) {
            CustomFlutterFragment flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
            if (flutterFragment != null && flutterFragment.isAdded()) {
                // Hides rather than removes, so showAddOfferPackage later finds the fragment by
                // tag and simply shows it again.
                fragmentManager.beginTransaction().hide(flutterFragment).commit();
            }
        }

        @Override
        public ExecuteThread getExecuteThread() {
            // Runs on the UI thread because it changes fragment state.
            return ExecuteThread.UI;
        }
    };

    public AsstAnchorBottomFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);

        root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.live_asst_anchor_frame_bottom, null);

        parent.addView(root);

        // Fixed 80 dp height pinned to the bottom; the ALIGN_PARENT_BOTTOM rule only takes effect
        // when the parent lays out its children as a RelativeLayout.
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dipToPixel(80));

        root.setPadding(0, 0, 0, DisplayUtil.dipToPixel(13));

        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        root.setLayoutParams(relativeLayout);

        productLay = root.findViewById(R.id.product_lay);

        mProductNum = root.findViewById(R.id.taolive_product);
        mProductNum.setOnClickListener(this);

        mDynamicRecycler = root.findViewById(R.id.dynamic_recycler);

        RegistryManager.getInstance().register("400001", productLay);

        // Paired with unregisterEventHandler in onDestroy.
        EventCenter.getInstance().registerEventHandler("hideFragment", eventHandler);

        // The adapter must exist before either render below, since renderDynamicSettingBean
        // returns early without it.
        initRecycler();

        mAnchorBottomDelegate = RealAnchorBottomDelegate.create();

        // This frame's own implementation ignores all three arguments and supplies its own
        // callback, key and scene.
        getDynamicBottomConfiguration(null, null, null);
        // Draws the cached configuration right away; if the delegate calls back, its list replaces
        // this one in the adapter.
        renderDefaultBottomBar();
    }

    private void initRecycler() {

        // The frame itself is the item listener, so taps on the row land in onBottomItemClick.
        mBottomDynamicAdapter = new BottomDynamicAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAsstArtcActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDynamicRecycler.setLayoutManager(linearLayoutManager);
        mDynamicRecycler.setAdapter(mBottomDynamicAdapter);

    }


    /**
     * Any count of zero or less shows "0"; for example -2 renders "0" and 7 renders "7".
     */
    private void updateProductNumber(int num) {
        if (num > 0) {
            mProductNum.setText(num + "");
        } else {
            mProductNum.setText("0");
        }
    }

    /**
     * Counts the items array in the in-sell product list response and shows that number; a failed
     * result or a model that is not a JSONObject leaves the label unchanged.
     */
    public void requestProductData() {
        AnchorBusiness.getProductListInSell(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult != null && netResult.isSuccess()) {
                    if (netResult.data instanceof MtopResponseData) {
                        MtopResponseData mtopResponseData = (MtopResponseData) netResult.data;
                        Object model = mtopResponseData.getModel();
                        if (!(model instanceof JSONObject)) {
                            return;
                        }
                        JSONObject jsonObject = (JSONObject) model;
                        final List<ProductSellBean> mProductSellBeans = JSON.parseArray(jsonObject.getJSONArray("items").toString(),
                                ProductSellBean.class);

                        // The label update is posted through Handler_ instead of running inside
                        // the network callback.
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                updateProductNumber(mProductSellBeans.size());
                            }
                        });
                    }
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }


    /**
     * Returns true, after a toast, only when the label parses to zero or below, so the caller
     * stops; "0" gives true, "5" gives false, and a label that is not a number also gives false
     * and lets the click go on.
     */
    private boolean checkProductNumIsInValid() {

        String productNum = mProductNum.getText().toString();

        try {
            int iNum = Integer.parseInt(productNum);
            if (iNum <= 0) {
                ToastUtil.showToast("暂未添加商品");
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    @Override
    public void onEvent(InteractiveEvent event) {
        switch (event.getType()) {
            case 40002: {
                mStarted = true;
                // Queues SHOW_GUIDE after 2000 ms; a pause before then drops it through
                // removeCallbacksAndMessages.
                mHandler.sendEmptyMessageDelayed(SHOW_GUIDE, 2000);
                LiveDataManager.getInstance().getLiveData();
                break;
            }
            case 50000:
            // Both 50000 and 50001 just make the bar visible again.
            case 50001: {
                setVisible();
                break;
            }
            // Only refreshes the offer dialog if it has already been opened once.
            case 5045:{
                if (mOfferEntranceDialog!= null){
                    mOfferEntranceDialog.refresh();
                }
                break;
            }
        }
    }

    @Override
    public void handleMessage(int what, Object userInfo) {
        if (what == 30001) {// 主播选品消息: 更新数字角标
            PowerMessage mPowerMessage = (PowerMessage) userInfo;
            // The message body is parsed as an OfferModel and its count replaces the label, so the
            // label follows the latest message rather than adding to it.
            MessageProviderExtend.OfferModel mOfferModel = JSON.parseObject(mPowerMessage.data, MessageProviderExtend.OfferModel.class);
            if (mOfferModel != null) {
                updateProductNumber(mOfferModel.count);
            }
        }
    }

    @Override
    public void onDataArrive(int type) {

    }


    @Override
    public void reset() {

    }

    @Override
    public boolean acceptMessage(int what) {
        // Limits delivery to 30001, the only code handleMessage(int, Object) acts on.
        return what == 30001;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taolive_product) {

            // A product tap needs the started flag and a nonzero count before the dialog opens.
            if (!mStarted) {
                ToastUtil.showToast("数据同步中,请10秒重试");
                return;
            }
            if (checkProductNumIsInValid()) {
                return;
            }
            showGoodsPackage();
        }  else if(v.getId() == R.id.bt_start){
            getArtcActivity().startAnimation();
        }
    }

    /**
     * flutter选品
     */
    private void showAddOfferPackage() {

        // Built from the current LiveDataManager values but only used when the fragment is first
        // created; later calls reuse the existing fragment with its first url.
        String url = "https://flutter.m.marketplace.example/?un_flutter=true&flutter_path=liveOfferPage" +
                "&transparent=true" +
                "&feedId=" + LiveDataManager.getInstance().getLiveId() +
                "&topic=" + LiveDataManager.getInstance().getTopic() +
                "&isAssist=true" +
                "&mainUserLoginId=" + LiveDataManager.getInstance().getLoginId() +
                "&liveroomType="+LiveDataManager.getInstance().getLiveRoomType()+
                "&liveId="+LiveDataManager.getInstance().getId()
                ;

        fragmentManager = getAsstArtcActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);

        // The first call adds the page into the activity's root frame layout; later calls show the
        // hidden one.
        if (flutterFragment == null) {
            flutterFragment = CustomFlutterFragment.buildWithUrl(url);
            fragmentTransaction.add(getAsstArtcActivity().getRootFrameLayoutId(), flutterFragment, TAG_FLUTTER_FRAGMENT);
        } else {
            fragmentTransaction.show(flutterFragment);
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 选品
     */
    private void showGoodsPackage() {
        // Needs live data with both liveVideoDO and feedModel; otherwise the tap does nothing.
        AliLiveDetailData aliLiveAnchorDetailData = LiveDataManager.getInstance().getLiveData();
        if (aliLiveAnchorDetailData == null || aliLiveAnchorDetailData.liveVideoDO == null) {
            return;
        }

        if (aliLiveAnchorDetailData.feedModel == null) {
            return;
        }

        // The dialog is built and loaded with the feed's loginId, id and feedId only once; later
        // taps just show it again.
        if (mOfferEntranceDialog == null) {
            AsstArtcLiveActivity mAsstArtcLiveActivity = getAsstArtcActivity();
            // Skips creation while the activity is destroyed or finishing, since a dialog cannot
            // be shown on it then.
            if (mAsstArtcLiveActivity == null || mAsstArtcLiveActivity.isDestroyed() || mAsstArtcLiveActivity.isFinishing()) {
                return;
            }
            mOfferEntranceDialog = new OfferEntranceDialog(mAsstArtcLiveActivity);
            mOfferEntranceDialog.showPackage(aliLiveAnchorDetailData.feedModel.loginId,
                    aliLiveAnchorDetailData.feedModel.id, aliLiveAnchorDetailData.feedModel.feedId);
        } else {
            mOfferEntranceDialog.show();
        }
    }


    private void showSetting() {
        if (mDynamicSettingDialog == null) {
            mDynamicSettingDialog = DynamicSettingDialog.create();

        }
        // Data is set after show, using whatever the last render put in mSettingBeans.
        mDynamicSettingDialog.show(getAsstArtcActivity());
        mDynamicSettingDialog.setData(mSettingBeans);
    }

    private void addProduct() {
        AnchorAnalytics.pageButtonClick("liveXieboShangpin");
        if (!mStarted) {
            ToastUtil.showToast("数据同步中,请10秒重试");
            return;
        }
        showAddOfferPackage();
    }

    private void sendCoupon() {
        AnchorAnalytics.pageButtonClick("liveXieboYouhuiquan");
        if (!mStarted) {
            ToastUtil.showToast("数据同步中,请10秒重试");
            return;
        }
        AliLiveAnchorDetailData mPlayerData = LiveDataManager.getInstance().getLiveData();
        if (mPlayerData == null || mPlayerData.feedModel == null) {
            return;
        }
        String loginId = mPlayerData.feedModel.loginId;
        // The pop window keeps the ids given at construction, but each call still sets the main
        // user's loginId and passes the current ids to showPackage.
        if (couponsPopWindow == null) {
            couponsPopWindow = new AsstCouponsPopWindow(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), mContext);
        }
        couponsPopWindow.setMainUserLoginId(loginId);
        couponsPopWindow.showPackage(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getTopic());
    }

    /**
     * 抽奖
     */
    private void sendLottery() {
        // Any earlier lottery dialog is dismissed and a fresh one built on every tap, so no state
        // carries over.
        if (anchorLotteryDialog != null) {
            DialogUtil.dimiss(anchorLotteryDialog);
        }
        anchorLotteryDialog = new AnchorLotteryDialog(mContext);
        DialogUtil.show(anchorLotteryDialog);
    }

    private void speed() {
        ViewCreateEvent viewCreateEvent = new ViewCreateEvent();
        // Posts on the default EventBus; whatever subscribes to ViewCreateEvent does the work.
        EventBus.getDefault().post(viewCreateEvent);

    }

    /**
     * Refills mSettingBeans with the children of the first "setting" item, adding ids to their urls,
     * then hands the whole list to the adapter.
     */
    private void renderDynamicSettingBean(List<DynamicLivingBottomBean> dynamicLivingBottomBeans) {

        // Returns quietly if initRecycler has not yet created the adapter.
        if (mBottomDynamicAdapter == null) {
            return;
        }

        mSettingBeans.clear();
        for (DynamicLivingBottomBean item : dynamicLivingBottomBeans) {
            // Matching is on the url string, the same key onBottomItemClick uses for dispatch.
            if (!TextUtils.equals(item.getUrl(), "setting")) {
                continue;
            }
            for (DynamicSettingBean itemSetting : item.getChildren()) {
                // liveId takes getId() and feedId takes getLiveId(); "a?x=1" becomes
                // "a?x=1&liveId=L&feedId=F" and "a" becomes "a?liveId=L&feedId=F".
                if (!TextUtils.isEmpty(itemSetting.getUrl())) {
                    // Each url is rewritten on the bean object itself, and these same objects are
                    // what the settings dialog receives.
                    itemSetting.setUrl(Uri.parse(itemSetting.getUrl()).buildUpon().appendQueryParameter("liveId", LiveDataManager.getInstance().getId()).appendQueryParameter("feedId", LiveDataManager.getInstance().getLiveId()).build().toString());
                }
                mSettingBeans.add(itemSetting);
            }
            // Only the first "setting" item contributes children.
            break;
        }

        // The adapter gets the full list, including the "setting" item itself, not just its
        // children.
        mBottomDynamicAdapter.setData(dynamicLivingBottomBeans);
    }

    private void renderDefaultBottomBar() {
        // Same key string that getDynamicBottomConfiguration passes to the delegate; an empty or
        // missing value leaves the bar as it is.
        String jsonString = SharedPreferencesHelper.getString(getAsstArtcActivity(), "key_assist_living_bottom_info");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        renderDynamicSettingBean(JSONObject.parseArray(jsonString,
                DynamicLivingBottomBean.class));
    }

    @Override
    public void getDynamicBottomConfiguration(RealAnchorBottomDelegate.IAnchorBottomCallback anchorBottomCallback,
                                              String oldKey, String scene) {
        // The callback, oldKey and scene parameters are not used; the delegate always gets this
        // frame's renderer, the fixed preference key and PAGE_SCENE_NAME.
        mAnchorBottomDelegate.getDynamicBottomConfiguration(new RealAnchorBottomDelegate.IAnchorBottomCallback() {
            @Override
            public void onBottomItemSettingCallback(List<DynamicLivingBottomBean> dynamicLivingBottomBeans) {
                renderDynamicSettingBean(dynamicLivingBottomBeans);
            }
        }, "key_assist_living_bottom_info", PAGE_SCENE_NAME);
    }

    @Override
    public void onBottomItemClick(DynamicLivingBottomBean bottomBean) {

        /**
         * 采用url匹配
         */
        String url = bottomBean.getUrl();
        String url1;
        // Known url keywords run local actions; any other url is treated as a link.
        switch (url) {
            case "product":
                addProduct();
                break;
            case "coupon":
                sendCoupon();
                break;
            case "speed":
                speed();
                break;
            case "lottery":
                sendLottery();
                break;
            case "setting":
                showSetting();
                break;
            default:
                url1 = bottomBean.getUrl();
                String liveId = LiveDataManager.getInstance().getId();
                String feedId = LiveDataManager.getInstance().getLiveId();
                // Adds the same liveId and feedId pair as the settings urls, so "a" opens
                // "a?liveId=L&feedId=F".
                Uri uri = Uri.parse(url1).buildUpon().appendQueryParameter("liveId", liveId).appendQueryParameter("feedId", feedId).build();
                Nav.from(getAsstArtcActivity()).to(uri);
                break;
        }

    }

    public void setVisible() {
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    public void setGone() {
        if (root != null) {
            // Uses INVISIBLE, so the bar keeps its 80 dp of layout space while hidden.
            root.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the hideFragment registration made in onCreateView.
        EventCenter.getInstance().unregisterEventHandler(eventHandler);
    }
}
