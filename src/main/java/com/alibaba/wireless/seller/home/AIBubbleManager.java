/*
 * Shows one animated AI bubble above a target view, built from JSON that showBubble reads.
 * showBubble keeps the last item's link, icon, text and action text, then posts a show 700 ms
 * later. If the top activity is not HomeActivity, it caches the array for onResume instead.
 * Animator listeners and Handler_ posts pass the show along a chain of steps: scale in, shake,
 * reveal the action icon, widen, type the text, wait 5000 ms, scale out. Listeners hear show when
 * it starts and hide after the scale-out; resetBubbleStatus puts the views back and detaches the
 * bubble.
 */
package com.alibaba.wireless.seller.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.strategy.AIBarWithDescConfig;
import com.alibaba.wireless.seller.home.homepage.widget.richtext.OneByOneTextView;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * AI气泡管理类
 */
public class AIBubbleManager {
    private Activity mContext;
    private View mBubbleLayout; // 气泡根布局View
    private ImageView mBubbleIv; // 气泡图标视图
    private String mBubbleIconUrl; // 气泡图标
    private ImageView mBubbleActionIv; // 气泡操作图标视图
    private OneByOneTextView mBubbleContentTv; // 气泡文本内容视图
    private String mBubbleContent; // 气泡文本内容
    private String mBubbleActionText; // 气泡操作文案
    private String mBubbleUrl; // 气泡跳转链接
    private ViewGroup mParentView;

    private View mTargetView; // 对齐目标View

    /**
     * Passed as the interval argument of setTextToShow when the text is typed out.
     */
    private final int showTextInterval = 100;
    /**
     * Milliseconds from the end of typing to the start of the hide animation.
     */
    private final int showDuration = 5000;

    private final ImageService mImageService = ServiceManager.get(ImageService.class);

    // 是否正在展示气泡
    private boolean isShowingBubble = false;
    /**
     * Notified in order on show and on hide. A listener that adds or removes listeners while being
     * notified changes this ArrayList during iteration, which throws
     * ConcurrentModificationException.
     */
    private List<OnBubbleStatusChangeListener> mOnBubbleStatusChangeListeners = new ArrayList<>();

    // 延迟关闭监听器
    private OneByOneTextView.OnTextCompleteShowListener mOnTextCompleteShowListener;

