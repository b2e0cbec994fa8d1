/*
 * Hosts a full-screen live layer: it inflates a container with a two-page view pager, where page 0
 * is the live content view and page 1 a back view, and builds each child frame got at construction
 * inside the content view's frame container. Lifecycle calls for data arrival, reset, resume,
 * pause and destroy are passed on to every child frame. A record-video click event hides the
 * bottom frame, shows the cut-video frame and runs a countdown; when it finishes uncancelled,
 * recording starts on the cut-video frame. Creating the view also requests extra room info and, on
 * success, asks the pop frame to show a full-screen layer on the main thread unless destroyed.
 * onCreateView must run before the animation and getter methods, since they use the views and
 * frames it sets.
 */
package com.alibaba.wireless.anchor.frame.screen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.anchor.assistant.core.AsstAnchorFrameProvider;
import com.alibaba.wireless.anchor.common.TBLiveGlobals;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.ClickRecordVideoEvent;
import com.alibaba.wireless.anchor.frame.AsstAnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.frame.PopFrame;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.util.KeyboardUtils;
import com.alibaba.wireless.livecore.view.CanvasLayout;
import com.alibaba.wireless.livecore.view.PassEventViewPager;
import com.alibaba.wireless.livecore.view.TaoLiveKeyboardLayout;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.weex.data.utils.RocUtils;
import com.taobao.taobaoavsdk.widget.extra.ControllerHolder;
import com.taobao.taolive.sdk.model.common.VideoInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AsstFullScreenFrame extends IFrame {
    /**
     * Serves as both the first digit shown and the animators' repeat count; a repeat count of 3
     * gives 4 one-second cycles, so the label reads 3, 2, 1, 0.
     */
    private static final int REPEAT_TIME = 3;
    protected ViewGroup mFrontView;
    protected View mBackView;
    protected VideoInfo mLiveDetailData;
    protected PassEventViewPager mViewPager;
    private AsstAnchorBottomFrame asstAnchorBottomFrame;
    private CutVideoFrame asstCutVideoFrame;
    private List<IFrame> mFrames;
    protected View mContainer;
    private TaoLiveKeyboardLayout mKeyboardLayout;
    protected boolean mIsEnd;
    private CanvasLayout mPopCanvas;
    private PopFrame popFrame;
    private TextView mAnimationTv;
    /**
     * The digit on the countdown label; the initial 5 is overwritten with REPEAT_TIME before each
     * countdown starts.
     */
    private int mAnimationCount = 5;
    private ObjectAnimator recordVideoCountDownAnim;
    private ObjectAnimator recordVideoCountDownScaleYAnim;
    /**
     * Set in onDestroy and read by the posted network callback, so a reply that arrives after
     * teardown starts no layer.
     */
    private boolean mDestroyed;
    /**
     * Bound to the main looper so the network success callback touches views on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public AsstFullScreenFrame(Context context, boolean landscape) {
        super(context, landscape);
        // Child frames are fetched here, before any view exists, for this context and orientation;
        // onCreateView later builds their views.
        mFrames = AsstAnchorFrameProvider.getLiveVideoFrames(context, landscape);
    }

    @Override
    public void onCreateView(ViewGroup container) {
        super.onCreateView(container);
        if (container != null) {
            // Inflated without a parent, then added to the given container by hand.
            mContainer = LayoutInflater.from(mContext).inflate(R.layout.asst_frame_live, null);
            container.addView(mContainer);
            if (mLandscape) {
                mFrontView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.taolive_asst_video_content_land, null);
            } else {
                mFrontView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.taolive_asst_video_content, null);
            }
            mFrontView.setSoundEffectsEnabled(false);
            mAnimationTv = (TextView) mFrontView.findViewById(R.id.live_start_animation);
            // A plain match-parent view that fills page 1 until setBackView replaces it.
            mBackView = new View(mContext);
            mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Must follow the inflation of mContainer, mFrontView and mBackView: it looks up the
            // pager in the container and the adapter adds those two views as pages.
            initViewPager();
            ViewGroup layerContainer = (ViewGroup) mFrontView.findViewById(R.id.live_frame_container);
            // If the list holds more than one bottom or cut-video frame, the field keeps the last
            // one; the bottom frame starts visible and the cut-video frame gone.
            for (IFrame frame : mFrames) {
                frame.onCreateView(layerContainer);

                if (frame instanceof AsstAnchorBottomFrame) {
                    asstAnchorBottomFrame = (AsstAnchorBottomFrame) frame;
                    asstAnchorBottomFrame.setVisible();
                } else if (frame instanceof CutVideoFrame) {
                    asstCutVideoFrame = (CutVideoFrame) frame;
                    asstCutVideoFrame.setGone();
                }
            }
            mPopCanvas = (CanvasLayout) mFrontView.findViewById(R.id.pop_canvas);
            // The pop frame uses scene 2, the same scene startLayerFrame stamps on each layer
            // request it posts.
            popFrame = new PopFrame(mContext, false, true);
            popFrame.setScene(2);
            popFrame.onCreateView(mPopCanvas);

            // Guarded so a repeated onCreateView does not register twice; onDestroy uses the same
            // check to unregister.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            liveRoomExtraInfo();


            // Children get data at once only if the global video info already has a broadcaster;
            // otherwise mLiveDetailData is left unchanged.
            VideoInfo videoInfo = TBLiveGlobals.getVideoInfo();
            if (videoInfo != null && videoInfo.broadCaster != null) {
                mLiveDetailData = videoInfo;
                onDataArrive(mLiveDetailData.status);
            }
        }
    }

    /**
     * Passes the stored detail's status to each child, not the status argument, so mLiveDetailData
     * must be set before this is called.
     */
    @Override
    public void onDataArrive(int status) {
        for (IFrame frame : mFrames) {
            frame.onDataArrive(this.mLiveDetailData.status);
        }
    }

    @Override
    public void reset() {
        for (IFrame frame : mFrames) {
            frame.reset();
        }
    }

    @Override
    public void onResume() {
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onResume();
            }
        }
    }


    @Override
    public void onPause() {
        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so a network callback that runs later sees the frame as destroyed.
        mDestroyed = true;
        if (mKeyboardLayout != null) {
            mKeyboardLayout = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling reaches the listener's cancel path, so the countdown cannot start a recording
        // while the child frames are torn down.
        cancelStartRecordVideoAnimation();

        if (mFrames != null) {
            for (IFrame frame : mFrames) {
                frame.onDestroy();
            }
        }
        if (popFrame != null) {
            popFrame.onDestroy();
        }
    }

    /**
     * Swaps the page 1 view of the pager; does nothing before initViewPager has run.
     */
    public void setBackView(View view) {
        if (mViewPager != null) {
            mViewPager.setBackView(view);
        }
    }

    public AsstAnchorBottomFrame getAsstBottomFrame() {
        return asstAnchorBottomFrame;
    }


    protected void initViewPager() {
        mViewPager = (PassEventViewPager) mContainer.findViewById(R.id.taolive_viewpager);
        // Page 0 is the live content, page 1 the back view
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the page view itself, so identity comparison is enough.
                return view == object;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (position == 0) {
                    container.removeView(mFrontView);
                } else if (position == 1) {
                    container.removeView(mBackView);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (position == 0) {
                    container.addView(mFrontView);
                    return mFrontView;
                }

                // Any position other than 0 gets the back view; getCount limits positions to 0 and
                // 1.
                container.addView(mBackView);
                return mBackView;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    protected void hideKeyboard() {
        // Assumes mContext is an Activity.
        KeyboardUtils.hideKeyboard((Activity) mContext, null);
    }

    /**
     * Builds a new holder of the video controls from the content view on each call; returns null
     * before onCreateView.
     */
    public ControllerHolder getControllerHolder() {
        if (mFrontView == null) {
            return null;
        }
        ControllerHolder holder = new ControllerHolder();
        holder.controllerLayout = mFrontView.findViewById(R.id.taolive_video_bar);
        holder.playOrPauseButton = (ImageView) mFrontView.findViewById(R.id.taolive_video_enter_btn);
        holder.totalTimeTv = (TextView) mFrontView.findViewById(R.id.taolive_video_total_view);
        holder.currentTimeTv = (TextView) mFrontView.findViewById(R.id.taolive_video_time_view);
        holder.seekBar = (SeekBar) mFrontView.findViewById(R.id.taolive_video_seekbar);

        holder.startResId = R.drawable.taolive_video_play;
        holder.pauseResId = R.drawable.taolive_video_pause;

        return holder;
    }

    /**
     * Two animators shrink the label on X and Y from 1 to 0 over 1000 ms, each repeated
     * REPEAT_TIME times, 4 seconds in all. Only the scaleX animator has the listener: each repeat
     * lowers the digit 3, 2, 1, 0, and a natural end starts recording with the offer and logs a
     * click.
     */
    public void startRecordVideoAnimation(final LiveOfferData.Offer offer) {
        if (asstCutVideoFrame != null) {
            // Clears the cut-video frame before a new countdown.
            asstCutVideoFrame.reset();
        }
        mAnimationCount = REPEAT_TIME;
        mAnimationTv.setVisibility(View.VISIBLE);
        mAnimationTv.setText(mAnimationCount + "");
        final ObjectAnimator anim = ObjectAnimator.ofFloat(mAnimationTv, "scaleY", 1f, 0f);
        anim.setDuration(1000);
        anim.setRepeatCount(REPEAT_TIME);
        anim.start();
        // Kept so cancelStartRecordVideoAnimation can stop the Y animation along with the X one.
        recordVideoCountDownScaleYAnim = anim;
        recordVideoCountDownAnim = ObjectAnimator.ofFloat(mAnimationTv, "scaleX", 1f, 0f);
        recordVideoCountDownAnim.setDuration(1000);
        recordVideoCountDownAnim.setRepeatCount(REPEAT_TIME);
        recordVideoCountDownAnim.start();
        recordVideoCountDownAnim.addListener(new Animator.AnimatorListener
                () {
            // Tells a cancel from a natural end, since an Animator calls onAnimationEnd after
            // onAnimationCancel as well.
            boolean cancel = false;

            @Override
            public void onAnimationStart(Animator animation) {
                cancel = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the digit whether the countdown finished or was cancelled.
                mAnimationCount = REPEAT_TIME;
                if (!cancel) {
                    if (asstCutVideoFrame != null) {
                        asstCutVideoFrame.startRecordVideo(offer);
                    }
                    HashMap<String, String> args = AnchorAnalytics.getCommonArgs();
                    if (offer != null) {
                        // The offer id is added only when an offer was given; the click is logged
                        // either way.
                        args.put("offerId", offer.offerId);
                    }
                    AnchorAnalytics.pageButtonClick("XbStartRecordVideo", args);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancel = true;
                mAnimationCount = REPEAT_TIME;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                mAnimationCount--;
                mAnimationTv.setText(mAnimationCount + "");
            }
        });
    }

    public void cancelAnimation() {
        // clearAnimation clears view Animations only; the two ObjectAnimators are stopped
        // separately in cancelStartRecordVideoAnimation.
        mAnimationTv.clearAnimation();
        mAnimationTv.setVisibility(View.GONE);
        mAnimationCount = REPEAT_TIME;
    }

    public void cancelStartRecordVideoAnimation() {
        // Acts only while the scaleX countdown is running; otherwise it does nothing.
        if (recordVideoCountDownAnim != null && recordVideoCountDownAnim.isRunning()) {
            cancelAnimation();
            if (recordVideoCountDownScaleYAnim != null) {
                recordVideoCountDownScaleYAnim.cancel();
            }
            // Cancelling this animator sets the listener's flag before its end callback, so no
            // recording starts.
            recordVideoCountDownAnim.cancel();
        }
    }

    public void setAsstBottomFrameGone() {
        if (asstAnchorBottomFrame != null) {
            asstAnchorBottomFrame.setGone();
        }
    }

    public void setAsstBottomFrameVisible() {
        if (asstAnchorBottomFrame != null) {
            asstAnchorBottomFrame.setVisible();
        }
    }

    public void setAsstCutVideoFrameGone() {
        if (asstCutVideoFrame != null) {
            asstCutVideoFrame.setGone();
        }
    }

    public void setAsstCutVideoFrameVisible() {
        if (asstCutVideoFrame != null) {
            asstCutVideoFrame.setVisible();
        }
    }

    /**
     * Delivered on the main thread, as the view changes and animators need.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickRecordVideoEvent event) {
        setAsstBottomFrameGone();
        setAsstCutVideoFrameVisible();
        startRecordVideoAnimation(event.offer);
    }

    @Override
    public void onEvent(InteractiveEvent event) {
        // Types 50000 and 50001 stop the countdown, 50002 shows the bottom frame again; other
        // types are ignored.
        int eventType = event.getType();
        switch (eventType) {
            case 50000:
            case 50001:
                cancelStartRecordVideoAnimation();
                break;
            case 50002:
                setAsstBottomFrameVisible();
                break;
        }
    }


    private void liveRoomExtraInfo() {
        // Asks for extra info of the current live id; errors are ignored, so no layer is shown
        // then.
        AnchorBusiness.requestLiveExtraInfo(LiveDataManager.getInstance().getLiveId(), new ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData>() {
            @Override
            public void onSuccess(final AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {
                // The destroyed check runs inside the posted task, at the time it runs on the main
                // thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed) {
                            startLayerFrame(data.marketingUrl);
                        }
                    }
                });

            }

            @Override
            public void onError(AliLiveDetailExtraResponse.AliLiveDetailExtraData data) {
            }

        });
    }

    /**
     * Builds at most one layer request: a null or empty url gives an empty list, yet the pop frame
     * is still resumed. A url RocUtils calls weex renders as weex, any other as h5, full screen at
     * level 0.
     */
    private void startLayerFrame(String url) {
        List<StyleData> frameList = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            StyleData styleData = new StyleData();
            styleData.url = url;
            if (RocUtils.isWeex(styleData.url)) {
                styleData.renderType = "weex";
            } else {
                styleData.renderType = "h5";
            }
            styleData.frame = "fullScreen";
            styleData.level = 0;
            styleData.showType = "Add";
            styleData.tagName = "12345";
            frameList.add(styleData);
        }

        getPopFrame().onResume();
        if (!frameList.isEmpty()) {
            for (StyleData styleData : frameList) {
                styleData.setScene(2);
                // Each request is posted as interactive event 5022 with scene 2 for the pop frame
                // created in onCreateView.
                LiveEventCenter.getDefault().post(new InteractiveEvent<>(5022, styleData));
            }
        }
    }

    public PopFrame getPopFrame() {
        return popFrame;
    }
}
