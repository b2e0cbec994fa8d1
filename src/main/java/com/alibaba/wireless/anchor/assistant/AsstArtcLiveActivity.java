/*
 * Runs the anchor-side live room screen. Once the user is logged in, it reads the live and host
 * ids from the launching intent, builds the video frame, spinner and guide views, registers a
 * message listener on the live video engine, and fetches the room detail on a background thread.
 * The detail is stored in LiveDataManager and handled on the main thread, where showByStatus
 * either starts the room and plays the stream, finishes the screen, or shows a retry view.
 * EventBus events drive the offer-publishing check and the photo picker, whose results come back
 * through onActivityResult, and onDestroy tears down the engines, managers and registrations set
 * up along the way.
 */
package com.alibaba.wireless.anchor.assistant;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.assistant.core.AsstAnchorSDKInitializer;
import com.alibaba.wireless.anchor.assistant.mtop.FastAddOfferResponse;
import com.alibaba.wireless.anchor.business.player.LiveOrientationManager;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.dialog.ChoosePicSourceDialog;
import com.alibaba.wireless.anchor.event.CaptureFrameEvent;
import com.alibaba.wireless.anchor.frame.AsstAnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.AsstAnchorGuideFrame;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.PhotoUtil;
import com.alibaba.wireless.anchor.view.pulishoffer.util.ImageUtil;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiData;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiRequest;
import com.alibaba.wireless.anchor.view.pulishoffer.yunfei.YunfeiResponse;
import com.alibaba.wireless.anchor.view.sync.CountDownSync;
import com.alibaba.wireless.bobo.config.Env;
import com.alibaba.wireless.bobo.config.Mission;
import com.alibaba.wireless.bobo.config.Scene;
import com.alibaba.wireless.bobo.runtime.BoBoRuntime;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow;
import com.alibaba.wireless.dpl.component.countdown.DPLCountDownComponent;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.event.PowermsgCenter;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.util.KeyboardUtils;
import com.alibaba.wireless.livecore.util.LiveH265Handler;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.livecore.view.TBCircularProgress;
import com.alibaba.wireless.livecore.view.TaoLiveKeyboardLayout;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.login4android.session.SessionManager;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.ui.component.VideoFrame;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.taobao.taolive.sdk.utils.MsgUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 播主端直播主页面 RTC版本
 */
