/*
 * Runs the anchor's broadcast screen. It checks device support and login, asks for camera and
 * microphone permission (plus Bluetooth connect on Android 12 and later), and then initAll builds
 * a camera preview under a ViewPager. The ViewPager holds either the advance and create tabs or
 * the single live main fragment. After a live starts, initArtcSDK registers a listener on the live
 * engine that turns incoming messages into interactive events, warning dialogs, gift effects or
 * the end window. A Flutter fragment for adding products talks back over a string message channel
 * and stores the latest product JSON in productJsonStr, which a "hideFragment" event then hands to
 * the create and advance fragments. onDestroy undoes the registrations made in initAll and
 * initArtcSDK.
 */
package com.alibaba.wireless.anchor.live;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.event.Event;
import com.alibaba.tboot.event.EventCenter;
import com.alibaba.tboot.event.ExecuteThread;
import com.alibaba.tboot.event.IEventHandler;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.activity.factory.CustomFlutterFragmentFactory;
import com.alibaba.wireless.anchor.core.AnchorSDKInitializer;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.AdvanceLiveFragment;
import com.alibaba.wireless.anchor.createlive.CreateLiveFragment;
import com.alibaba.wireless.anchor.createlive.support.LiveJumpInfo;
import com.alibaba.wireless.anchor.createlive.support.TextHelperKt;
import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean;
import com.alibaba.wireless.anchor.createlive.support.interfaces.IArtcStartCallback;
import com.alibaba.wireless.anchor.createlive.support.utils.FlutterSp;
import com.alibaba.wireless.anchor.createlive.track.LiveTrackInfo;
import com.alibaba.wireless.anchor.frame.AnchorVideoFrame;
import com.alibaba.wireless.anchor.live.gift.GiftContentMessage;
import com.alibaba.wireless.anchor.media.AliLivePushCenter;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorDeviceUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.view.data.EndLiveWindow;
import com.alibaba.wireless.anchor.view.data.IEndViewWindowCallback;
import com.alibaba.wireless.bobo.runtime.BoBoRuntime;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.event.PowermsgCenter;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.google.android.material.tabs.TabLayout;
import com.taobao.login4android.session.SessionManager;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.utils.MsgUtil;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the EasyPermissions callback, a LiveEventCenter observer, the start callback handed to
 * CreateLiveFragment (startLiveWithParams) and the end window's callback (onFinish).
 */
public class ArtcLiveActivity extends AlibabaBaseLibActivity implements EasyPermissions.PermissionCallbacks, LiveEventCenter.IEventObserver, IArtcStartCallback, IEndViewWindowCallback {
    /**
     * Intent extra key read in getIntentParams; in this class only TYPE_CREATE_ADVANCE changes
     * behaviour (page 0 in getIntoIndex), and every other value, including a missing extra, opens
     * page 1.
     */
    public static final String SHOW_TYPE = "show_type";
    public static final String TYPE_NORMAL = "type_normal";
    public static final String TYPE_CREATE_ADVANCE = "type_create_advance"; // 预热直播
    public static final String TYPE_CREATE_LIVE = "type_create_live"; // 开始直播，选商品，开播页面
    public static final String TYPE_RESTORE_OUTER = "type_restore_outer"; // 外部传入直播信息

    /**
     * Tag shared by showAddOfferPackage and eventHandler, so the add-product Flutter fragment is
     * found and shown again instead of being added twice.
     */
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
    public static final String TAG_FLUTTER_LIVING_PRODUCT_FRAGMENT = "living_flutter_added_flutter";//直播中的flutter商品列表

    /**
     * 无法及时销毁视频画面，延时一定时间
     */
    private static final int DELAY_FINISH_VIDEO_FRAME = 200;
    private TabLayout mTabLayout;
    private ViewPager mContentContainer;
    /**
     * Set only by the tabbed create paths. The anchor-station path installs its own adapter
     * without keeping it. startLiveWithParams reuses this adapter to swap in the main fragment.
     */
    private LivePageAdapter mLivePageAdapter;
    private FrameLayout mRoot;

    /**
     * Comes from the "live_params" intent extra, is replaced in startLiveWithParams, or is rebuilt
     * from cached live data in setLiveData.
     */
    private LiveParams liveParams;

    private ArtcLiveMainFragment mainFragment;
    private CreateLiveFragment createLiveFragment;
    private AdvanceLiveFragment advanceLiveFragment;