    // 延迟关闭气泡任务
    private final Runnable mDelayHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideWithAnimation();
        }
    };

    // 延迟展示气泡任务
    private final Runnable mShowRunnable = () -> {
        try {
            showWithAnimation();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    };

    // 是否存在待展示的气泡
    private boolean existBubbleToShow = false;

    // 待展示气泡缓存数据
    private JSONArray cachedBubbleData;

    public AIBubbleManager(Activity context, ViewGroup parentView, String bubbleIconUrl, String bubbleContent, String bubbleActionText, String bubbleUrl, View targetView) {
        mContext = context;
        mParentView = parentView;
        mBubbleIconUrl = bubbleIconUrl;
        mBubbleContent = bubbleContent;
        mBubbleActionText = bubbleActionText;
        mBubbleUrl = bubbleUrl;
        mTargetView = targetView;
        // init runs inside the constructor, so mContext must already be able to inflate the
        // layout.
        init();
    }

    /**
     * 设置解析动画展示的文本内容
     * @param bubbleIconUrl 魔小茶图标地址
     * @param bubbleContent 文本描述内容
     * @param bubbleActionText 气泡点击文案
     * @param bubbleUrl 跳转到的链接地址
     */
    public void setBubbleField(String bubbleIconUrl, String bubbleContent, String bubbleActionText, String bubbleUrl) {
        mBubbleIconUrl = bubbleIconUrl;
        mBubbleContent = bubbleContent;
        mBubbleActionText = bubbleActionText;
        mBubbleUrl = bubbleUrl;
    }

    private void init() {
        // Inflated without a parent, so the bubble has no layout params until showWithAnimation
        // adds it to mParentView with its own.
        mBubbleLayout = mContext.getLayoutInflater().inflate(R.layout.home_ai_bubble_layout, null);
        mBubbleIv = mBubbleLayout.findViewById(R.id.home_bottom_ai_bubble_iv);
        mBubbleActionIv = mBubbleLayout.findViewById(R.id.home_ai_bubble_action_iv);
        mBubbleContentTv = mBubbleLayout.findViewById(R.id.home_ai_bubble_content_tv);
        // 气泡点击监听
        mBubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation and the click log happen only when there is a link. The bubble is
                // removed either way, at once, without the hide animation and without onBubbleHide
                // calls.
                if (mBubbleUrl != null) {
                    Navn.from().to(Uri.parse(mBubbleUrl));
                    UTLog.pageButtonClick("ai_assistant_bubble_click");
                }
                // 收起气泡
                resetBubbleStatus();
            }
        });
        // 延迟关气泡
        mOnTextCompleteShowListener = new OneByOneTextView.OnTextCompleteShowListener() {
            @Override
            public void onTextCompleteShow() {
                // Runs 5000 ms after the text finishes. Closing the bubble removes this pending
                // hide.
                Handler_.getInstance().removeCallbacks(mDelayHideRunnable);
                Handler_.getInstance().postDelayed(mDelayHideRunnable, showDuration);
            }
        };
        // Registered once here; onDestroy unregisters the same instance.
        if (mBubbleContentTv != null) {
            mBubbleContentTv.addTextCompleteShowListener(mOnTextCompleteShowListener);
        }
    }

    /**
     * The bubble must not be attached when this runs. showBubble detaches it first through
     * resetBubbleStatus, and adding a view that already has a parent throws.
     */
    public void showWithAnimation() {
        UTLog.viewExpose("ai_assistant_bubble_expose");
        notifyBubbleShow();
        // Set before the animations start. From here until resetBubbleStatus, showBubble rejects
        // new data and hideWithAnimation is allowed to run.
        isShowingBubble = true;
        int[] xy = new int[2];
        mTargetView.getLocationOnScreen(xy);
        mImageService.bindImage(mBubbleIv, mBubbleIconUrl);
        int targetViewHeight = mTargetView.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dipToPixel(44));
        // The margins are raw pixels, while the height goes through dipToPixel. For example, a
        // target 150 px tall puts the bubble's bottom 207 px above the parent's bottom when the
        // description bar is shown, and 169 px when it is not.
        params.bottomMargin = targetViewHeight + (AIBarWithDescConfig.INSTANCE.isShowAIBarWithDesc() ? 57 : 19);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mParentView.addView(mBubbleLayout, params);
        mBubbleLayout.setVisibility(View.VISIBLE);
        mBubbleContentTv.setVisibility(View.VISIBLE);
        showLeftImagePhaseAnimation();
    }

    public void hideWithAnimation() {
        // Does nothing when no bubble is showing, so a hide requested after a reset is ignored.
        if (!isShowingBubble) {
            return;
        }

        // Posted with zero delay, so the scale-out starts from a later Handler_ message and not
        // inside the caller.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                playHideAnimation();
            }
        }, 0);
    }

    /**
     * 重置为初始状态
     */
    private void resetBubbleStatus() {
        // The flag and the pending hide are cleared first, so a late timer finds nothing to hide.
        isShowingBubble = false;
        Handler_.getInstance().removeCallbacks(mDelayHideRunnable);
        mBubbleContentTv.setText("");
        mBubbleContentTv.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBubbleActionIv.getLayoutParams();
        // The widen step leaves leftMargin at 20. Pulling it back to -48 and hiding the icon lets
        // the next widen run from -48 to 20. A margin of zero or less is left as it is.
        if(layoutParams.leftMargin > 0){
            layoutParams.leftMargin = -48;
            mBubbleActionIv.setLayoutParams(layoutParams);
            mBubbleActionIv.setVisibility(View.GONE);
        }
        // The bubble is removed only when it is a child, so a reset before any show, or two resets
        // in a row, is allowed.
        if (mParentView != null && mBubbleLayout != null && mParentView.indexOfChild(mBubbleLayout) >= 0) {
            mParentView.removeView(mBubbleLayout);
        }
    }

    /**
     * 初始和左侧图片显示阶段转换动画
     */
    private void showLeftImagePhaseAnimation() {
        // Uses layout-param sizes because the bubble was just added and has not been measured.
        // These must be fixed sizes: WRAP_CONTENT and MATCH_PARENT are negative constants and
        // would give negative pivots.
        int leftImageWidth = mBubbleIv.getLayoutParams().width;
        int bubbleHeight = mBubbleIv.getLayoutParams().height;
        mBubbleLayout.setPivotX(leftImageWidth * 0.5f);
        // A pivot Y of twice the icon height lies below the icon, so the bubble grows up and out
        // from a point beneath it, from 20% to full size over 250 ms.
        mBubbleLayout.setPivotY(bubbleHeight * 2f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBubbleLayout,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.2f, 1f));
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(new AccelerateInterpolator(1));
        objectAnimator.start();
        // The listener is attached right after start but before the 250 ms end, so onAnimationEnd
        // still arrives and hands off to the shake.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shakeWithAnimation(250);
            }
        });
    }

    /**
     * 显示右侧图片，展示文本动画
     */
    private void showRightImagePhaseAnimation() {
        // The icon becomes visible first, and the widen starts 50 ms later.
        mBubbleActionIv.setVisibility(View.VISIBLE);
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showWidenPhaseAnimation();
            }
        }, 50);
    }

    /**
     * 呼吸颤动动画
     * @param playTime 持续时间
     */
    private void shakeWithAnimation(int playTime) {
        // With only an end value given, translationY moves from its current value toward 3 and
        // back, 300 ms per pass, with no end. The posted cancel after playTime stops it; with
        // playTime 250, the cancel comes before the first pass ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBubbleLayout, "translationY", new float[]{3f});
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (objectAnimator.isRunning()) {
                    objectAnimator.cancel();
                }
                // The next phase starts whether or not the animator was still running.
                showRightImagePhaseAnimation();
            }
        }, playTime);
    }

    /**
     * 播放气泡放大阶段动画
     */
    private void showWidenPhaseAnimation() {
        // Animates the action icon's left margin from its current value to 20 over 250 ms. The
        // value is written back on each frame, so the bubble layout widens as it goes.
        ValueAnimator widenAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mBubbleActionIv.getLayoutParams()).leftMargin, 20);
        widenAnimator.setDuration(250);
        widenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBubbleActionIv.getLayoutParams();
                layoutParams.leftMargin = animatedValue;
                mBubbleActionIv.setLayoutParams(layoutParams);
            }
        });
        widenAnimator.start();
        widenAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Typing begins only after the widening ends. Its completion fires
                // mOnTextCompleteShowListener, which arms the 5000 ms hide.
                mBubbleContentTv.setTextToShow(mBubbleContent, mBubbleActionText ,showTextInterval);
                mBubbleContentTv.showTextOneByOne();
            }
        });
    }

    /**
     * 展示气泡
     */
    public void showBubble(JSONArray data) {
        // isShowingBubble is set only when the delayed show runs, so calls made during the 700 ms
        // wait pass this check. The removeCallbacks below keeps only the newest post.
        if(isShowingBubble || data == null || data.size() == 0){
            return;
        }
        // Data that arrives while another activity is on top is kept, replacing any earlier cached
        // array, and is offered again from onResume.
        Activity activity = ApmManager.getTopActivity();
        if(!(activity instanceof HomeActivity)){
            // 保存待展示气泡数据
            existBubbleToShow = true;
            cachedBubbleData = data;
            return;
        }
        // 重置待展示气泡标识
        existBubbleToShow = false;
        cachedBubbleData = null;
        resetBubbleStatus();
        // Each entry overwrites the same four fields, so only the last entry is shown. An entry
        // without bizData or MERCHANT_APP makes this chain throw.
        for(int i = 0; i < data.size(); i++){
            JSONObject item = data.getJSONObject(i);
            JSONObject merchantApp = item.getJSONObject("bizData").getJSONObject("MERCHANT_APP");
            mBubbleUrl = merchantApp.getString("mobileLink");
            mBubbleIconUrl = merchantApp.getString("homeIcon");
            mBubbleContent = merchantApp.getString("bubbleContent");
            mBubbleActionText = merchantApp.getString("actionText");
        }
        Handler_.getInstance().removeCallbacks(mShowRunnable);
        // The delay starts after the reset, so showWithAnimation re-adds the detached bubble.
        Handler_.getInstance().postDelayed(mShowRunnable, 700);
    }

    /**
     * Releases the text view, all listeners and pending show or hide callbacks.
     */
    public void onDestroy() {
        // Cancels both timers so that neither fires after teardown.
        Handler_.getInstance().removeCallbacks(mShowRunnable);
        Handler_.getInstance().removeCallbacks(mDelayHideRunnable);
        mBubbleContentTv.onDestroy();
        mOnBubbleStatusChangeListeners.clear();
        if (mOnTextCompleteShowListener != null) {
            mBubbleContentTv.removeTextCompleteShowListener(mOnTextCompleteShowListener);
        }
    }

    /**
     * True from the start of showWithAnimation until resetBubbleStatus, which covers the whole
     * hide animation.
     */
    public boolean getShowingStatus() {
        return isShowingBubble;
    }

    public void addOnBubbleStatusChangeListener(OnBubbleStatusChangeListener onBubbleStatusChangeListener) {
        mOnBubbleStatusChangeListeners.add(onBubbleStatusChangeListener);
    }

    public void removeOnBubbleStatusChangeListener(OnBubbleStatusChangeListener onBubbleStatusChangeListener) {
        mOnBubbleStatusChangeListeners.remove(onBubbleStatusChangeListener);
    }

    private void notifyBubbleHide() {
        for (OnBubbleStatusChangeListener onBubbleStatusChangeListener : mOnBubbleStatusChangeListeners) {
            onBubbleStatusChangeListener.onBubbleHide();
        }
    }

    private void notifyBubbleShow() {
        for (OnBubbleStatusChangeListener onBubbleStatusChangeListener : mOnBubbleStatusChangeListeners) {
            onBubbleStatusChangeListener.onBubbleShow();
        }
    }

    public interface OnBubbleStatusChangeListener {
        void onBubbleHide();
        void onBubbleShow();
    }

    /**
     * 播放气泡隐藏动画
     */
    private void playHideAnimation() {
        // Reads the measured size because the bubble has been laid out by the time it hides. The
        // pivot sits at 58% of the width and 1.5 times the height, below the bubble, so it shrinks
        // to nothing toward that point over 300 ms.
        int width = mBubbleLayout.getWidth();
        int height = mBubbleLayout.getHeight();
        mBubbleLayout.setPivotX(width * 0.58f);
        mBubbleLayout.setPivotY(height * 1.5f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBubbleLayout,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f));
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateInterpolator(1));
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners hear hide before the reset detaches the bubble.
                notifyBubbleHide();
                resetBubbleStatus();
            }
        });
    }

    /**
     * Call from the host's onResume so that a bubble cached while away is offered again.
     */
    public void onResume() {
        checkBubbleToShow();
    }

    /**
     * 检查返回首页是否需要立即展示气泡
     */
    private void checkBubbleToShow(){
        // The flag and cache are cleared after the call on every path, so a cached array is
        // offered to showBubble once per return.
        if(existBubbleToShow && cachedBubbleData != null){
            showBubble(cachedBubbleData);
            existBubbleToShow = false;
            cachedBubbleData = null;
        }
    }

}