public class AsstArtcLiveActivity extends AlibabaBaseLibActivity
        implements LiveEventCenter.IEventObserver, EasyPermissions.PermissionCallbacks, View.OnClickListener {

    public static final String ACTION = "android.intent.action.alibaba.assistlive";

    /**
     * The only action listened for by the receiver registered in onCreate.
     */
    public static final String ACTION_FINISH_POP_CONTROLLER = "UPLOACTION_FINISH_POP_CONTROLLERAD_IMG";

    /**
     * Request codes passed to PhotoUtil and matched in onActivityResult: PHOTO_RC for picking from
     * the gallery, TAKE_PHOTO_RC for the camera, and PHOTO_CLIP_RC for the crop step that follows
     * either of them on Android versions before R.
     */
    public static final int PHOTO_RC = 0;

    public static final int PHOTO_CLIP_RC = 2;

    public static final int TAKE_PHOTO_RC = 1;

    /**
     * Permission request code for the camera flow; onPermissionsGranted restarts the capture and
     * onPermissionsDenied shows the never-ask-again prompt or a toast for it.
     */
    public static final int PER_TAKE_PHOTO_RC = 101;

    public static final int PER_TAKE_LOCATE_RC = 102;


    /**
     * Uri of the photo being taken, set by PhotoUtil.takePhoto and read back when TAKE_PHOTO_RC
     * returns, so it must keep its value between launching the camera and onActivityResult.
     */
    protected Uri contentUri;
    /**
     * Created at field initialisation with this activity; it shows the live UI once the detail
     * loads, supplies the bottom frame whose product data showLive refreshes, and follows the
     * resume, pause and destroy callbacks.
     */
    public LiveOrientationManager orientationManage = new LiveOrientationManager(this);

    private AsstAnchorGuideFrame asstAnchorGuideFrame = null;


    /**
     * Rationale text used both when first requesting the camera permission and in the
     * never-ask-again prompt.
     */
    private static final String PHOTO_TXT = "“手机阿里”想访问您的相机，为了拍摄直播封面";
    /**
     * Uri of the image to upload: the crop output before Android R, or the picked or taken image
     * itself from R on; it is set before "uploadPhoto" is posted on EventBus.
     */
    protected Uri uritempFile;
    protected String location = "";

    // ====================================直播相关=====================================================
    private LiveH265Handler mH265Handler;
    //布局相关
    private FrameLayout mRoot;
    private TaoLiveKeyboardLayout mKeyboardLayout;
    /**
     * Player view created in initView, which only runs once login has succeeded, so every use here
     * checks it for null first.
     */
    public VideoFrame mVideoFrame;
    private TBCircularProgress mProgerss;
    /**
     * Inflated from its ViewStub the first time showError runs, then reused by toggling
     * visibility.
     */
    private View mErrorView;

    // 数据相关
    private String mId;
    /**
     * mId and mUserId are first taken from the intent in initArgs, then overwritten in
     * showByStatus with the ids from the fetched detail.
     */
    private String mUserId;
    /**
     * Main-looper handler that the background detail fetch posts its results to; onDestroy clears
     * its queue so results still waiting at that point are dropped.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    // ====================================直播相关=====================================================

    private long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_asst_artc_layout);
        LiveAnchorLogManager.getInstance().register();
        // On devices without the required native library the screen closes at once, before any
        // EventBus, receiver or SDK registration; onDestroy still runs and tolerates the receiver
        // never having been registered.
        if (!AppUtil.isNativeSoLibSupport()) {
            ToastUtil.showToast(R.string.taolive_error_not_support);
            finish();
            return;
        }

        EventBus.getDefault().register(this);
        // With no valid session, setup waits for the login result: success runs initAll, while
        // failure, cancel or weed-out closes the screen. With a valid session initAll runs
        // immediately. In both cases the rest of onCreate goes on without waiting.
        if (!SessionManager.getInstance(getApplicationContext()).checkSessionValid()) {
            AliMemberService mAliMemberService = ServiceManager.get(AliMemberService.class);
            LoginListener mLoginListener = new LoginListener() {
                @Override
                public void failured() {
                    finish();
                }

                @Override
                public void success() {
                    initAll();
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
            };
            mAliMemberService.addLoginListener(mLoginListener);
            mAliMemberService.login(true);
        } else {
            initAll();
        }

        // Registered after the login branch, so it is in place even while login is still pending.
        IntentFilter Ifilter = new IntentFilter();
        Ifilter.addAction(ACTION_FINISH_POP_CONTROLLER);
        registerReceiver(mBroadcastReceiver, Ifilter);

        // Records the server time at which the room was entered, for PopFrame.
        PopFrame.setEnterTime(TimeStampManager.getServerTime());
        // Registers CountDownSync as the binding sync for DPLCountDownComponent.
        SyncManager.REGISTER.register(DPLCountDownComponent.class, new CountDownSync());
    }


    /**
     * Handles ViewCreateEvent on the main thread. An event arriving within a second of the
     * previous one is dropped; otherwise the offer-publishing user check starts.
     */
    @Subscribe
    public void onEventMainThread(ViewCreateEvent event) {
        if (isFastClick()) {
            return;
        }
        fastAddOfferUserValidator();

    }

    /**
     * Returns true when at most 1000 ms have passed since the previous call. Every call updates
     * lastClickTime, including rejected ones, so repeated taps keep extending the window: taps at
     * 0, 800 and 1600 ms are accepted, rejected, rejected. The first call compares against zero
     * and is therefore accepted. Because of Math.abs, a clock that moved backwards by up to a
     * second also counts as fast.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        if (Math.abs(currentTime - this.lastClickTime) > 1000) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }

        this.lastClickTime = currentTime;
        return isAllowClick;
    }

    /**
     * Asks the server whether the current user may publish an offer. Only a non-null response that
     * is both transport- and API-successful is handled; anything else is ignored silently. A valid
     * user with live data loaded continues to getYunfei, a valid user before the detail has loaded
     * gets a retry toast, and an invalid user sees the server's errorMessage when it is not empty.
     */
    private void fastAddOfferUserValidator() {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
        mtopApi.VERSION = "2.0";
        mtopApi.NEED_SESSION = false;
        mtopApi.NEED_ECODE = false;
        mtopApi.put("cid", "fastAddOfferUserValidator:fastAddOfferUserValidator");
        mtopApi.put("methodName", "execute");
        mtopApi.put("params", new HashMap<String, String>());
        NetRequest netRequest = new NetRequest(mtopApi, FastAddOfferResponse.class);
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(netRequest, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null) {
                    if (netResult.isSuccess() && netResult.isApiSuccess()) {
                        try {
                            FastAddOfferResponse data = (FastAddOfferResponse) netResult.getData();

                            // A null inner data throws here and is swallowed by the catch below,
                            // so the tap has no visible effect.
                            if (data.getData().isValidate) {
                                // 点击成功才要埋点
                                AnchorAnalytics.pageButtonClick("liveXieboShangkuan");
                                if (LiveDataManager.getInstance().getLiveData() == null) {
                                    ToastUtil.showToast("数据同步中,请10秒重试");
                                    return;
                                }
                                getYunfei();

                            } else {
                                String text = data.getData().errorMessage;
                                if (!TextUtils.isEmpty(text)) {
                                    ToastUtil.showToast(text);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }


    /**
     * Fetches the shipping-fee templates for the room's main account (feedModel.loginId) and opens
     * the publishing page only when at least one template exists. A null result, an errCode other
     * than "SUCCESS", missing data or an empty template list each end in a toast instead. Nothing
     * happens when live data or its feedModel is absent.
     */
    private void getYunfei() {

        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();

        if (liveData != null && liveData.feedModel != null) {
            String mainUserLoginId = liveData.feedModel.loginId;

            YunfeiRequest request = new YunfeiRequest();
            request.setMainUserLoginId(mainUserLoginId);

            AliApiProxy.getApiProxy().asyncApiCall(request, YunfeiResponse.class, new NetDataListener() {
                @Override
                public void onProgress(String s, int i, int i1) {

                }

                @Override
                public void onDataArrive(NetResult netResult) {

                    if (netResult == null) {
                        ToastUtil.showToast("没有运费信息");

                        return;
                    }

                    // The error code is checked before the data, so a failed call shows the
                    // server's description even when a body came back.
                    if (!"SUCCESS".equals(netResult.errCode)) {

                        ToastUtil.showToast(netResult.description);
                    } else {

                        if (netResult != null && netResult.getData() != null) {
                            YunfeiData data = ((YunfeiResponse) netResult.getData()).getData();

                            if (data == null || data.getTemplateList() == null
                                    || CollectionUtil.isEmpty(data.getTemplateList())) {
                                ToastUtil.showToast("暂无运费模版，无法发布商品，请到PC端“卖家工作台>交易>物流管理”中设置非计重运费模版");
                            } else {

                                // The page link carries the member id, login id, user id, live id
                                // and topic from LiveDataManager as query parameters, read when
                                // the posted task runs rather than when the response arrived.
                                Handler_.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CTPopupWindow popupWindow = CTPopupWindow.newInstance(
                                                AsstArtcLiveActivity.this,
                                                "" + "https://show.example/live/activity/qgnr9brv.html" +
                                                        "?spm=a2637k.pagelist.0.0.7ce1370a9zn9aL&__pageId__=227221&cms_id=227221" +
                                                        "&wh_pha=true&pha_html=live&enableSnapshot=true&height=fullscreen&memberId=" +
                                                        LiveDataManager.getInstance().getMemberId()
                                                        + "&mainUserLoginId=" + LiveDataManager.getInstance().getLoginId() + "&userId=" +
                                                        LiveDataManager.getInstance().getUserId() + "&feedId=" + LiveDataManager.getInstance().getLiveId()
                                                        + "&topic=" + LiveDataManager.getInstance().getTopic());
                                        popupWindow.startShow();
                                    }
                                });

                            }

                        } else {
                            ToastUtil.showToast("没有运费信息");
                        }

                    }

                }
            }, null);

        }

    }

    /**
     * Fixed to true, so showLive plays bfrtcUrl whenever the detail has one and only falls back to
     * the H265 handler's URL when it is empty.
     */
    public static boolean isUseBfrtcUrl() {
        return true;
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Runs once the user is known to be logged in. The views are built before initArtcSDK and
     * before the detail arrives, because the message listener and showByStatus write into
     * mVideoFrame. The detail fetch runs on a background thread and is handled on the main thread
     * through uiHandler; a null result, a missing feedModel or any thrown exception each end in
     * showError.
     */
    private void initAll() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // onDestroy makes the matching destroy call on the same initializer.
        AsstAnchorSDKInitializer.getInstance().init();
        // The return value is not checked: if the intent lacks either id, mId keeps its previous
        // value and the detail request uses it as it is.
        initArgs(getIntent());

        initView(false);

        initArtcSDK(false);

        // Registers for the InteractiveEvent posts handled in onEvent; onDestroy unregisters it.
        LiveEventCenter.getDefault().register(AsstArtcLiveActivity.this);
        findViewById(R.id.taolive_close_btn).setOnClickListener(this);

        AliThreadPool.runInBackground(() -> {
            try {
                // A synchronous call that returns the detail directly, which is why it runs off
                // the main thread.
                AliLiveAnchorDetailData result = AnchorBusiness.getLiveDetail(mId);
                uiHandler.post(() -> {
                    if (result == null || result.feedModel == null) {
                        showError();
                        return;
                    }
                    // The detail is stored before requestLiveExtraInfo and showByStatus run, since
                    // both read ids from LiveDataManager rather than from result.
                    LiveDataManager.getInstance().setLiveData(result);
                    AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(), new ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData>() {
                        @Override
                        public void onSuccess(AliLiveDetailExtraResponse.AliLiveDetailExtraData result) {
                            // On success, event 40002 is posted through Handler_; errors are
                            // ignored.
                            Handler_.getInstance().post(() -> LiveEventCenter.getDefault().post(new InteractiveEvent(40002, null)));
                        }

                        @Override
                        public void onError(AliLiveDetailExtraResponse.AliLiveDetailExtraData result) {

                        }
                    });
                    orientationManage.showLive();
                    showByStatus(result);
                });
            } catch (Exception e) {
                runOnUiThread(this::showError);
            }
        });

        // setLiveData above runs on the main thread after this method returns, so this reads
        // whatever id LiveDataManager held before the new detail arrived; showByStatus sets this
        // room's id once its detail is stored.
        BoBoRuntime.INSTANCE.init(this, new Env("BOBO", Scene.ANCHOR_LIVE_ROOM, LiveDataManager.getInstance().getId()));
        // The same two containers serve both the show and close missions: warning missions draw
        // into warn and punishing missions into punish.
        ViewGroup warn = findViewById(R.id.bobo_hangup_warm);
        ViewGroup punish = findViewById(R.id.bobo_hangup_punish);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARNING.getValue(), warn);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISHING.getValue(), punish);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARN_CLOSE.getValue(), warn);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISH_CLOSE.getValue(), punish);
    }

    /**
     * 初始化右侧框架容器
     */
    protected void initContainerView() {
        // Empties the container and fills it with the frame-container layout at full width and
        // height; if the layout has no such container, nothing happens.
        ViewGroup viewGroup = (ViewGroup) this.findViewById(R.id.taolive_frame_container);
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(LayoutInflater.from(this).inflate(R.layout.taolive_asst_frame_container, null), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.setVisibility(View.VISIBLE);
        }
    }


    /**
     * mRoot is the taolive_frame_container view found in initView, so calling this before initView
     * throws a NullPointerException.
     */
    public int getRootFrameLayoutId() {
        return mRoot.getId();
    }

    /**
     * Reads the live id from "liveId", falling back to "feedId", and the host id from "hostId",
     * falling back to "userId". It returns false and leaves the fields untouched when either id is
     * empty or both match the current ones. For example, feedId=7 and userId=9 on a fresh activity
     * set mId=7 and mUserId=9 and return true. A null intent returns true without changing
     * anything.
     */
    private boolean initArgs(Intent intent) {
        if (null != intent) {
            String id = intent.getStringExtra("liveId");
            if (TextUtils.isEmpty(id)) {
                id = intent.getStringExtra("feedId");
            }
            String userId = intent.getStringExtra("hostId");
            if (TextUtils.isEmpty(userId)) {
                userId = intent.getStringExtra("userId");
            }

            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(userId)) {
                return false;
            }

            if (id.equals(mId) && userId.equals(mUserId)) {
                return false;
            }
            mId = id;
            mUserId = userId;
        }
        return true;
    }

    /**
     * Registers one listener on the shared video engine for every message type, since the filter
     * accepts all, then initialises PowermsgCenter. Each message is first dispatched by type and
     * then logged through LiveAnchorLogManager with its type and, when the payload parses, its
     * content. isRecreate is not read.
     */
    public void initArtcSDK(boolean isRecreate) {

        TBLiveVideoEngine.getInstance().registerMessageListener(new TBMessageProvider.IMessageListener() {
            @Override
            public void onMessageReceived(int type, Object args) {
                Log.e("asstTest", "msgType:-->" + type);
                if (args != null) {
                    Log.e("asstTest", "msgType:-->" + type + "<--msg-->" + args.toString());
                }
                switch (type) {
                    case 1006://直播流断网

                        if (mVideoFrame != null) {
                            mVideoFrame.changeStatus(1);
                        }

                        break;
                    case 1000:

                        // The payload is cast to TextPowerMessage; when its userId matches the
                        // logged-in user, it is converted to a ChatMessage and posted as event
                        // 5001, and otherwise it is dropped.
                        TextPowerMessage powerMsg = (TextPowerMessage) args;
                        //判断是否为自己
                        if (powerMsg.userId.equals(LoginStorage.getInstance().getUserId())) {
                            ChatMessage chatMsg = MsgUtil.PowerMessageToChatMessage(powerMsg);
                            LiveEventCenter.getDefault().post(new InteractiveEvent(5001, chatMsg));
                        }
                        break;

                    case 1018:
                        PowerMessage msg = (PowerMessage) args;
                        // A 30008 message shows a warning dialog when punishType is 1, or when it
                        // is 2 and its userId is the logged-in user. The dialog shows reasonText
                        // and does not close on outside touches, only through its button or back.
                        if (msg.type == 30008) {
                            MessageProviderExtend.AlterModel alter = JSON.parseObject(msg.data, MessageProviderExtend.AlterModel.class);
                            if (null != alter && (alter.punishType == 1 || (alter.punishType == 2 && !TextUtils.isEmpty(alter.userId)
                                    && alter.userId.equals(LoginStorage.getInstance().getUserId())))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(AsstArtcLiveActivity.this);
                                builder.setTitle("警告消息");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.setMessage(alter.reasonText);
                                AlertDialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } else if (msg.type == 60004) {
                            // The raw bytes are parsed as JSON and passed to BoBoRuntime
                            // unchanged.
                            JSONObject object = JSONObject.parseObject(new String(msg.data));
                            Log.d("BOBO", "addBoBoMsg:" + object.toJSONString());
                            BoBoRuntime.INSTANCE.addBoBoMsg(object);
                        } else if (msg.type == 50001) {
                            // Only totalCount is forwarded, as the value of event 50005, with 0
                            // when the field is missing; a payload that parses to null posts
                            // nothing.
                            JSONObject object = JSON.parseObject(new String(msg.data));
                            if (object != null) {
                                LiveEventCenter.getDefault().post(new InteractiveEvent(50005, object.getIntValue("totalCount")));
                            }
                        }
                        break;
                }

                // Logging runs for every type, including ones not handled above. A payload that is
                // not a PowerMessage, or not JSON, just leaves out msgContent because the cast and
                // parse errors are swallowed.
                final Map<String, String> args2 = new HashMap<String, String>();
                args2.put("msgType", String.valueOf(type));
                if (args != null) {
                    try {
                        PowerMessage message = (PowerMessage) args;
                        JSONObject object = JSONObject.parseObject(new String(message.data));
                        args2.put("msgContent", object.toJSONString());
                    } catch (Exception e) {

                    }

                }
                LiveAnchorLogManager.getInstance().passiveTrackAction("11000", "receivePowerMessage", args2);

            }
        }, new MessageTypeFilter() {
            @Override
            public boolean filter(int i) {
                return true;
            }
        });
        PowermsgCenter.getInstance().init();

    }


    /**
     * 开播
     */
    private void startLive(boolean isFull) {

        // Marks the engine as the anchor side and opens the room, using the stored detail's topic
        // as stream id along with its channel id; LiveDataManager must already hold a detail with
        // liveVideoDO. isFull is not read.
        String stream_id = LiveDataManager.getInstance().getLiveData().liveVideoDO.topic;
        String channel_id = LiveDataManager.getInstance().getLiveData().liveVideoDO.channelId;
        TBLiveVideoEngine.getInstance().setAnchor(true);
        TBLiveVideoEngine.getInstance().initRoomInfo(stream_id, channel_id, false, false);

    }


    /**
     * Gives the video frame an error prompt and, when the info has a 16:9 cover URL, a
     * center-cropped image of it as background. An empty URL gives a null background, and a null
     * info sets nothing at all.
     */
    private void setVideoErrorInfo(String errorPrompt, VideoInfo info) {

        if (mVideoFrame != null) {
            if (info != null) {
                String screenshot_url = info.coverImg169;
                AlibabaImageView backgroudView = null;
                if (!TextUtils.isEmpty(screenshot_url)) {
                    backgroudView = new AlibabaImageView(this);
                    backgroudView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroudView.setImageUrl(screenshot_url);
                }
                mVideoFrame.setVideoErrorInfo(errorPrompt, backgroudView);
            }

        }
    }

    /**
     * Picks the stream URL, then starts playback according to status. Status 0 sets definition and
     * URL and retries playback; status 3 sets the URL and shows the video error state; other
     * statuses only set the error info. In every case the bottom frame, if present, reloads its
     * product data.
     */
    private void showLive(VideoInfo model) {

        setVideoErrorInfo(getString(R.string.taolive_live_video_error_hint2), model);
        // The same default quality index selects both the fallback URL and the displayed
        // definition.
        int defaultIndex = LiveH265Handler.getDefalutQualityIndex(model);

        // Created once and reused across calls; onDestroy destroys it.
        if (mH265Handler == null) {
            mH265Handler = new LiveH265Handler(mVideoFrame, this);
        }

        String url = ((AliLiveDetailData.LiveDetailData) model).bfrtcUrl;
        if (!isUseBfrtcUrl() || TextUtils.isEmpty(url)) {
            url = mH265Handler.getPlayUrl(model, defaultIndex);
        }


        if (model.status == 0) {

            if (mVideoFrame != null) {
                mVideoFrame.changeStatus(0);
                mVideoFrame.setVideoDefinition(mH265Handler.getVideoDefinition(model, defaultIndex));
                mVideoFrame.setStreamUrl(url, false);
                mVideoFrame.retry();
            }
        } else if (model.status == 3) {
            if (mVideoFrame != null) {
                mVideoFrame.changeStatus(0);
                mVideoFrame.setStreamUrl(url, false);
                mVideoFrame.showVideoError(true, 0);
            }
        }
        AsstAnchorBottomFrame bottomFrame = orientationManage.getAsstAnchorBottomFrame();
        if (null != bottomFrame) {
            bottomFrame.requestProductData();
        }
    }

    /**
     * Hides the spinner and shows the network error view with a retry button. Each call sets the
     * button's listener again, replacing the previous one.
     */
    public void showError() {

        hideProgress();
        if (mErrorView == null) {
            mErrorView = ((ViewStub) findViewById(R.id.taolive_status_error_stub)).inflate();
        }
        if (mErrorView != null) {
            TextView title = (TextView) mErrorView.findViewById(R.id.taolive_error_title);
            title.setText("亲，您的手机网络不太顺畅喔~");
            mErrorView.findViewById(R.id.taolive_error_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    // With live data and its video info present, retry only restarts the room.
                    // Otherwise the detail is fetched again. Unlike initAll, this path passes no
                    // extra-info listener and does not call orientationManage.showLive.
                    if (null != LiveDataManager.getInstance().getLiveData()
                            && null != LiveDataManager.getInstance().getLiveData().liveVideoDO) {
                        startLive(false);

                    } else {
                        AliThreadPool.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final AliLiveAnchorDetailData result = AnchorBusiness.getLiveDetail(mId);
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result == null || result.feedModel == null) {
                                                showError();
                                                return;
                                            }
                                            LiveDataManager.getInstance().setLiveData(result);
                                            AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(), null);
                                            showByStatus(result);
                                        }
                                    });
                                } catch (Exception e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showError();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a fetched detail by liveVideoDO.status. Statuses 0 and 3 start the room and play the
     * stream. Status 1 finishes with an ended toast when a replay URL exists, and otherwise shows
     * the error. Status 4 leaves the screen as it is, spinner included. Status -1 or any other
     * value shows the error. Before routing, the detail's ids replace mId and mUserId and are
     * handed to the video frame.
     */
    private void showByStatus(AliLiveAnchorDetailData detail) {
        if (detail == null || detail.liveVideoDO == null || detail.feedModel == null) {
            showError();
            Map<String, String> args = new HashMap<>();
            args.put("setUpView", "model or model.mVideoInfo or model.mVideoInfo.broadCaster null");
            return;
        }
        mId = detail.liveVideoDO.liveId;
        mUserId = detail.feedModel.userId;
        // BoBo gets the id the anchor's room gives it: the stored detail's feedModel.id.
        String boboLiveId = LiveDataManager.getInstance().getId();
        BoBoRuntime.INSTANCE.updateEnv(new Env("BOBO", Scene.ANCHOR_LIVE_ROOM, boboLiveId == null ? "" : boboLiveId));
        if (mVideoFrame != null) {
            mVideoFrame.setExtraConfig(mId, mUserId);
            mVideoFrame.enableVideoClickDetect(false);
            // Tapping the video error leaves the room: it navigates to the live page and finishes
            // this activity.
            mVideoFrame.setOnVideoErrorClickListener(new VideoFrame.IOnVideoErrorClickListener() {
                @Override
                public void onClick() {
                    Nav.from(AsstArtcLiveActivity.this).to(Uri.parse("https://view.example/cms/mobile/live.html"));
                    AsstArtcLiveActivity.this.finish();
                }
            });
        }
        switch (detail.liveVideoDO.status) {
            case 0:
            case 3:
                // startLive runs before showLive, so the engine room is opened with the stored
                // topic and channel before the frame gets its stream URL.
                startLive(false);
                showLive(detail.liveVideoDO);
                hideError();
                hideProgress();
                break;
            case 1:
                if (!TextUtils.isEmpty(detail.liveVideoDO.replayUrl)) {
                    ToastUtil.showToast("直播已结束");
                    hideProgress();
                    finish();
                } else {
                    showError();
                }
                break;
            case 4:
                break;
            case -1:
            default:
                showError();
                break;
        }
    }

    /**
     * The video frame is created in code and inflated through its ViewStub, then the frame
     * container is filled. Keyboard changes are re-posted as event 5009 carrying the visibility
     * flag, and the guide frame is attached. Ends with the spinner visible, where it stays until
     * showByStatus or showError hides it. isRecreate is not read.
     */
    private void initView(boolean isRecreate) {
        mRoot = findViewById(R.id.taolive_frame_container);
        mProgerss = (TBCircularProgress) this.findViewById(R.id.taolive_loading_progress);
        mVideoFrame = new VideoFrame(AsstArtcLiveActivity.this);
        mVideoFrame.onCreateView((ViewStub) findViewById(R.id.taolive_video_viewstub), "LiveRoom", -2);
        initContainerView();

        mKeyboardLayout = findViewById(R.id.taolive_scrollable_layout);
        mKeyboardLayout.addOnKeyboardShowListener(new TaoLiveKeyboardLayout.OnKeyboardChangedListener() {
            @Override
            public void onKeyboadChanged(boolean visibility) {
                LiveEventCenter.getDefault().post(new InteractiveEvent(5009, visibility));
            }
        });

        asstAnchorGuideFrame = new AsstAnchorGuideFrame(AsstArtcLiveActivity.this, false);
        asstAnchorGuideFrame.onCreateView((ViewGroup) findViewById(R.id.asst_guide_container));
        showProgress();
    }

    public void showProgress() {
        if (null != mProgerss) {
            mProgerss.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (null != mProgerss) {
            mProgerss.setVisibility(View.GONE);
        }
    }


    /**
     * Event 40001 closes the screen. Event 50004 opens the picture-source dialog: the gallery
     * choice starts the PHOTO_RC flow, and the camera choice starts TAKE_PHOTO_RC with camera and
     * storage permissions, storing the output Uri in contentUri. Other events are ignored.
     */
    @Override
    public void onEvent(InteractiveEvent event) {
        if (event.getType() == 40001) {
            finish();
        } else if (event.getType() == 50004) {
            ChoosePicSourceDialog mChoosePicSourceDialog = new ChoosePicSourceDialog(this, R.style.anchor_choose_pic_source_dialog);
            mChoosePicSourceDialog.setChoosePicSourceClickLister(new ChoosePicSourceDialog.ChoosePicSourceClickLister() {
                @Override
                public void onPhoto() {
                    PhotoUtil.toPhoto(AsstArtcLiveActivity.this, PHOTO_RC);
                }

                @Override
                public void onTakePhoto() {
                    contentUri = PhotoUtil.takePhoto(AsstArtcLiveActivity.this, PHOTO_TXT, TAKE_PHOTO_RC,
                            PER_TAKE_PHOTO_RC, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
            mChoosePicSourceDialog.show();

        }
    }

    /**
     * Takes a screenshot for each CaptureFrameEvent, passing the event's callback to ImageUtil.
     */
    @Subscribe
    public void OnEvent(CaptureFrameEvent event) {

        ImageUtil.captureScreenshot(this, event.mCallback);

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * mVideoFrame is still null here while login is pending, hence the check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoFrame != null) {
            mVideoFrame.resume();
        }
        if (orientationManage != null) {
            orientationManage.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoFrame != null) {
            mVideoFrame.pause();
        }
        if (orientationManage != null) {
            orientationManage.pause();
        }
    }


    /**
     * Stops playback for the current mId.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mVideoFrame != null) {
            mVideoFrame.stop(mId);
        }
    }

    /**
     * Clearing uiHandler first drops queued detail results before the objects they would touch are
     * destroyed. LiveDataManager is cleared here, so shared live data does not outlive the room.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        if (mVideoFrame != null) {
            mVideoFrame.destroy();
        }
        if (orientationManage != null) {
            orientationManage.destroy();
        }
        if (mH265Handler != null) {
            mH265Handler.destroy();
        }
        if (null != asstAnchorGuideFrame) {
            asstAnchorGuideFrame.onDestroy();
        }
        AsstAnchorSDKInitializer.getInstance().destroy();
        LiveEventCenter.getDefault().unregister(this);
        LiveDataManager.getInstance().destroy();
        TBLiveVideoEngine.getInstance().destroyRoomInfo();
        PowermsgCenter.getInstance().uninit();
        VideoViewManager.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered when onCreate returned early.
        }
        BoBoRuntime.INSTANCE.unInit();
    }

    /**
     * The close button finishes the activity and then hides the soft keyboard.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taolive_close_btn) {
            finish();
            KeyboardUtils.hideKeyboard(AsstArtcLiveActivity.this);
        }
    }


    /**
     * EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied with the same
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //一定要调用该方法，否则权限回调不成功
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Once the camera permission is granted, the capture starts again, asking only for the camera
     * permission, and its Uri replaces contentUri.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PER_TAKE_PHOTO_RC://去照相
                contentUri = PhotoUtil.takePhoto(AsstArtcLiveActivity.this, PHOTO_TXT, TAKE_PHOTO_RC,
                        PER_TAKE_PHOTO_RC, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PER_TAKE_PHOTO_RC://去照相
                // checkDeniedPermissionsNeverAskAgain returns true when it has shown the settings
                // prompt for permanently denied permissions; otherwise a toast reports the missing
                // camera permission.
                boolean b = EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, PHOTO_TXT, R.string.ok, R.string.cancel, perms);
                if (!b) {
                    ToastUtil.showToast("缺少相机权限");
                }
                break;
        }
    }


    /**
     * Results reach the tagged fragment whatever their code, before this activity looks at them.
     * Before Android R, a picked or taken image is sent to the crop screen and upload is signalled
     * only when PHOTO_CLIP_RC returns. From R on, the image itself becomes uritempFile and
     * "uploadPhoto" is posted at once. Results other than RESULT_OK only reach the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 转发给弹窗使用的空 Fragment
        Fragment emptyFragment = getSupportFragmentManager().findFragmentByTag(
                "com.alibaba.wireless.popupwindow.emptyfragment");
        if (emptyFragment != null) {
            emptyFragment.onActivityResult(requestCode, resultCode, data);
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PHOTO_RC:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            uritempFile = PhotoUtil.startPhotoZoom(this, data.getData(), PHOTO_CLIP_RC);
                        } else {
                            uritempFile = data.getData();
                            EventBus.getDefault().post("uploadPhoto");
                        }
                        break;
                    case TAKE_PHOTO_RC:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            uritempFile = PhotoUtil.startPhotoZoom(this, contentUri, PHOTO_CLIP_RC);
                        } else {
                            uritempFile = contentUri;
                            EventBus.getDefault().post("uploadPhoto");
                        }

                        break;
                    case PHOTO_CLIP_RC:
                        EventBus.getDefault().post("uploadPhoto");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
