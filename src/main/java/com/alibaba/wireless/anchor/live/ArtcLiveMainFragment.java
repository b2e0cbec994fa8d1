/*
 * Hosts the anchor's live-streaming screen: it inflates the layout, attaches the frames supplied
 * by AnchorFrameProvider plus a pop canvas, and drives going live. A fresh broadcast starts with a
 * five-second countdown, then a create or pre-live request whose callback either reports the error
 * or stores the live data and calls startLive. A resumed broadcast skips the countdown and calls
 * startLive straight from onCreateView. startLive starts pushing, fetches the marketing page and
 * audit status, starts real-time reporting and the BoBo runtime. EventBus events switch to video
 * recording with its own three-second countdown and re-send the marketing layer, and lifecycle
 * callbacks are forwarded to every frame.
 */
package com.alibaba.wireless.anchor.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.core.AnchorFrameProvider;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.ArtcLiveLayerRefreshEvent;
import com.alibaba.wireless.anchor.event.ClickRecordVideoEvent;
import com.alibaba.wireless.anchor.event.DemandOfferEvent;
import com.alibaba.wireless.anchor.frame.AnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.anchor.live.gift.GiftContentMessage;
import com.alibaba.wireless.anchor.live.gift.LiveGiftUIDelegate;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslatorKt;
import com.alibaba.wireless.anchor.sdk.assist.LiveDetail;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorDeviceUtil;
import com.alibaba.wireless.bobo.config.BoBoEvent;
import com.alibaba.wireless.bobo.config.Env;
import com.alibaba.wireless.bobo.config.Event;
import com.alibaba.wireless.bobo.config.Mission;
import com.alibaba.wireless.bobo.config.Scene;
import com.alibaba.wireless.bobo.runtime.BoBoRuntime;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.livecore.view.CanvasLayout;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.weex.data.utils.RocUtils;
import com.taobao.taolive.sdk.utils.TaoLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtcLiveMainFragment extends Fragment {

    /**
     * Argument key; when true, the view starts the go-live countdown and the audit-status tip may
     * be shown.
     */
    public static final String FROM_CREATE = "from_create";

    public static final String EXAMINE_RESULT = "examine_result";

    /**
     * Frames returned by AnchorFrameProvider in onCreateView; every lifecycle callback below walks
     * this list.
     */
    private List<IFrame> mFrames;

    private ViewGroup mRoot;

    /**
     * Tip overlay added straight onto the activity's decor view, so it sits above the fragment's
     * own layout and must be removed from the decor view to close it.
     */
    private FrameLayout tipView;

    private TextView mAnimationTv;

    /**
     * Guards the go-live countdown so it runs once; createLiveError clears it so a failed start
     * can be retried.
     */
    private boolean mStarted = false;

    private RelativeLayout mTipsLayout;

    private TextView mTipsText;

    private ImageView mTipsCancel;

    private FrameLayout mTipsCancelLayout;

    private ImageView mTipsAlert;

    private CanvasLayout mPopCanvas;

    private PopFrame popFrame;

    private FrameLayout mGiftContainer;

    private LiveGiftUIDelegate mLiveGiftDelegate;


    private AnchorBottomFrame anchorBottomFrame;

    private CutVideoFrame cutVideoFrame;

    /**
     * Kept so cancelStartRecordVideoAnimation can stop the recording countdown; the scaleX
     * animator carries the listener that starts recording.
     */
    private ObjectAnimator recordVideoCountDownAnim;
    private ObjectAnimator recordVideoCountDownScaleYAnim;
    /**
     * Shared by both countdowns: 5 for going live, 3 for recording. Each repeat decrements it and
     * shows the new value.
     */
    private int mAnimationCount = 5;

    /**
     * Set once any BoBoEvent arrives; afterwards the audit tip text stays hidden.
     */
    private boolean mShowedBobo = false;
    private static final int REQUEST_STATUS_DELAY_TIME = 3000;
    /**
     * Last marketing URL from the extra-info response, kept so a layer refresh event can post it
     * again.
     */
    private String mMarketingUrl;
    private static final String TAG = "ArtcLiveMainFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Frames are created after the views they attach to, and BoBo canvases are registered
        // last.
        mRoot = (ViewGroup) inflater.inflate(R.layout.live_main_layout, null);
        mAnimationTv = (TextView) mRoot.findViewById(R.id.live_start_animation);
        mFrames = AnchorFrameProvider.getLiveVideoFrames(getContext(), false);

        mGiftContainer = (FrameLayout) mRoot.findViewById(R.id.gift_container);
        mLiveGiftDelegate = new LiveGiftUIDelegate(mGiftContainer, null);

        setTips();
        ViewGroup container1 = (ViewGroup) mRoot.findViewById(R.id.live_frame_container);
        // Each frame builds its own view inside the frame container; the bottom frame starts
        // visible and the cut-video frame starts hidden until recording is requested.
        for (IFrame frame : mFrames) {
            frame.onCreateView(container1);
            if (frame instanceof AnchorBottomFrame) {
                anchorBottomFrame = (AnchorBottomFrame) frame;
                anchorBottomFrame.setVisible();
            } else if (frame instanceof CutVideoFrame) {
                cutVideoFrame = (CutVideoFrame) frame;
                cutVideoFrame.setGone();
            }
        }
        mPopCanvas = (CanvasLayout) mRoot.findViewById(R.id.pop_canvas);
        popFrame = new PopFrame(getContext(), false, true);
        popFrame.setScene(1);
        popFrame.onCreateView(mPopCanvas);

        // Runs before the canvases below are registered and before initEvents, so a resumed live
        // starts without the countdown.
        judgeShouldResumeLive(); //恢复直播
        ViewGroup hangupWarmLayout = mRoot.findViewById(R.id.bobo_hangup_warm);//未操作状态警告
        ViewGroup hangupPunishLayout = mRoot.findViewById(R.id.bobo_hangup_punish);//未操作状态惩罚
        ViewGroup auditStateLayout= mRoot.findViewById(R.id.bobo_audit_state);//审核状态提示
        ViewGroup smallRocketLayout = mRoot.findViewById(R.id.bobo_small_rocket);//低消提示
        // Warning and close missions share one layout, and the same pairing holds for punish; each
        // mission id maps to the ViewGroup that BoBo draws into.
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARNING.getValue(), hangupWarmLayout);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISHING.getValue(), hangupPunishLayout);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARN_CLOSE.getValue(), hangupWarmLayout);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISH_CLOSE.getValue(), hangupPunishLayout);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.SHOW_ANCHOR_FLOW_SMALL_ROCKET.getValue(), smallRocketLayout);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.SHOW_ANCHOR_AUDIT_STATE.getValue(), auditStateLayout);
        // Needs the frame list to contain a CutVideoFrame, since cutVideoFrame is only set in the
        // loop above.
        BoBoRuntime.INSTANCE.registerCanvas(Mission.GET_OFFER_EXPLAIN_POINT.getValue(), cutVideoFrame.getBoboOfferExplainPointView());
        initEvents();

        return mRoot;
    }


    /**
     * Shared by the resume path and the create-success path to receive the marketing URL and extra
     * live data.
     */
    private ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData> liveExtraInfoListener =
            new ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData>() {
        @Override
        public void onSuccess(final AliLiveDetailExtraResponse.AliLiveDetailExtraData marketingUrl) {
            // A response without a marketing URL is dropped entirely: no view count event and no
            // stored extra data.
            if (marketingUrl != null && !TextUtils.isEmpty(marketingUrl.marketingUrl)) {
                LiveEventCenter.getDefault().post(new InteractiveEvent(50005,marketingUrl.viewNum));
                LiveDataManager.getInstance().setExtraData(marketingUrl);
                // The URL field is written and the layer posted on the main handler, because this
                // callback may arrive on another thread.
                Handler_.getInstance().post(() -> {
                    mMarketingUrl = marketingUrl.marketingUrl;
                    startLayerFrame(mMarketingUrl);
                });
            }
        }

        @Override
        public void onError(AliLiveDetailExtraResponse.AliLiveDetailExtraData e) {
        }
    };

    /**
     * Live data already present in LiveDataManager means the anchor is resuming an existing
     * broadcast, so the extra info is requested and startLive runs without the create request.
     */
    private void judgeShouldResumeLive() {
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData == null) {
            //不是恢复直播， 直接返回即可
            return;
        }
        AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(),liveExtraInfoListener);
        LiveAnchorLogManager.getInstance().activeTrackAction("102", "resumeLive");
        startLive();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, and callers skip
     * their work in that case.
     */
    private ArtcLiveActivity getArtcActivity() {
        Activity activity = getActivity();
        if (activity instanceof ArtcLiveActivity) {
            return (ArtcLiveActivity) activity;
        }
        return null;
    }

    /**
     * When the host is not an ArtcLiveActivity or has no window, none of the tip views are found
     * and they stay null; initEvents then needs mTipsCancelLayout to exist.
     */
    private void setTips() {
        ArtcLiveActivity activity = getArtcActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflated with the decor view as parent only for layout params, without attaching;
            // the explicit params then set wrap-content size and a 120dp top offset before
            // addView.
            tipView = (FrameLayout) layoutInflater.inflate(R.layout.anchor_live_alert_tip, decorView, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dipToPixel(120);
            tipView.setLayoutParams(layoutParams);
            mTipsLayout = (RelativeLayout) tipView.findViewById(R.id.tip_layout);
            mTipsText = (TextView) tipView.findViewById(R.id.tip_text);
            mTipsCancel = (ImageView) tipView.findViewById(R.id.tip_cancel);
            mTipsCancelLayout = (FrameLayout) tipView.findViewById(R.id.cancel_layout);
            mTipsAlert = (ImageView) tipView.findViewById(R.id.tip_alert);
            decorView.addView(tipView);
        }

    }

    private void initEvents() {
        // The cancel area removes the whole overlay from the decor view rather than hiding it.
        mTipsCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getArtcActivity();
                if (activity == null) {
                    return;
                }
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                if (tipView != null) {
                    decorView.removeView(tipView);
                }
            }
        });

        // Needs fragment arguments to be set; only a fresh creation triggers the countdown, while
        // resume goes through judgeShouldResumeLive.
        if (getArguments().getBoolean(FROM_CREATE, false)) {
            startAnimation();
        }
    }

    /**
     * Runs 3000 ms after startLive. The audit check is made only for a feed whose feedAttribute is
     * not "1" and only on a fresh creation.
     */
    private void getArgumentsAndSet() {
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData != null && liveData.liveVideoDO != null && liveData.liveVideoDO.feedModel != null
                && !TextUtils.equals("1", liveData.liveVideoDO.feedModel.feedAttribute)) {
            if (!getArguments().getBoolean(FROM_CREATE))
                return;
            // The alert icon is hidden while the request is in flight and shown again only for a
            // failing status.
            mTipsAlert.setVisibility(View.GONE);
            AnchorBusiness.getAuditStatus(new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    final Map<String, String> auditStatus = getAuditStatus(netResult);
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (auditStatus == null) {
                                return;
                            }
                            String tips = auditStatus.get("tips");
                            String status = auditStatus.get("status");
                            // "nopass" or "unknow" shows the alert; any other status, including a
                            // missing one, hides it.
                            boolean isVisible = TextUtils.equals(status, "nopass") ||
                                    TextUtils.equals(status, "unknow");
                            if (isVisible) {
                                mTipsAlert.setVisibility(View.VISIBLE);
                            } else {
                                mTipsAlert.setVisibility(View.GONE);
                            }
                            // A BoBo event that arrived first takes precedence, so the tip text is
                            // never shown over it.
                            if (mShowedBobo) {
                                mTipsLayout.setVisibility(View.GONE);
                            } else {
                                mTipsLayout.setVisibility(View.VISIBLE);
                                mTipsText.setText(tips);
                            }
                        }
                    });

                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            });
        }
    }

    /**
     * Any BoBoEvent closes the audit tip and blocks it from reopening. onEvent(BoBoEvent) below
     * also receives every BoBoEvent, so both subscribers run.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStatusEvent(BoBoEvent event) {
        // mTipsLayout is null when setTips found no ArtcLiveActivity, so the event is ignored.
        if (mTipsLayout == null) {//避免leak
            return;
        }
        mShowedBobo = true;
        if (mTipsLayout.getVisibility() == View.VISIBLE) {
            mTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the response model only when the call succeeded and the model is a Map, otherwise
     * null; the cast assumes string values.
     */
    private Map<String, String> getAuditStatus(NetResult netResult) {
        if (netResult != null && netResult.isSuccess() && netResult.data instanceof MtopResponseData) {
            MtopResponseData response = (MtopResponseData) netResult.data;
            Object model = response.getModel();
            if (model instanceof Map) {
                return (Map<String, String>) model;
            }
        }
        return null;
    }

    /**
     * Each cycle takes 1000 ms and there are five repeats, so there are six cycles in all. The
     * text goes 5, 4, 3, 2, 1, 0, and about six seconds after the call onStartLive runs.
     */
    public void startAnimation() {
        if (mStarted) {
            return;
        }
        if (mAnimationTv == null) {
            return;
        }
        mStarted = true;
        mAnimationTv.setVisibility(View.VISIBLE);
        mAnimationTv.setText("" + mAnimationCount);
        // The scaleY and scaleX animators start together with equal timing; only the scaleX one
        // carries the listener, so the view shrinks in both axes while one listener drives the
        // count.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAnimationTv, "scaleY", new float[]{1.0f, 0.0f});
        animator.setDuration(1000);
        animator.setRepeatCount(5);
        animator.start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mAnimationTv, "scaleX", new float[]{1.0f, 0.0f});
        animator1.setDuration(1000);
        animator1.setRepeatCount(5);
        animator1.start();
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The count is reset to 5 before going live so the next countdown starts from the
                // same value.
                mAnimationCount = 5;
                onStartLive();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mAnimationCount = 5;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                mAnimationCount--;
                mAnimationTv.setText("" + mAnimationCount);
            }
        });

    }

    /**
     * Same shrinking countdown from 3 with three repeats: text 3, 2, 1, 0 over about four seconds,
     * then recording starts for the given offer.
     */
    public void startRecordVideoAnimation(final LiveOfferData.Offer offer) {
        if (cutVideoFrame != null) {
            // Clears any earlier recording state in the cut-video frame before the new countdown.
            cutVideoFrame.reset();
        }
        if (mAnimationTv == null) {
            return;
        }
        mAnimationCount = 3;
        mAnimationTv.setVisibility(View.VISIBLE);
        mAnimationTv.setText("" + mAnimationCount);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAnimationTv, "scaleY", new float[]{1.0f, 0.0f});
        animator.setDuration(1000);
        animator.setRepeatCount(3);
        animator.start();
        // Both animators are stored so cancelStartRecordVideoAnimation can stop them together.
        recordVideoCountDownScaleYAnim = animator;
        recordVideoCountDownAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleX", new float[]{1.0f, 0.0f});
        recordVideoCountDownAnim.setDuration(1000);
        recordVideoCountDownAnim.setRepeatCount(3);
        recordVideoCountDownAnim.start();
        recordVideoCountDownAnim.addListener(new android.animation.Animator.AnimatorListener() {
            // On Android, cancel() calls onAnimationCancel and then onAnimationEnd, so this flag
            // keeps a cancelled countdown from starting a recording.
            boolean cancel = false;

            @Override
            public void onAnimationStart(Animator animation) {
                cancel = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimationCount = 3;
                if (!cancel && cutVideoFrame != null) {
                    cutVideoFrame.startRecordVideo(offer);
                    HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
                    // The offer id is added to the analytics arguments only when an offer was
                    // supplied.
                    if (offer != null) {
                        commonArgs.put("offerId", offer.offerId);
                    }
                    AnchorAnalytics.pageButtonClick("StartRecordVideo", commonArgs);
                }
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancel = true;
                mAnimationCount = 3;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                mAnimationCount--;
                mAnimationTv.setText("" + mAnimationCount);
            }
        });
    }

    /**
     * Hides the countdown text and resets the count to the go-live value; the ObjectAnimators
     * themselves are stopped only by cancelStartRecordVideoAnimation.
     */
    public void cancelAnimation() {
        if (mAnimationTv == null) {
            return;
        }
        mAnimationTv.clearAnimation();
        mAnimationTv.setVisibility(View.GONE);
        mAnimationCount = 5;
    }

    /**
     * The cast assumes the host is ArtcLiveActivity. Missing live params stop the start with a
     * toast and leave mStarted set.
     */
    private void onStartLive() {
        ArtcLiveActivity activity = (ArtcLiveActivity) getActivity();
        if (activity != null) {


            LiveParams liveParams = activity.getLiveParams();
            if (liveParams == null) {
                ToastUtil.showToast("开播异常，参数为空！");
                return;
            }

            // A pre-scheduled live is consumed with device info added to its extra info; any other
            // live is created fresh. Both requests share one callback.
            if (liveParams.isPre) {
                AnchorAnalytics.pageButtonClick("key_node_consumePreLive");
                FcSdk.consumePreFeed(FcDataTranslator.translatePreStartLiveFeedParam(addPreExtraInfo(activity.getLiveParams())), buildPreCallback(activity));
            } else {
                AnchorAnalytics.pageButtonClick("key_node_createLive");
                FcSdk.startLiveFeed(FcDataTranslator.translateStartLiveRequestParam(activity.getLiveParams()), buildPreCallback(activity));
            }
        }


    }

    /**
     * A null message, container or delegate drops the gift; otherwise the animation is posted to
     * the main handler so callers on any thread can use it.
     */
    public void showGiftEffect(final GiftContentMessage giftMsg) {
        if (giftMsg == null || mGiftContainer == null || mLiveGiftDelegate == null) {
            return;
        }
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mLiveGiftDelegate.showGiftLottie(giftMsg);
            }
        });

    }

    /**
     * Fills extraInfo only when it is empty, as a JSON object holding the device info; an
     * extraInfo the caller already set is kept unchanged.
     */
    private LiveParams addPreExtraInfo(LiveParams liveParams) {
        if (liveParams != null && TextUtils.isEmpty(liveParams.extraInfo)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceInfo", AnchorDeviceUtil.INSTANCE.buildLiveDemandDeviceInfo());
            liveParams.extraInfo = jsonObject.toJSONString();
        }
        return liveParams;
    }

    /**
     * Success needs all four checks: non-null result, MtopResponseData payload, transport success
     * and a successful business result per isFcSuccess. Any failure goes to createLiveError with
     * the raw result.
     */
    private NetDataListener buildPreCallback(ArtcLiveActivity artcLiveActivity) {
        return new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult != null &&
                        netResult.data instanceof MtopResponseData
                        && netResult.isSuccess()) {
                    if (FcDataTranslatorKt.isFcSuccess(netResult)) {
                        crateLiveSuccess(artcLiveActivity, netResult);
                    } else {
                        createLiveError(artcLiveActivity, netResult);
                    }
                } else {
                    createLiveError(artcLiveActivity, netResult);
                }

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        };
    }

    /**
     * Stores the returned LiveDetail first, so the later requests that read ids from
     * LiveDataManager read it after the update; a non-JSON model skips that step.
     */
    private void crateLiveSuccess(ArtcLiveActivity activity, NetResult netResult) {
        if (netResult != null && netResult.data instanceof MtopResponseData) {
            MtopResponseData data = (MtopResponseData) netResult.data;
            Object model = data.getModel();
            if (model instanceof JSONObject) {
                LiveDetail responseData = JSONObject.toJavaObject((JSONObject) model, LiveDetail.class);
                LiveDataManager.getInstance().setFcLiveData(responseData);
            }
            LiveDataManager.getInstance().getLoginId();
            // Requests the marketing page and extra data; the listener then posts the full-screen
            // layer.
            AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(),liveExtraInfoListener);

            // Analytics and the ready notification are skipped when live params are missing, but
            // startLive still runs.
            LiveParams liveParams = activity.getLiveParams();
            if (liveParams != null) {
                HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
                commonArgs.put("status", "success");
                if (liveParams.isPre) {
                    AnchorAnalytics.pageButtonClick("key_node_consumePreLive", commonArgs);
                } else {
                    AnchorAnalytics.pageButtonClick("key_node_createLive", commonArgs);
                }
                AnchorBusiness.readyToStartLive(LiveDataManager.getInstance().getId());
            }
            LiveAnchorLogManager.getInstance().activeTrackAction("101", "startLiveSuccess");
            startLive();
        } else {
            TaoLog.Loge(TAG, "create live error:" + netResult);
        }
    }

    /**
     * Error text falls back in order. An Mtop payload uses the business message or the default
     * text. Other payloads use errDescription, and with none only the analytics status is set,
     * without a toast. A null result or payload toasts the default.
     */
    private void createLiveError(ArtcLiveActivity activity, NetResult netResult) {
        HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
        String msg = "开播失败";
        if (netResult != null && netResult.data != null) {
            if (netResult.data instanceof MtopResponseData) {
                msg = FcDataTranslatorKt.fcErrorMsg(netResult);
                if (TextUtils.isEmpty(msg)) {
                    msg = "开播失败";
                }
                ToastUtil.showToast(msg);
                commonArgs.put("status", msg);
            } else {
                String description = netResult.errDescription;
                if (!TextUtils.isEmpty(description)) {
                    ToastUtil.showToast(description);
                    commonArgs.put("status", description);
                } else {
                    commonArgs.put("status", "开播失败");
                }
            }

        } else {
            ToastUtil.showToast("开播失败");
            commonArgs.put("status", "开播失败");
        }
        // The error is logged and counted under the same pre or create key as the request;
        // mStarted is then cleared so startAnimation can run again.
        LiveAnchorLogManager.getInstance().activeErrorTrackAction("101", "startLiveError", commonArgs);
        LiveParams liveParams = activity.getLiveParams();
        if (liveParams != null) {
            if (liveParams.isPre) {
                AnchorAnalytics.pageButtonClick("key_node_consumePreLive", commonArgs);
            } else {
                AnchorAnalytics.pageButtonClick("key_node_createLive", commonArgs);
            }
        }
        mStarted = false;
    }


    /**
     * 将营销页作为全屏图层发送出去
     */
    private void startLayerFrame(String marketingUrl) {
        // Holds at most one entry; an empty URL leaves it empty and nothing is posted.
        List<StyleData> styleDatas = new ArrayList<>();

        if (!TextUtils.isEmpty(marketingUrl)) {
            StyleData marketingData = new StyleData();
            marketingData.url = marketingUrl;
            // The render type is picked per URL: "weex" when RocUtils recognizes a Weex page,
            // otherwise "h5".
            if (RocUtils.isWeex(marketingData.url)) {
                marketingData.renderType = "weex";
            } else {
                marketingData.renderType = "h5";
            }
            marketingData.frame = "fullScreen";
            marketingData.level = 0;
            marketingData.showType = "Add";
            marketingData.tagName = "12345";
            styleDatas.add(marketingData);
        }

        if (!styleDatas.isEmpty()) {
            for (StyleData styleData : styleDatas) {
                styleData.setScene(1);//图层显示场景，即推流
                // Each layer is sent through LiveEventCenter as interactive event 5022 carrying
                // the StyleData.
                LiveEventCenter.getDefault().post(new InteractiveEvent<StyleData>(5022, styleData));
            }
        }
    }

    /**
     * 判断是否在推流
     */
    private boolean isPushingStream() {
        // Platform 0 always counts as not pushing; otherwise pushing means streamStatus equals 1.
        // Missing live data also counts as not pushing.
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData != null && liveData.platform == 0)
        {
            return false;
        }
        return liveData != null && liveData.streamStatus == 1;
    }


    /**
     * Does nothing once the fragment is detached. It is reached from both the resume path and
     * create success, and the cast below assumes an ArtcLiveActivity host.
     */
    private void startLive() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ToastUtil.showToast("直播开始了");

        // The audit-status check waits REQUEST_STATUS_DELAY_TIME (3000 ms) after the start.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getArgumentsAndSet();
            }
        }, REQUEST_STATUS_DELAY_TIME);

        if (null != anchorBottomFrame) {
            anchorBottomFrame.requestProductData();
        }

        // Starts the push only when the stream is not already being pushed, so a resume with an
        // active stream does not start it again; the ARTC SDK is initialized either way.
        if (!isPushingStream()) {
            ((ArtcLiveActivity) activity).getPushInstance().startById();
        }
        ((ArtcLiveActivity) activity).initArtcSDK();
        // UI and reporting work runs on the main handler: hide the countdown, post event 40000,
        // report the start and begin watch status 8192, which onDestroy clears with the same
        // value.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationTv != null) {
                    mAnimationTv.setVisibility(View.GONE);
                }
                LiveEventCenter.getDefault().post(new InteractiveEvent(40000, null));
                //realTimeReport start
                RealTimeReportHelper.reportStreamerStartLive();
                RealTimeReportHelper.getInstance().runWatchStatus(8192);
            }
        });
        // BoBo is initialized last with the live id, so its missions go to the canvases registered
        // in onCreateView.
        BoBoRuntime.INSTANCE.init(getArtcActivity(),
                new Env("BOBO", Scene.ANCHOR_LIVE_ROOM, LiveDataManager.getInstance().getId()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Frames are null-checked because these callbacks may run before onCreateView has set
        // mFrames.
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onResume();
            }
        }
        // The pop frame gets resume and pause; onStart and onStop are forwarded only to the list
        // frames.
        if (popFrame != null) {
            popFrame.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onStop();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onStart();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onPause();
            }
        }
        if (popFrame != null) {
            popFrame.onPause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice; unregistering happens in onDestroy, so this fragment
        // gets events from creation to destruction.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops a pending recording countdown first so its end callback cannot start recording
        // during teardown.
        cancelStartRecordVideoAnimation();

        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onDestroy();
            }
        }
        if (popFrame != null) {
            popFrame.onDestroy();
        }
        if (mLiveGiftDelegate != null) {
            mLiveGiftDelegate.release();
        }
        //realTimeReport pause，清除定时任务
        RealTimeReportHelper.getInstance().clearWatchStatus(8192);
        BoBoRuntime.INSTANCE.unInit();
    }

    /**
     * Acts only while the scaleX recording animator is running; cancelling it sets the listener's
     * cancel flag, which keeps recording from starting.
     */
    public void cancelStartRecordVideoAnimation() {
        if (recordVideoCountDownAnim != null && recordVideoCountDownAnim.isRunning()) {
            cancelAnimation();
            if (recordVideoCountDownScaleYAnim != null) {
                recordVideoCountDownScaleYAnim.cancel();
            }
            recordVideoCountDownAnim.cancel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DemandOfferEvent event) {

    }


    public void setAnchorBottomFrameGone() {
        if (anchorBottomFrame != null) {
            anchorBottomFrame.setGone();
        }
    }

    public void setAnchorBottomFrameVisible() {
        if (anchorBottomFrame != null) {
            anchorBottomFrame.setVisible();
        }
    }

    public void setCutVideoFrameGone() {
        if (cutVideoFrame != null) {
            cutVideoFrame.setGone();
        }
    }

    public void setCutVideoFrameVisible() {
        if (cutVideoFrame != null) {
            cutVideoFrame.setVisible();
        }
    }

    /**
     * A record request hides the bottom frame, shows the cut-video frame, then starts the
     * three-second countdown for the event's offer.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickRecordVideoEvent event) {
        setAnchorBottomFrameGone();
        setCutVideoFrameVisible();
        startRecordVideoAnimation(event.offer);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BoBoEvent event) {
        // Only the begin-record event is handled: its JSON param is parsed into an Offer and
        // re-posted as interactive event 50003.
        if (event.getEvent() == Event.EVENT_BEGIN_RECORD_OFFER) {
            LiveOfferData.Offer offer = JSON.parseObject(event.getParam().toJSONString(), LiveOfferData.Offer.class);
            LiveEventCenter.getDefault().post(new InteractiveEvent(50003, offer));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ArtcLiveLayerRefreshEvent event) {

        // Without a stored marketing URL there is nothing to resend, so the refresh is logged and
        // dropped.
        if (TextUtils.isEmpty(mMarketingUrl)) {
            TaoLog.Loge("ArtcLiveLayerRefreshEvent", "refresh living marketing error! ");
            return;
        }
        startLayerFrame(mMarketingUrl);
    }

    /**
     * Null until onCreateView has run.
     */
    public PopFrame getPopFrame() {
        return popFrame;
    }
}