    private EndLiveWindow endView;
    private FrameLayout mTabContainer;
    /**
     * Tracks the visible page; onActivityResult forwards results to it, and eventHandler checks
     * whether it is a CreateLiveFragment started from an advance.
     */
    private Fragment mCurrentFragment;
    private AnchorVideoFrame videoFrame;

    /**
     * Read only when setLiveData rebuilds the parameters from cached live data.
     */
    private boolean is720 = true;
    private CustomFlutterFragment flutterFragment;
    private BasicMessageChannel<String> flutterChannel;
    private boolean noExamine = false;

    public boolean finishVideoFrame = false;
    /**
     * Assigned only in showAddOfferPackage, so eventHandler relies on that method having run
     * before a "hideFragment" event arrives.
     */
    FragmentManager fragmentManager;

    /**
     * Latest product JSON, written either by a message from the Flutter side in buildChannel or by
     * setProductJsonStr.
     */
    private String productJsonStr;

    public boolean cleanFlutterCache = false; // 页面生命期内，首次传true，用于清理flutter端的首次缓存

    private String showType = "";
    private boolean mFromAnchorStation = false;
    private List<ProductSellBean> mProductSellBeans;
    /**
     * Handles the "hideFragment" event registered in initAll. It hides the Flutter product page,
     * asks Flutter for advance offer info when needed, and pushes productJsonStr into both tab
     * fragments.
     */
    private IEventHandler eventHandler = new IEventHandler() {
        @Override
        public void handlerEvent(Event event) {
            // Looked up by tag rather than through the field, so a fragment restored by the
            // framework is also hidden.
            CustomFlutterFragment flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
            if (flutterFragment != null && flutterFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(flutterFragment).commit();
            }

            if (flutterChannel != null && mCurrentFragment instanceof CreateLiveFragment &&
                    ((CreateLiveFragment) mCurrentFragment).isLiveFromAdvance()) {
                flutterChannel.send("getAdvanceOfferInfo"); // 获取买手品，信息源
            }

            // The Flutter answer to the request above arrives later through the channel handler,
            // so these fragments receive the value held at this moment.
            if (createLiveFragment != null) {
                createLiveFragment.setOfferIds(productJsonStr);
            }

            if (advanceLiveFragment != null) {
                advanceLiveFragment.getProductData(productJsonStr);
            }
        }

        @Override
        public ExecuteThread getExecuteThread() {
            // Runs on the UI thread because the handler commits fragment transactions and touches
            // views.
            return ExecuteThread.UI;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory must be installed before super.onCreate, because super.onCreate recreates
        // saved fragments through it, including any CustomFlutterFragment.
        getSupportFragmentManager().setFragmentFactory(new CustomFlutterFragmentFactory(ArtcLiveActivity.this.getClassLoader()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tb_live_artc_layout);
        LiveAnchorLogManager.getInstance().register();
        // Stops early on unsupported devices. A remote reason gets the "exit and retry" toast;
        // otherwise the "phone not supported" toast is shown. Both branches finish.
        AliLivePushCenter.SupportLiveReason reason = AliLivePushCenter.isSupportLive();
        if (!reason.isSupportLive()) {
            if (!reason.getNotSupportLiveCuzRemote()) {
                Toast.makeText(this, "亲，这款手机暂不支持直播~~~", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, "亲，请退出后重试~~~", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            // Without a valid session, a login starts first; only a successful login continues to
            // checkPer, and failure, cancel and weed-out all finish the activity.
            if (!SessionManager.getInstance(getApplicationContext()).checkSessionValid()) {
                AliMemberService aliMemberService = ServiceManager.get(AliMemberService.class);
                aliMemberService.addLoginListener(new LoginListener() {
                    @Override
                    public void failured() {
                        finish();
                    }

                    @Override
                    public void success() {
                        checkPer();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void weedout() {
                        finish();
                    }

                    @Override
                    public boolean isOnlyCallback() {
                        return true;
                    }
                });
                aliMemberService.login(true);
            } else {
                checkPer();
            }
        }
        // Runs in every branch, including after finish() was called above.
        PopFrame.setEnterTime(TimeStampManager.getServerTime());
        LiveAnchorLogManager.getInstance().activeTrackAction("100", "enterLiveRoom");
        // Makes the first showAddOfferPackage of this activity ask the Flutter side to clear its
        // cache; showAddOfferPackage then resets the flag.
        cleanFlutterCache = true;
    }

    /**
     * Runtime permissions exist only from API 23, so older devices go straight to initAll. On API
     * 31 and later, Bluetooth connect is added to the camera and microphone request. The answer
     * comes back through onRequestPermissionsResult to onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void checkPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String targetPermissions[] = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT};

                // 是否已有权限 用该方法直接判断
                boolean has = EasyPermissions.hasPermissions(this, targetPermissions);

                if (has) {
                    initAll();
                } else {
                    // Request code 0; the callbacks in this class do not check it.
                    EasyPermissions.requestPermissions(this, "直播必须的权限", 0, targetPermissions);
                }

            } else {
                String targetPermissions[] = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

                // 是否已有权限 用该方法直接判断
                boolean has = EasyPermissions.hasPermissions(this, targetPermissions);

                if (has) {
                    initAll();
                } else {
                    EasyPermissions.requestPermissions(this, "直播必须的权限", 0, targetPermissions);
                }
            }
        } else {
            initAll();
        }


    }

    /**
     * Reading the intent must come before initView, because setViewPagerData reads
     * mFromAnchorStation and getIntoIndex reads showType. The registrations here are undone in
     * onDestroy. This may run from onPermissionsGranted instead of onCreate.
     */
    private void initAll() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getIntentParams();
        AnchorSDKInitializer.getInstance().init();
        initView(false);
        LiveEventCenter.getDefault().register(this);
        PowermsgCenter.getInstance().init();
        // Pairs with the unregisterEventHandler call in onDestroy.
        EventCenter.getInstance().registerEventHandler("hideFragment", eventHandler);
        FlutterSp.clear(this);
    }

    /**
     * @des 获取传入页面的参数
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        // Null when the extra is missing; TextUtils.equals treats that as not equal, so page 1 is
        // chosen.
        showType = intent.getStringExtra(SHOW_TYPE);
        mFromAnchorStation = intent.getBooleanExtra("from_anchor_station", false);
        liveParams = (LiveParams) intent.getParcelableExtra("live_params");
    }

    /**
     * @des 开始直播
     */
    @Override
    public void startLiveWithParams(LiveJumpInfo liveInfo) {
        hideTabContainer();
        boolean fromCreate = false;
        if (liveInfo != null) {
            liveParams = new LiveParams();
            liveParams.is720 = liveInfo.is720;
            liveParams.title = liveInfo.title;
            liveParams.coverImg = liveInfo.coverUrl;
            liveParams.tags = liveInfo.tag;
            liveParams.location = liveInfo.location;
            liveParams.isPre = liveInfo.isPre;
            liveParams.preId = liveInfo.preId;
            noExamine = liveInfo.noExamine;
            // Offer ids carried over from a preview, used when an advance-driven live is created.
            liveParams.offerIds = liveInfo.preOfferIds; // 驱动提前开始的直播,创建直播时候
            liveParams.feedAttribute = liveInfo.feed;
            liveParams.supportOneDeal = liveInfo.isSupportOneDeal;
            liveParams.extraInfo = buildExtraInfo(liveInfo);
            fromCreate = true;
        }
        // Finishes the activity and stops here when no parameters can be found or restored.
        if (!setLiveData()) {
            return;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        mainFragment = new ArtcLiveMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_create", fromCreate);
        mainFragment.setArguments(bundle);
        fragmentList.add(mainFragment);
        mCurrentFragment = mainFragment;
        // Reuses the tab adapter built by goCreateLiveFragment, so the main fragment replaces both
        // tab pages.
        mLivePageAdapter.updateData(fragmentList);
    }

    /**
     * Builds a JSON string such as {"onePieceWholeSale":true,"deviceInfo":...} from the jump info
     * and the device description.
     */
    private String buildExtraInfo(LiveJumpInfo liveInfo) {
        /**
         *  onePieceWholeSale
         *  deviceInfo
         */
        JSONObject extraInfo = new JSONObject();
        extraInfo.put("onePieceWholeSale", liveInfo.isSupportOneDeal);
        extraInfo.put("deviceInfo", AnchorDeviceUtil.INSTANCE.buildLiveDemandDeviceInfo());
        return extraInfo.toJSONString();
    }

    /**
     * 获取传值，和点击tab进入哪个fragment
     */
    private int getIntoIndex() {
        // Index 0 is the advance page and 1 the create page, matching the order in which the
        // goCreate methods insert the fragments.
        if (TextUtils.equals(showType, TYPE_CREATE_ADVANCE)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * @des 数据恢复继续直播
     */

    private boolean setLiveData() {
        // Three cases: params already set, so keep them; no params but cached live data with a
        // feedModel, so rebuild title, cover, tags and location from it; otherwise show a toast,
        // finish and return false.
        AliLiveAnchorDetailData liveAnchorDetailData = LiveDataManager.getInstance().getLiveData();
        if (liveParams == null && liveAnchorDetailData != null && liveAnchorDetailData.feedModel != null) {
            liveParams = new LiveParams();
            // Takes the resolution from the field default (true) because the cached data carries
            // none.
            liveParams.is720 = is720;
            liveParams.title = liveAnchorDetailData.feedModel.title;
            liveParams.coverImg = liveAnchorDetailData.feedModel.coverImg;
            liveParams.tags = liveAnchorDetailData.feedModel.tags;
            liveParams.location = liveAnchorDetailData.feedModel.location;
        } else if (liveParams == null) {
            ToastUtil.showToast("缺少参数");
            finish();
            return false;
        }
        return true;
    }

    // ---------------- 开始直播 ----------------- //

    /**
     * 开始直播，选商品页面
     */
    public List<ProductSellBean> getProductSellBeans() {
        return mProductSellBeans;
    }

    public void setProductSellBeans(List<ProductSellBean> productSellBeans) {
        mProductSellBeans = productSellBeans;
    }

    /**
     * @des 隐藏tab
     */
    private void hideTabContainer() {
        // With the tab bar gone, the pager is resized to fill the whole frame.
        mTabContainer.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mContentContainer.setLayoutParams(lp);
    }
    // ------------------- 底层 pusher api ------------------- //

    /**
     * @param needStop
     * @des 设置是否需要停止直播推流
     */
    public void setNeedStopPushInstance(boolean needStop) {
        // Goes through videoFrame, which exists from initView until finishVideoFrame clears it.
        videoFrame.setNeedStopPushInstance(needStop);
    }

    /**
     * @des AliLivePush实例
     */

    public IAliLivePushCenter getPushInstance() {
        return videoFrame.getPushCenter();
    }

    /**
     * Binds the live engine to the current room and listens for its messages. Topic and channel
     * stay empty strings when no live data with liveVideoDO is cached. Call it after the live data
     * has been loaded.
     */
    public void initArtcSDK() {
        String topic = "";
        String channelId = "";
        AliLiveAnchorDetailData aliLiveAnchorDetailData = LiveDataManager.getInstance().getLiveData();
        if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.liveVideoDO != null) {
            topic = aliLiveAnchorDetailData.liveVideoDO.topic;
            channelId = aliLiveAnchorDetailData.liveVideoDO.channelId;
        }
        TBLiveVideoEngine.getInstance().setAnchor(true);
        TBLiveVideoEngine.getInstance().initRoomInfo(topic, channelId, false, false);

        TBLiveVideoEngine.getInstance().registerMessageListener(new TBMessageProvider.IMessageListener() {
            @Override
            public void onMessageReceived(int type, Object message) {
                // 1000 echoes the anchor's own text messages as event 5001. 1004 stops the push
                // and shows the end window. 1018 carries typed messages that are dispatched on
                // pm.type below.
                switch (type) {
                    case 1000:
                        TextPowerMessage textPowerMessage = (TextPowerMessage) message;
                        // Only text messages from the logged-in user become chat events; others
                        // are ignored here.
                        if (textPowerMessage.userId.equals(LoginStorage.getInstance().getUserId())) {
                            ChatMessage chatMessage = MsgUtil.PowerMessageToChatMessage(textPowerMessage);
                            LiveEventCenter.getDefault().post(new InteractiveEvent<>(5001, chatMessage));
                        }
                        break;
                    case 1004:
                        AnchorAnalytics.pageButtonClick("MSG_TYPE_LIVE_END");
                        LiveAnchorLogManager.getInstance().activeTrackAction("6010", "forceCloseLiveRoom");
                        showEndView(true);
                        break;
                    case 1018:
                        PowerMessage pm = (PowerMessage) message;
                        if (pm.type == 0x7538) {
                            MessageProviderExtend.AlterModel model = JSON.parseObject(((PowerMessage) message).data, MessageProviderExtend.AlterModel.class);
                            // A warning dialog is shown for punishType 1, or for punishType 2 when
                            // its userId equals the logged-in user; a null parse result or an
                            // empty userId shows nothing.
                            if (model != null &&
                                    (model.punishType == 1 || (model.punishType == 2 && (!TextUtils.isEmpty(model.userId)) && model.userId.equals(LoginStorage.getInstance().getUserId())))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ArtcLiveActivity.this);
                                builder.setTitle("警告消息");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setMessage(model.reasonText);
                                AlertDialog dialog = builder.create();
                                // Must be dismissed with the button, so the warning is not lost by
                                // a stray tap.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } else if (pm.type == 0x9C42) {
                            //主播被强制结束直播通知
                            MessageProviderExtend.ForceEndModel forceEndModel = JSON.parseObject(((PowerMessage) message).data, MessageProviderExtend.ForceEndModel.class);
                            if (forceEndModel == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(forceEndModel.liveId)) {
                                return;
                            }
                            // The message's liveId is compared with the cached feed id after its
                            // first three characters are dropped.
                            String feedId = forceEndModel.liveId.substring(3);
                            AliLiveAnchorDetailData data = LiveDataManager.getInstance().getLiveData();
                            if (data == null || data.feedModel == null) {
                                return;
                            }
                            String livedFeedId = data.feedModel.feedId;
                            // The push stops only when the ids match, but the tracking below is
                            // sent in both cases.
                            if (livedFeedId != null && livedFeedId.equals(feedId)) {
                                showEndView(true);
                            }
                            //强制结束直播，主播上报一条埋点
                            HashMap<String, String> stringStringHashMap = AnchorAnalytics.getCommonArgs();
                            stringStringHashMap.put("from", ((PowerMessage) message).from);
                            stringStringHashMap.put("liveId", livedFeedId);
                            AnchorAnalytics.pageButtonClick("forceEnd", stringStringHashMap);
                        } else if (pm.type == 0x7531) {
                            //直播中品变化的监听
                            LiveEventCenter.getDefault().post(new InteractiveEvent<>(5045, null));
                        } else if (pm.type == 0xEA64) {
                            //盒播消息
                            JSONObject json = JSONObject.parseObject(new String((pm).data));
                            Log.d("BOBO", "addBoBoMsg:" + json.toJSONString());
                            // Passes the parsed JSON on to the BoBo runtime unchanged.
                            BoBoRuntime.INSTANCE.addBoBoMsg(json);
                        } else if (pm.type == 50001) {
                            JSONObject msgContent = JSON.parseObject(new String(pm.data));
                            if (msgContent != null) {
                                // getIntValue yields 0 when "totalCount" is absent, so the count
                                // event is then posted with 0.
                                int pv = msgContent.getIntValue("totalCount");
                                LiveEventCenter.getDefault().post(new InteractiveEvent<>(50005, pv));
                            }
                        } else if (pm.type == 70001) {
                            // Empty or missing data is skipped. Parse errors in giftInfo are
                            // swallowed, and the effect shows only once the main fragment exists.
                            if(pm.data != null && pm.data.length != 0) {
                                JSONObject msgContent = JSON.parseObject(new String(pm.data));
                                if (msgContent != null && msgContent.containsKey("giftInfo")) {
                                    try {
                                        GiftContentMessage giftContentMessage = JSON.parseObject(msgContent.getString("giftInfo"), GiftContentMessage.class);
                                        if (mainFragment != null) {
                                            mainFragment.showGiftEffect(giftContentMessage);
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }
                        break;
                }
            }


        }, new MessageTypeFilter() {
            @Override
            public boolean filter(int i) {
                // Accepts every message type, so the switch above decides what to handle.
                return true;
            }
        });
    }

    /**
     * Called from initAll with isCreateMode false. Beauty and whiten are stored as 0 to 100 and
     * scaled to 0 to 1, so a stored 50 becomes 0.5; note that whiten is passed before beauty. The
     * video frame is attached to the root before the pager is filled, so the pages sit over the
     * camera preview.
     */
    private void initView(boolean isCreateMode) {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabContainer = (FrameLayout) findViewById(R.id.tab_container);

        int beauty = SharedPreferencesHelper.getInt(this, "key_create_live_beauty", 0);
        int whiten = SharedPreferencesHelper.getInt(this, "key_create_live_whiten", 0);
        videoFrame = new AnchorVideoFrame(this, isCreateMode, whiten / 100f, beauty / 100f, true);
        videoFrame.onCreateView(mRoot);
        mContentContainer = (ViewPager) findViewById(R.id.live_container);
        setViewPagerData();
        // The tabs take their titles from the adapter, so the page order also sets the tab order.
        mTabLayout.setupWithViewPager(mContentContainer);
        // Applies the initial colours before the listener is added, since the listener does not
        // fire for the page that is already selected.
        addTabScrollListener();

    }

    /**
     * @desc 初始化，关联 viewPager 与 adapter
     */
    private void setViewPagerData() {
        // Entering from the anchor station skips the tabs and opens the live page directly.
        if (mFromAnchorStation) {
            goArtcLiveFragment(true);  // 去直播fragment
        } else {
            goCreateLiveFragment(); // 去预热/创建直播fragment
        }
    }

    /**
     * Like goCreateLiveFragment, but it also passes liveParams to the create page and always opens
     * page 1.
     */
    private void goCreateThroughAdvance() {
        List<Fragment> fragmentList = new ArrayList<>();
        createLiveFragment = new CreateLiveFragment(videoFrame, this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_anchor_station", mFromAnchorStation);
        bundle.putParcelable("live_params", liveParams);
        createLiveFragment.setArguments(bundle);

        fragmentList.add(createLiveFragment);
        advanceLiveFragment = AdvanceLiveFragment.create();
        // Inserted at index 0, so the advance page comes first and the create page second.
        fragmentList.add(0, advanceLiveFragment);

        mCurrentFragment = createLiveFragment;

        mLivePageAdapter = new LivePageAdapter(getSupportFragmentManager(), fragmentList, buildIndicators());
        mContentContainer.setAdapter(mLivePageAdapter);
        mContentContainer.setCurrentItem(1); // 跳转第二页去直播
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        mContentContainer.setOffscreenPageLimit(2);
    }

    private void goCreateLiveFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        createLiveFragment = new CreateLiveFragment(videoFrame, this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_anchor_station", mFromAnchorStation);
        createLiveFragment.setArguments(bundle);

        fragmentList.add(createLiveFragment);
        advanceLiveFragment = AdvanceLiveFragment.create();
        fragmentList.add(0, advanceLiveFragment);

        // 处理标记
        setCurrentFragment();
        // Titles come from buildIndicators in the same advance, start order as fragmentList.
        mLivePageAdapter = new LivePageAdapter(getSupportFragmentManager(), fragmentList, buildIndicators());
        mContentContainer.setAdapter(mLivePageAdapter);
        mContentContainer.setCurrentItem(getIntoIndex());
        // 设置缓存到左右两页，以实现快速切换
        mContentContainer.setOffscreenPageLimit(2);
    }

    /**
     * Shows a single main fragment with an empty title while the tab bar is hidden. Neither
     * mLivePageAdapter nor mCurrentFragment is updated here.
     */
    private void goArtcLiveFragment(boolean fromCreate) {
        hideTabContainer();
        List<String> titleList = new ArrayList<>();
        titleList.add("");

        List<Fragment> fragmentList = new ArrayList<>();
        mainFragment = new ArtcLiveMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_create", fromCreate);
        mainFragment.setArguments(bundle);
        fragmentList.add(mainFragment);
        mContentContainer.setAdapter(new LivePageAdapter(getSupportFragmentManager(), fragmentList, titleList));
        mContentContainer.setCurrentItem(0);
        mContentContainer.setOffscreenPageLimit(2);
    }


    /**
     * White over the transparent create page, which shows the camera; black over the advance
     * page's solid background.
     */
    public void changeTabIndicatorColor(boolean isTransParent) {
        int colorInt;
        if (isTransParent) {
            colorInt = Color.WHITE;
        } else {
            colorInt = Color.BLACK;
        }
        mTabLayout.setSelectedTabIndicatorColor(colorInt);
    }


    public LiveParams getLiveParams() {
        return liveParams;
    }

    public ArtcLiveMainFragment getMainFragment() {
        return mainFragment;
    }

    /**
     * Container id the Flutter product page is added to, so it overlays the video frame and pager.
     */
    public int getRootFrameLayoutId() {
        return mRoot.getId();
    }

    /**
     * Gives the tab bar the colours of the page opened by getIntoIndex. For example, showType
     * TYPE_CREATE_ADVANCE gives index 0, black text and the divider background.
     */
    private void setInitTabContainerBg() {
        int index = getIntoIndex();
        if (index == 0) {
            mTabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
            mTabLayout.setSelectedTabIndicatorColor(Color.BLACK);
            mTabContainer.setBackgroundColor(ContextCompat.getColor(mTabLayout.getContext(), R.color.history_divider_bg));
            changeTabIndicatorColor(false);
        } else if (index == 1) {
            mTabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
            mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            mTabContainer.setBackgroundColor(ContextCompat.getColor(mTabLayout.getContext(), (R.color.transparent)));
            changeTabIndicatorColor(true);
        }
    }

    /**
     * 记录当前 fragment
     */
    private void setCurrentFragment() {
        // Keeps mCurrentFragment on the same page that setCurrentItem(getIntoIndex()) opens.
        if (getIntoIndex() == 0) {
            mCurrentFragment = advanceLiveFragment;
        } else {
            mCurrentFragment = createLiveFragment;
        }
    }

    private void addTabScrollListener() {
        setInitTabContainerBg();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their visible titles, which must equal the string
                // resources used in buildIndicators.
                final String title = tab.getText().toString();
                if (title.equals(getString(R.string.live_advance))) {
                    mTabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    mTabLayout.setSelectedTabIndicatorColor(Color.BLACK);
                    mTabContainer.setBackgroundColor(ContextCompat.getColor(mTabLayout.getContext(), R.color.history_divider_bg));
                    mCurrentFragment = advanceLiveFragment;

                    //直播预热
                    DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_ADVANCE_BETA, LiveTrackInfo.FORECAST_PAGE_CLICK);
                } else if (title.equals(getString(R.string.live_start))) {
                    mTabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
                    mTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
                    mTabContainer.setBackgroundColor(ContextCompat.getColor(mTabLayout.getContext(), R.color.transparent));
                    mCurrentFragment = createLiveFragment;

                    //开始直播
                    DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_CREATE_BETA, LiveTrackInfo.BROADCAST_PAGE_CLICK);
                }
                // The selected title is made bold and onTabUnselected sets it back to normal.
                tab.setText(TextHelperKt.setBoldOrNormal(title, true));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(TextHelperKt.setBoldOrNormal(tab.getText().toString(), false));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order must match the fragment order in the goCreate methods: advance at 0, start at 1.
     */
    private List<String> buildIndicators() {
        List<String> indicateList = new ArrayList<>();
        indicateList.add(getString(R.string.live_advance));
        indicateList.add(getString(R.string.live_start));
        return indicateList;
    }


    /**
     * @description 显示添加直播商品的页面
     */
    public void showAddOfferPackage(String liveId_) {
        String liveId = liveId_ == null ? LiveDataManager.getInstance().getId() : liveId_;

        String preAppUrl = "https://flutter.m.market.example/";

        // cleanSp is true only on the first call in this activity's lifetime, because the flag is
        // cleared right after.
        String openUrl = preAppUrl + "?un_flutter=true&flutter_path=liveOfferPageV2&transparent=true&userId="
                + LoginStorage.getInstance().getUserId() + "&isAssist=false"
                + "&cleanSp=" + cleanFlutterCache//第一次进来添加商品，清除flutter端的就sp缓存
                + "&mainUserLoginId=" + LiveDataManager.getInstance().getLoginId()
                + "&liveroomType=" + LiveDataManager.getInstance().getLiveRoomType()
                + "&liveId=" + liveId;

        cleanFlutterCache = false;

        FragmentTransaction transaction;

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();


        flutterFragment = (CustomFlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (flutterFragment == null) {
            flutterFragment = CustomFlutterFragment.buildWithUrl(openUrl);
            transaction.add(getRootFrameLayoutId(), flutterFragment, TAG_FLUTTER_FRAGMENT);
            // The Flutter engine is not ready right after the add, so initChannel waits before
            // binding.
            initChannel();
        } else {
            transaction.show(flutterFragment);
        }

        // Allows the commit even after the state has been saved, for example when this runs as the
        // activity goes to the background.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Limits the engine lookup to one retry.
     */
    private boolean isRebuildChannel = false;

    /**
     * Checks for the engine after 2000 ms and, if it is still missing, once more 2000 ms later.
     * After a second miss no channel is built, so flutterChannel stays null and every send guarded
     * by a null check is skipped.
     */
    private void initChannel() {
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flutterFragment.getFlutterEngine() != null) {
                    buildChannel();
                } else {
                    // 未取到，重新构造
                    if (!isRebuildChannel) {
                        rebuildChannel();
                    }
                }
            }
        }, 2000);
    }

    /**
     * @des 重建 Flutter 消息通道
     */

    private void rebuildChannel() {
        isRebuildChannel = true;
        initChannel();
    }

    /**
     * The channel name must match the one used on the Dart side. Every message from Flutter
     * overwrites productJsonStr, and a null message clears it.
     */
    private void buildChannel() {
        flutterChannel = new BasicMessageChannel<>(flutterFragment.getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                "io.flutter.product.message", StringCodec.INSTANCE);
        //设置接收消息的回调
        flutterChannel.setMessageHandler(new BasicMessageChannel.MessageHandler<String>() {
            @Override
            public void onMessage(@Nullable String message, @NonNull BasicMessageChannel.Reply<String> reply) {
                productJsonStr = message;
            }
        });

    }

    public String getProductJsonStr() {
        return productJsonStr;
    }

    /**
     * Always stored locally; it is forwarded to Flutter only once the channel exists.
     */
    public void setProductJsonStr(String productJsonStr) {
        this.productJsonStr = productJsonStr;
        if (flutterChannel != null) {
            flutterChannel.send(productJsonStr);
        }
    }

    public BasicMessageChannel<String> getFlutterChannel() {
        return flutterChannel;
    }

    public void startAnimation() {
        if (mainFragment != null) {
            mainFragment.startAnimation();
        }
    }

    /**
     * 展示直播结束界面
     */
    public void showEndView(boolean stopLive) {
        if(stopLive) {
            getPushInstance().moveToStopState();
            getPushInstance().stopLive();
        }

        if (endView == null) {
            endView = new EndLiveWindow(this, this);
        }
        AliLiveAnchorDetailData aliLiveAnchorDetailData = LiveDataManager.getInstance().getLiveData();
        if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.liveVideoDO != null) {
            endView.showEndView(aliLiveAnchorDetailData.liveVideoDO.liveId);
        }
    }

    @Override
    public void onFinish(String feedId) {
        LiveReportShellActivity.start(this, feedId);
        finishWithVideo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // activiy finish，销毁，不做其他动作
        if (this.isFinishing() || isDestroyed()) {
            return;
        }

        if (mCurrentFragment != null) {
            Class fragmentClazz = mCurrentFragment.getClass();
            if (fragmentClazz == CreateLiveFragment.class ||
                    fragmentClazz == AdvanceLiveFragment.class) {
                mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onEvent(InteractiveEvent interactiveEvent) {
        if (interactiveEvent.getType() == 40001) {
            getPushInstance().stopLive();
            finishWithVideo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && LiveDataManager.getInstance().getLiveData() != null) {
            AnchorAnalytics.pageButtonClick("BACK_KEY_LIVE_END");
            LiveAnchorLogManager.getInstance().activeTrackAction("6001", "quitLiveRoom");
            showEndView(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null until initAll has run (for example while permissions are pending) and again after
        // finishVideoFrame.
        if (videoFrame != null) {
            videoFrame.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoFrame != null) {
            videoFrame.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoFrame != null) {
            videoFrame.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoFrame != null) {
            videoFrame.onStop();
        }
    }

    /**
     * Schedules the delayed camera teardown and then finishes.
     */
    public void finishWithVideo() {
        finishVideoFrame();
        finish();
    }

    /**
     * Returns early when initView never ran. Otherwise the teardown is posted on the pager, so it
     * runs on the UI thread after DELAY_FINISH_VIDEO_FRAME ms. Clearing videoFrame makes later
     * lifecycle calls and onDestroy skip it.
     */
    public void finishVideoFrame() {
        if (mContentContainer == null) {
            return;
        }
        mContentContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoFrame != null) {
                    videoFrame.onStop();
                    videoFrame.onDestroy();
                    videoFrame = null;

                }
            }
        }, DELAY_FINISH_VIDEO_FRAME);
    }

    @Override
    public void onBackPressed() {
        // Back gets here only when the key was not consumed in onKeyDown, i.e. while no live data
        // is cached.
        super.onBackPressed();
        finishWithVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoFrame != null) {
            videoFrame.onDestroy();
        }
        AnchorSDKInitializer.getInstance().destroy();
        LiveEventCenter.getDefault().unregister(this);
        LiveDataManager.getInstance().destroy();
        TBLiveVideoEngine.getInstance().destroyRoomInfo();
        PowermsgCenter.getInstance().uninit();
        LiveAnchorLogManager.getInstance().unregister();
        EventCenter.getInstance().unregisterEventHandler(eventHandler);
        if (flutterChannel != null) {
            flutterChannel.setMessageHandler(null);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (perms.size() >= 3) {
                initAll();
                if (videoFrame != null) {
                    videoFrame.onResume();
                    videoFrame.onStart();
                }
            }
        } else {
            if (perms.size() >= 2) {
                initAll();
                if (videoFrame != null) {
                    videoFrame.onResume();
                    videoFrame.onStart();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (!perms.isEmpty()) {
            ToastUtil.showToast("缺少必要权限");
            finish();
        }
    }

    /**
     * Parses the cached id; a non-numeric id makes Long.parseLong throw NumberFormatException.
     */
    public long getLiveId() {
        return Long.parseLong(LiveDataManager.getInstance().getId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goCreateLiveInternal() {

    }
}
