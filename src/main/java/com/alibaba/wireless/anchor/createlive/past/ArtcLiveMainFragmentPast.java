/*
 * Builds and runs the anchor's live-stream screen: it inflates the layout, creates the frames from
 * AnchorFrameProvider, and forwards its own lifecycle callbacks to them and to a PopFrame. When
 * LiveDataManager already holds live data, streaming starts at once. Otherwise startAnimation runs
 * a five-second countdown and then onStartLive, which creates or consumes a pre-created live
 * before calling startLive. Both paths request room extra info and opsin config. The extra-info
 * reply sets up item recognition, the SmartPointManager and a marketing layer. EventBus events
 * start the record-video countdown, forward BoBo record events and look up demand offers; the
 * fragment registers in onCreate and unregisters in onDestroy.
 */
package com.alibaba.wireless.anchor.createlive.past;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.core.AnchorFrameProvider;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.ClickRecordVideoEvent;
import com.alibaba.wireless.anchor.event.DemandOfferEvent;
import com.alibaba.wireless.anchor.frame.AnchorGuideFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.anchor.live.LiveParams;
import com.alibaba.wireless.anchor.media.IRecognizerCallback;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AliOpsinResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.bobo.config.BoBoEvent;
import com.alibaba.wireless.bobo.config.Env;
import com.alibaba.wireless.bobo.config.Event;
import com.alibaba.wireless.bobo.config.Mission;
import com.alibaba.wireless.bobo.config.Scene;
import com.alibaba.wireless.bobo.runtime.BoBoRuntime;
import com.alibaba.wireless.livecore.alinn.SmartPointBusiness;
import com.alibaba.wireless.livecore.alinn.SmartPointManager;
import com.alibaba.wireless.livecore.alinn.model.DemandOfferData;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper;
import com.alibaba.wireless.livecore.view.CanvasLayout;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener2;
import com.alibaba.wireless.weex.data.utils.RocUtils;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;
import com.taobao.mira.core.context.modle.ItemInfo;
import com.taobao.mira.core.model.VideoData;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArtcLiveMainFragmentPast extends Fragment {


    private ViewGroup mRoot;
    private TextView mAnimationTv;
    /**
     * Guards startAnimation against a second countdown; only a create or consume failure sets it
     * back to false, so the user can try again.
     */
    private boolean mStarted = false;
    /**
     * Digit shown by both countdowns: it starts at 5 for the live-start countdown and at 3 for the
     * record countdown, and each countdown resets it when it finishes.
     */
    private int mAnimationCount = 5;
    /**
     * Null until onCreateView fills it, which is why every lifecycle forwarder checks it first.
     */
    private List<IFrame> mFrames;
    private CanvasLayout mPopCanvas;
    private PopFrame popFrame;
    /**
     * Set only when the provider's list contains an AnchorBottomFramePast; it stays null
     * otherwise, so every use is null-checked.
     */
    private AnchorBottomFramePast anchorBottomFrame;
    /**
     * Set only when the provider's list contains a CutVideoFrame; hidden at creation until a
     * record-video click shows it.
     */
    private CutVideoFrame cutVideoFrame;
    /**
     * Set only when the provider's list contains an AnchorGuideFrame; hidden once live data is
     * already present.
     */
    private AnchorGuideFrame anchorGuideFrame;
    /**
     * The scaleX half of the record countdown, which carries its listener; kept so
     * cancelStartRecordVideoAnimation can check isRunning and cancel it.
     */
    private ObjectAnimator recordVideoCountDownAnim;
    /**
     * The matching scaleY half, kept only so it can be cancelled together with the scaleX one.
     */
    private ObjectAnimator recordVideoCountDownScaleYAnim;


    /**
     * Created only after a room extra-info reply with a marketingUrl arrives while an
     * ArtcLiveActivityPast is attached; null before that.
     */
    private SmartPointManager mSmartPointManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent the root's XML layout_ attributes are not turned into layout params;
        // the fragment manager attaches the returned view itself.
        mRoot = (ViewGroup) inflater.inflate(R.layout.live_main_layout, null);
        mAnimationTv = (TextView) mRoot.findViewById(R.id.live_start_animation);
        mFrames = AnchorFrameProvider.getLiveVideoFrames(getContext(), false);
        ViewGroup frameContainer = (ViewGroup) mRoot.findViewById(R.id.live_frame_container);
        // Every frame builds its views inside the shared container, and the loop also picks out
        // the three frames this class drives directly by their type.
        for (IFrame frame : mFrames) {
            frame.onCreateView(frameContainer);
            if (frame instanceof AnchorBottomFramePast) {
                anchorBottomFrame = (AnchorBottomFramePast) frame;
                anchorBottomFrame.setVisible();
            } else if (frame instanceof CutVideoFrame) {
                cutVideoFrame = (CutVideoFrame) frame;
                cutVideoFrame.setGone();
            } else if (frame instanceof AnchorGuideFrame) {
                anchorGuideFrame = (AnchorGuideFrame) frame;
            }
        }
        mPopCanvas = (CanvasLayout) mRoot.findViewById(R.id.pop_canvas);
        // Scene 1 matches the scene that startLayerFrame sets on the StyleData it posts.
        popFrame = new PopFrame(getContext(), false,true);
        popFrame.setScene(1);
        popFrame.onCreateView(mPopCanvas);
        // When live data already exists, the countdown and create request are skipped: the two
        // requests that onStartLive sends after success are sent here, streaming starts now, and
        // the guide frame is hidden.
        if (LiveDataManager.getInstance().getLiveData() != null) {
            String userId = LiveDataManager.getInstance().getLoginId();
            String liveId = LiveDataManager.getInstance().getLiveId();
            AnchorBusiness.liveRoomExtraInfo(userId, liveId, liveExtraInfoListener);
            AnchorBusiness.getOpsinConfig(userId, liveId, opsinResultListener);
            startLive();
            if(anchorGuideFrame != null) {
                anchorGuideFrame.setGone();
            }
        }



        // Four BoBo missions share two canvases: warning and warn-close draw into the warm canvas,
        // and punishing and punish-close draw into the punish canvas.
        ViewGroup hangupWarmCanvas = mRoot.findViewById(R.id.bobo_hangup_warm);
        ViewGroup hangupPunishCanvas = mRoot.findViewById(R.id.bobo_hangup_punish);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARNING.getValue(), hangupWarmCanvas);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISHING.getValue(), hangupPunishCanvas);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_WARN_CLOSE.getValue(), hangupWarmCanvas);
        BoBoRuntime.INSTANCE.registerCanvas(Mission.AWAY_FROM_KEYBOARD_PUNISH_CLOSE.getValue(), hangupPunishCanvas);

        return mRoot;
    }

    /**
     * Shared by onCreateView and the onStartLive success path, so the setup below can run once for
     * each request sent.
     */
    private ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData> liveExtraInfoListener = new ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData>() {
        @Override
        public void onError(AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {
        }

        @Override
        public void onSuccess(final AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {
            // A null reply or an empty marketingUrl aborts the whole setup, including the viewer
            // count, extra data, recognizer and SmartPointManager, not only the marketing layer.
            if(data == null || TextUtils.isEmpty(data.marketingUrl)) {
                return;
            }

            //设置在线人数
            LiveEventCenter.getDefault().post(new InteractiveEvent<>(50005, data.viewNum));

            // Stored before the three auto-demand values below are read back from the same
            // manager.
            LiveDataManager.getInstance().setExtraData(data);
            String tagName = LiveDataManager.getInstance().getAutoDemandPackageName();
            //自动采集标签包 ID
            String tagId = LiveDataManager.getInstance().getAutoDemandPackageId();
            boolean enableAuto = LiveDataManager.getInstance().enableAutoDemand();
            // Switches the push instance's item recognizer on or off to match the enableAuto flag.
            if(getArtcActivity() != null && getArtcActivity().getPushInstance() != null) {
                getArtcActivity().getPushInstance().updateEnableItemRecognizer(enableAuto);
            }

            if (getArtcActivity() == null) {
                return;
            }
            // The manager is created even when auto demand is off; the listener and recognizer
            // hookups below apply only when it is on.
            mSmartPointManager = new SmartPointManager(getArtcActivity().getLiveId() + "", tagName, tagId, enableAuto, getArtcActivity());

            // Only with auto demand on do list changes inside the manager get forwarded to the
            // push instance through addItemsToMira.
            if (enableAuto) {
                //监听 item 变化
                mSmartPointManager.setIItemChangedListener(new SmartPointManager.IItemChangedListener() {
                    @Override
                    public void itemChanged(List<DemandOfferData.DemandOfferInfoData> data) {
                        addItemsToMira(data);
                    }
                });
            }
            if(getArtcActivity() != null) {
                getArtcActivity().getPushInstance();
            }

            // The recognizer callback is registered only when auto demand is enabled and a push
            // instance exists.
            if (LiveDataManager.getInstance().enableAutoDemand() && getArtcActivity() != null && getArtcActivity().getPushInstance() != null) {
                getArtcActivity().getPushInstance().setRecognizerCallback(new IRecognizerCallback() {
                    @Override
                    public void onItemResult(final ItemRecognizerResult itemRecognizerResult, VideoData videoData) {

                        // Results that arrive before the manager exists, or that carry an itemId
                        // of zero or less, are dropped without tracking.
                        if (mSmartPointManager == null || itemRecognizerResult.itemId <= 0) {
                            return;
                        }
                        // Each accepted result is tracked as onResultCallBack, tagged with its
                        // item id.
                        trackSmartPointData("onResultCallBack",String.valueOf(itemRecognizerResult.itemId));
                        // The manager receives the result together with the timestamp of the frame
                        // it was recognised in.
                        mSmartPointManager.addIntelligentWatch(itemRecognizerResult, videoData.timestamp);
                        // The result is also logged through SmartPointBusiness, but only when the
                        // frame carries an NV21 buffer.
                        if (videoData.nv21ImageBuffer != null) {
                            // The map step runs on an io thread and its output is delivered on the
                            // main thread. There, whatever string the map step returns is logged
                            // through SmartPointBusiness as the result for this live and item.
                            Single.just(1)
                                    .observeOn(Schedulers.io())
                                    .map(new Function<Integer, String>() {
                                        @Override
                                        public String apply(Integer integer) throws Exception {
                                            return "";
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String vqaResult) throws Exception {
                                            SmartPointBusiness.logIntelligentResult(LiveDataManager.getInstance().getLiveId(), String.valueOf(itemRecognizerResult.itemId), vqaResult, new NetDataListener() {
                                                @Override
                                                public void onDataArrive(NetResult netResult) {

                                                }

                                                @Override
                                                public void onProgress(String s, int i, int i1) {

                                                }
                                            });
                                        }
                                    }, new Consumer<Throwable>() {
                                        // Failures in the chain are only written to the debug log;
                                        // nothing is retried.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.d("ItemRecognizerForNative", "error:" + throwable.getMessage());
                                        }
                                    });


                        }

                    }
                });
            }
            // startLayerFrame is queued through Handler_ rather than run inside the network
            // callback.
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    startLayerFrame(data.marketingUrl);
                }
            });

        }
    };

    /**
     * Stores the opsin config only when both the reply and its result are non-null; an error reply
     * is ignored.
     */
    private ILiveNetworkListener<AliOpsinResponse.OpsinResultData> opsinResultListener = new ILiveNetworkListener<AliOpsinResponse.OpsinResultData>() {
        @Override
        public void onError(AliOpsinResponse.OpsinResultData data) {
        }

        @Override
        public void onSuccess(AliOpsinResponse.OpsinResultData data) {
            if (data != null && data.result != null) {
                LiveDataManager.getInstance().setOpsinConfig(data);
                List<OpSinConfig> opSinConfigs = LiveDataManager.getInstance().getOpnsinResult();
                if (opSinConfigs != null && opSinConfigs.size() > 0 && getArtcActivity() != null) {
                    getArtcActivity().getPushInstance();
                }
            }
        }
    };

    /**
     * Starts the live-start countdown, shown as 5 down to 0 over six one-second cycles; when it
     * ends, onStartLive sends the create or consume request.
     */
    public void startAnimation() {
        if (mStarted) {
            return;
        }
        if (mAnimationTv == null) {
            return;
        }
        // Set before any animation starts, so taps during the countdown return early at the check
        // above.
        mStarted = true;
        mAnimationTv.setVisibility(View.VISIBLE);
        mAnimationTv.setText(mAnimationCount + "");
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleY", 1f, 0f);
        scaleYAnim.setDuration(1000);
        // A repeat count of 5 gives six cycles of 1000 ms, about six seconds in total; the scaleX
        // animator below uses the same settings so both halves end together.
        scaleYAnim.setRepeatCount(5);
        scaleYAnim.start();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleX", 1f, 0f);
        scaleXAnim.setDuration(1000);
        scaleXAnim.setRepeatCount(5);
        scaleXAnim.start();
        // The listener is attached only to scaleX; because both animators share timing, its end
        // also marks the end of scaleY.
        scaleXAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Reset before onStartLive so any later countdown starts from 5 again.
                mAnimationCount = 5;
                onStartLive();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mAnimationCount = 5;

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Runs once per repeat: the first repeat shows 4 and the fifth shows 0, just
                // before the end callback fires.
                --mAnimationCount;
                mAnimationTv.setText(mAnimationCount + "");
            }
        });
    }

    /**
     * The record countdown shows 3 down to 0 over four one-second cycles, then starts recording
     * for the given offer, which may be null.
     */
    public void startRecordVideoAnimation(final LiveOfferData.Offer offer) {
        if (cutVideoFrame != null) {
            // Clears the cut-video frame before a new countdown begins.
            cutVideoFrame.reset();
        }
        if (mAnimationTv == null) {
            return;
        }
        // Overwrites the shared counter, so a record countdown started while the live-start
        // countdown runs changes that countdown's digits too.
        mAnimationCount = 3;
        mAnimationTv.setVisibility(View.VISIBLE);
        mAnimationTv.setText(mAnimationCount + "");
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleY", 1f, 0f);
        scaleYAnim.setDuration(1000);
        scaleYAnim.setRepeatCount(3);
        scaleYAnim.start();
        // Both halves are stored so cancelStartRecordVideoAnimation can stop them together.
        recordVideoCountDownScaleYAnim = scaleYAnim;
        recordVideoCountDownAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleX", 1f, 0f);
        recordVideoCountDownAnim.setDuration(1000);
        recordVideoCountDownAnim.setRepeatCount(3);
        recordVideoCountDownAnim.start();
        recordVideoCountDownAnim.addListener(new Animator.AnimatorListener() {
            // Android's Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so this
            // flag lets the end callback tell a cancel apart from a countdown that ran out.
            boolean cancel = false;

            @Override
            public void onAnimationStart(Animator animator) {
                // Cleared at start so the flag reflects only the current run.
                cancel = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The counter is reset on every end, whether or not the run was cancelled.
                mAnimationCount = 3;
                if (cancel) {
                    return;
                }

                // Recording and its analytics run only when a cut-video frame exists; offerId is
                // added to the analytics only when an offer was given.
                if (cutVideoFrame != null) {
                    cutVideoFrame.startRecordVideo(offer);

                    HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                    if (offer != null) {
                        args.put("offerId", offer.offerId);
                    }
                    AnchorAnalytics.pageButtonClick("StartRecordVideo", args);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancel = true;
                mAnimationCount = 3;

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                --mAnimationCount;
                mAnimationTv.setText(mAnimationCount + "");
            }
        });
    }

    /**
     * Hides the countdown text and resets the counter to 5, whichever countdown was showing.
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
     * Sends either consumePreLive or createLive, chosen by isPre; both share one listener that
     * records analytics and starts streaming on success.
     */
    private void onStartLive() {
        final ArtcLiveActivityPast artcLiveActivity = (ArtcLiveActivityPast) getActivity();
        if (artcLiveActivity == null) {
            return;
        }

        // One listener object serves both requests; its success path repeats the extra-info and
        // opsin requests that onCreateView sends when live data already exists.
        ILiveNetworkListener listener = new ILiveNetworkListener<AliLiveAnchorDetailData>() {
            @Override
            public void onError(AliLiveAnchorDetailData data) {
                HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                // The toast and the status both use the server errorMsg when it is present; with a
                // resultModel but an empty message, the status is set but no toast is shown.
                if(data.resultModel == null) {
                    ToastUtil.showToast("开播失败");
                    args.put("status", "开播失败");
                } else if (!TextUtils.isEmpty(data.resultModel.errorMsg)) {
                    ToastUtil.showToast(data.resultModel.errorMsg);
                    args.put("status", data.resultModel.errorMsg);
                } else {
                    args.put("status", "开播失败");
                }
                final LiveParams param = artcLiveActivity.getLiveParams();
                if (param != null) {
                    if (param.isPre) {
                        AnchorAnalytics.pageButtonClick("key_node_consumePreLive", args);
                    } else {
                        AnchorAnalytics.pageButtonClick("key_node_createLive", args);
                    }
                }
                // Cleared so startAnimation can run the countdown again after a failure.
                mStarted = false;
            }

            @Override
            public void onSuccess(AliLiveAnchorDetailData data) {
                // Stored first because loginId and liveId are read back from the manager on the
                // next lines.
                LiveDataManager.getInstance().setLiveData(data);
                String userId = LiveDataManager.getInstance().getLoginId();
                String liveId = LiveDataManager.getInstance().getLiveId();
                AnchorBusiness.liveRoomExtraInfo(userId, liveId, liveExtraInfoListener);
                AnchorBusiness.getOpsinConfig(userId, liveId, opsinResultListener);
                final LiveParams param = artcLiveActivity.getLiveParams();
                if (param != null) {
                    HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                    args.put("status", "success");
                    if (param.isPre) {
                        AnchorAnalytics.pageButtonClick("key_node_consumePreLive", args);
                    } else {
                        AnchorAnalytics.pageButtonClick("key_node_createLive", args);
                    }
                    // readyToStartLive is sent only when live params exist, but startLive below
                    // runs either way.
                    AnchorBusiness.readyToStartLive(LiveDataManager.getInstance().getId());
                }
                startLive();
            }
        };

        // The node event is recorded once without a status before the request, and again with a
        // status once the listener answers.
        if (artcLiveActivity.getLiveParams().isPre) {
            AnchorAnalytics.pageButtonClick("key_node_consumePreLive");
            AnchorBusiness.consumePreLive(artcLiveActivity.getLiveParams(), listener);
        } else {
            AnchorAnalytics.pageButtonClick("key_node_createLive");
            AnchorBusiness.createLive(artcLiveActivity.getLiveParams(), listener);
        }
    }

    /**
     * Builds at most one StyleData from the URL and posts it as event 5022 with scene 1; an empty
     * URL posts nothing.
     */
    private void startLayerFrame(String url){
        List<StyleData> styles = new ArrayList<>();
        if (!TextUtils.isEmpty(url)){
            StyleData data = new StyleData();
            data.url = url;
            // RocUtils.isWeex decides whether the layer is rendered as weex or as h5.
            if (RocUtils.isWeex(data.url)){
                data.renderType = "weex";
            }else{
                data.renderType = "h5";
            }
            data.frame = "fullScreen";
            data.level = 0;
            // The layer is full screen at level 0 and is added rather than replacing another,
            // under a fixed tag name.
            data.showType = "Add";
            data.tagName = "12345";
            styles.add(data);
        }
        // The list holds at most one entry here, so the loop posts no more than one event.
        if (!styles.isEmpty()){
            for(StyleData styleData : styles){
                styleData.setScene(1);
                LiveEventCenter.getDefault().post(new InteractiveEvent<>(5022,styleData));
            }
        }

    }

    /**
     * Called from two places, onCreateView when live data already exists and the create or consume
     * success path, so each of those runs starts the push stream and initialises the SDK and BoBo
     * once.
     */
    private void startLive(){
        ToastUtil.showToast("直播开始了");
        FragmentActivity activity = this.getActivity();
        if(activity ==null){
            return;
        }
        ArtcLiveActivityPast liveActivity = (ArtcLiveActivityPast) activity;
        // The push stream is started before the SDK is initialised on the activity.
        liveActivity.getPushInstance().startById();
        liveActivity.initArtcSDK();
        // Queued through Handler_: it hides the countdown text, posts event 40000, reports the
        // stream start and begins watch-status reporting under 8192, the same key that onDestroy
        // clears.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationTv != null) {
                    mAnimationTv.setVisibility(View.GONE);
                }

                LiveEventCenter.getDefault().post(new InteractiveEvent<>(40000, null));
                RealTimeReportHelper.reportStreamerStartLive();
                //定时上报主播观看状态
                RealTimeReportHelper.getInstance().runWatchStatus(8192);
            }
        });


        // BoBo is initialised for the anchor room with the id from LiveDataManager.getId();
        // onDestroy calls unInit.
        BoBoRuntime.INSTANCE.init(getArtcActivity(),new Env("BOBO",Scene.ANCHOR_LIVE_ROOM, LiveDataManager.getInstance().getId()));
    }

    /**
     * Converts each demand offer into an ItemInfo and hands the whole list to the push instance in
     * a single addItems call. A null or empty list, or a missing activity or push instance, does
     * nothing.
     */
    private void addItemsToMira(List<DemandOfferData.DemandOfferInfoData> items) {
        if (items != null && items.size() > 0) {
            if (getArtcActivity() != null && getArtcActivity().getPushInstance() != null) {
                int count = items.size();
                List<ItemInfo> itemInfos = new ArrayList<>();
                DemandOfferData.DemandOfferInfoData item;
                ItemInfo itemInfo;
                for (int i = 0; i < count; i++) {
                    item = items.get(i);
                    itemInfo = new ItemInfo();
                    // The offer id is turned into a string with + "" before it is set as itemId.
                    itemInfo.itemId = item.getOffer_id() + "";
                    itemInfo.categoryId = item.getCat_lv1_id();
                    itemInfo.itemName = item.getCat_leaf_name();
                    itemInfo.itemPic = item.getMain_pic();
                    itemInfo.levelOneCat = item.getCat_leaf_id();
                    itemInfo.itemPicList = item.getImage_list();
                    itemInfos.add(itemInfo);
                }
                getArtcActivity().getPushInstance().addItems(itemInfos);
            }
        }
    }

    /**
     * Forwards resume to every frame and then to popFrame.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onResume();
            }
        }
        // popFrame gets resume, pause and destroy, but not start or stop.
        if (popFrame != null) {
            popFrame.onResume();
        }
    }

    /**
     * Only the frames list receives stop; popFrame is not told.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onStop();
            }
        }
    }

    /**
     * Only the frames list receives start; popFrame is not told.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onStart();
            }
        }
    }

    /**
     * Forwards pause to every frame and then to popFrame.
     */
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
        // The isRegistered check keeps a second onCreate on the same instance from registering it
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered first, so no click, BoBo or demand event can reach the fragment while its
        // frames are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Stops a running record countdown before the frames it would drive are destroyed.
        cancelStartRecordVideoAnimation();

        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onDestroy();
            }
        }
        if (popFrame != null) {
            popFrame.onDestroy();
        }

        // Present only if an extra-info reply set it up.
        if(mSmartPointManager != null)
        {
            mSmartPointManager.destroy();
        }

        //直播页面结束, 需要取消观看状态上报
        RealTimeReportHelper.getInstance().clearWatchStatus(8192);
        BoBoRuntime.INSTANCE.unInit();
    }

    /**
     * 取消录制视频的的动画
     */
    public void cancelStartRecordVideoAnimation() {
        // Acts only while the scaleX half of the record countdown runs. It hides the text through
        // cancelAnimation, then cancels the scaleY half before the scaleX half, whose listener
        // then sees the cancel flag.
        if (recordVideoCountDownAnim != null && recordVideoCountDownAnim.isRunning()) {
            cancelAnimation();
            if (recordVideoCountDownScaleYAnim != null) {
                recordVideoCountDownScaleYAnim.cancel();
            }
            recordVideoCountDownAnim.cancel();
        }
    }

    /**
     * 隐藏卖家底部操作栏
     */
    public void setAnchorBottomFrameGone() {
        // Does nothing when the provider supplied no bottom frame.
        if (anchorBottomFrame != null) {
            anchorBottomFrame.setGone();
        }
    }

    /**
     * 显示卖家底部操作栏
     */
    public void setAnchorBottomFrameVisible() {
        // Does nothing when the provider supplied no bottom frame.
        if (anchorBottomFrame != null) {
            anchorBottomFrame.setVisible();
        }
    }


    /**
     * 隐藏录制视频按钮
     */
    public void setCutVideoFrameGone() {
        // Does nothing when the provider supplied no cut-video frame.
        if (cutVideoFrame != null) {
            cutVideoFrame.setGone();
        }
    }


    /**
     * 显示录制视频按钮
     */
    public void setCutVideoFrameVisible() {
        // Does nothing when the provider supplied no cut-video frame.
        if (cutVideoFrame != null) {
            cutVideoFrame.setVisible();
        }
    }


    /**
     * 点击录制视频
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickRecordVideoEvent event) {
        // A record click swaps the bottom bar for the cut-video frame and then starts the
        // three-second countdown for the event's offer.
        setAnchorBottomFrameGone();
        setCutVideoFrameVisible();
        startRecordVideoAnimation(event.offer);
    }

    /**
     * BoBo 事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BoBoEvent boBoEvent) {
        // Only EVENT_BEGIN_RECORD_OFFER is handled. Its parameter is turned into a JSON string,
        // parsed into an Offer and posted again as event 50003.
        if (boBoEvent.getEvent() == Event.EVENT_BEGIN_RECORD_OFFER) {
            LiveOfferData.Offer offer = JSON.parseObject(boBoEvent.getParam().toJSONString(), LiveOfferData.Offer.class);
            LiveEventCenter.getDefault().post(new InteractiveEvent<>(50003 ,offer));
        }
    }

    /**
     * 需求单找品
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DemandOfferEvent demand) {
        // Only with auto demand on is the offer fetched. The one record that arrives is wrapped in
        // a list and given to both the push instance and the SmartPointManager.
        if (LiveDataManager.getInstance().enableAutoDemand()) {
            SmartPointBusiness.getDemandOfferInfoByOfferId(demand.offerId, new V5RequestListener2<DemandOfferData.DemandOfferInfoData>() {
                @Override
                public void onUIDataArrive(Object o, DemandOfferData.DemandOfferInfoData data) {
                    List<DemandOfferData.DemandOfferInfoData> lists = new ArrayList<>();
                    lists.add(data);
                    addItemsToMira(lists);
                    mSmartPointManager.addItems(lists);
                }

                @Override
                public void onUINoData() {

                }

                @Override
                public void onUINoNet() {

                }

                @Override
                public void onUIProgress(Object o, String s, int i, int i1) {

                }
            });
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type, which is why
     * callers check its result.
     */
    private ArtcLiveActivityPast getArtcActivity() {

        FragmentActivity activity = getActivity();
        if(activity instanceof ArtcLiveActivityPast) {
            return (ArtcLiveActivityPast) activity;
        }else{
            return null;
        }

    }

    /**
     * Sends one LiveSmartPoint custom event: houseId is added only when live data and its
     * liveVideoDO exist, and the other fields are always put, even if their values are null.
     */
    public void trackSmartPointData(String status, String itemId) {

        HashMap<String, String> args = new HashMap<>();
        if(LiveDataManager.getInstance().getLiveData() != null && LiveDataManager.getInstance().getLiveData().liveVideoDO != null)
            args.put("houseId", LiveDataManager.getInstance().getLiveData().liveVideoDO.houseNo);
        args.put("liveId", LiveDataManager.getInstance().getId());
        args.put("userId", LoginStorage.getInstance().getUserId());
        args.put("feedId", LiveDataManager.getInstance().getLiveId());
        args.put("status", status);
        args.put("itemId", itemId);
        DataTrack.getInstance().customEvent("LiveSmartPoint", "LiveSmartPointEvent", "", "", args);
    }

    /**
     * Null until onCreateView has created the pop frame.
     */
    public PopFrame getPopFrame() {
        return popFrame;
    }
}
