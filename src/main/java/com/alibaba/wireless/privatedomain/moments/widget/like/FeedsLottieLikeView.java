/*
 * Draws a like toggle: a TUrlImageView shows the normal or liked icon, and a Lottie view stacked
 * above it plays only during the like transition. A click calls doFavor, which sends a favor or
 * undo-favor request chosen by the current state. On success, the state flips, the animation plays
 * or the normal icon is restored, and the listener is told the new state. On failure, a toast is
 * shown and the state stays. setAttrs must run before the first click, because the click and
 * doFavor read feedId, componentData and the icon URLs that it sets.
 */
package com.alibaba.wireless.privatedomain.moments.widget.like;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.share.qr.QrCodeImageResponse;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.SafeLottieAnimationView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * feed消息的点赞
 */
public class FeedsLottieLikeView extends FrameLayout {
    /**
     * 未点赞状态，为常态
     */
    private final int NORMAL = 0;
    /**
     * 点赞状态
     */
    private final int LIKE = 1;
    /**
     * feedId
     */
    private String feedId;
    /**
     * 当前的状态
     */
    private int state = NORMAL;
    /**
     * 未点赞状态icon
     */
    private String normalImageUrl;
    /**
     * 点赞后icon
     */
    private String likeImageUrl;
    /**
     * 显示未点赞icon，以及点赞后icon的控件
     */
    private TUrlImageView imageView;
    /**
     * 显示点赞动画的控件
     */
    private SafeLottieAnimationView lottieAnimationView;
    /**
     * 优惠券
     */
    private JSONObject likeCoupon;
    /**
     * 关联的component的data
     */
    private DinamicComponentData componentData;
    /**
     * 状态变更监听
     */
    private StateChangeListener listener;
    /**
     * 是否有点赞请求未返回
     */
    private boolean requesting = false;

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public FeedsLottieLikeView(Context context) {
        super(context);
        init(context);
    }

    public FeedsLottieLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedsLottieLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FeedsLottieLikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(final Context context) {
        lottieAnimationView = new SafeLottieAnimationView(context);
        imageView = new TUrlImageView(context);
        // The image is added first, so the Lottie view is drawn above it in the FrameLayout.
        addView(imageView);
        addView(lottieAnimationView);
        lottieAnimationView.setVisibility(INVISIBLE);
        imageView.setVisibility(VISIBLE);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the like animation ends, the static liked icon is shown again in its place.
                imageView.setVisibility(VISIBLE);
                imageView.setImageUrl(likeImageUrl);
                lottieAnimationView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the like animation plays or a favor request is pending.
                if (lottieAnimationView.isAnimating() || requesting) {
                    return ;
                }

                // 点赞或取消点赞；点赞时若有优惠券则弹出优惠券页面
                doFavor();
                // doFavor only starts the request, so state still holds the value from before the
                // click. NORMAL here means this click is a like, and only likes open the coupon
                // popup.
                if (likeCoupon != null && state == NORMAL) {
                    JSONObject trackInfo = componentData.getJSONObject("trackInfo");
                    // A missing trackInfo gives an empty spm parameter.
                    String spmd = trackInfo != null ? trackInfo.getString("spmd") : "";
                    // Opens a popup page. Its encoded content URL carries feedId, the coupon's
                    // extraInfo and spmd.
                    Navn.from(getActivityContext(getContext())).to(Uri.parse("http://popups.example/index.htm?" + "windowMaskAlpha=0&orientation=cover&version=2.0&contentType=h5&contentUrl=" + Uri.encode("https://coupon.example/kapp/cbu-kraken/private-moments/coupon?feedId=" + feedId + "&extraInfo=" + likeCoupon.getString("extraInfo") + "&spm=" + spmd)));
                }
            }
        });
    }

    /**
     * 设置相关属性
     * @param feedId feedId
     * @param initState 当前的状态
     * @param repeatCount 播放的次数
     */
    public void setAttrs(final String feedId, String animationUrl, int initState, String likeBackUrl, final String normalBackUrl,
                         int repeatCount, JSONObject likeCoupon, DinamicComponentData componentData) {
        // state is overwritten on every call, so a re-render with a new initState resets the
        // toggle.
        this.state = initState;
        this.feedId = feedId;
        this.normalImageUrl = normalBackUrl;
        this.likeImageUrl = likeBackUrl;
        this.likeCoupon = likeCoupon;
        this.componentData = componentData;

        if (initState == NORMAL) {
            // GIF icons get no padding and skip auto-size. Other icons get 3dp padding, shifted by
            // one pixel from bottom to top: if 3dp is 9px, the padding is 9, 10, 9, 8. The liked
            // branch sets the padding but not skipAutoSize, so it keeps whatever value was set
            // last.
            if (normalBackUrl.endsWith("gif")) {
                imageView.setPadding(0, 0, 0, 0);
                imageView.setSkipAutoSize(true);
            }else {
                imageView.setPadding(DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) + 1, DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) - 1);
                imageView.setSkipAutoSize(false);
            }
            imageView.setImageUrl(normalBackUrl);
        }else {
            imageView.setPadding(DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) + 1, DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) - 1);
            imageView.setImageUrl(likeBackUrl);
        }
        // The animation source is not replaced while it plays, so a re-render during the animation
        // does not interrupt it.
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.setAnimationFromUrl(animationUrl);
        }
    }

    /**
     * feed点赞或者取消点赞
     */
    private void doFavor() {
        // This flag blocks further clicks until onDataArrive clears it, whether the result
        // succeeds or fails.
        requesting = true;
        String apiName = "mtop.1688.private.domain.feed.favor";
        // LIKE selects the undo-favor API, so the request always asks for the opposite of the
        // current state.
        if (state != NORMAL) {
            apiName = "mtop.1688.private.domain.feed.undofavor";
        }
        MtopApi api = new MtopApi();
        api.API_NAME = apiName;
        api.VERSION = "1.0";
        api.put("feedId", feedId);

        // The response is parsed with QrCodeImageResponse, but only the success flags of the
        // NetResult are read.
        NetRequest request = new NetRequest(api, QrCodeImageResponse.class);
        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(final NetResult netResult) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the result is checked, so the failure path also
                        // re-enables clicks.
                        requesting = false;
                        if (netResult.isSuccess() && netResult.isApiSuccess()) {
                            // The state flips only after success; the animation's end listener
                            // then swaps in the liked icon.
                            if (state == NORMAL) {
                                imageView.setVisibility(INVISIBLE);
                                lottieAnimationView.setVisibility(VISIBLE);
                                lottieAnimationView.playAnimation();
                                state = LIKE;
                                if (listener != null) {
                                    listener.onStateChange(state);
                                }
                            } else {
                                if (normalImageUrl.endsWith("gif")) {
                                    imageView.setPadding(0, 0, 0, 0);
                                    imageView.setSkipAutoSize(true);
                                } else {
                                    imageView.setPadding(DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) + 1, DisplayUtil.dipToPixel(3.0F), DisplayUtil.dipToPixel(3.0F) - 1);
                                    imageView.setSkipAutoSize(false);
                                }
                                imageView.setImageUrl(normalImageUrl);
                                state = NORMAL;
                                if (listener != null) {
                                    listener.onStateChange(state);
                                }
                            }
                        } else {
                            // On failure, the state and icons are left unchanged, so the user can
                            // click again to retry.
                            ToastUtil.showToast("服务出错,请稍后重试");
                        }
                    }
                });
            }

            @Override
            public void onProgress(String url, int progress, int action) {

            }
        });
    }

    /**
     * 获取context对应的Activity
     */
    private Activity getActivityContext(Context context) {
        // Returns an Activity directly, or unwraps one from a ComponentContext's page context or
        // from a PageContext. Any other context gives null.
        if (context instanceof Activity)
            return ((Activity) context);
        if (context instanceof ComponentContext) {
            ComponentContext componentContext = ((ComponentContext) context);
            PageContext pageContext = componentContext.getPageContext();
            if (pageContext != null && pageContext.getBaseContext() instanceof Activity) {
                return (Activity) pageContext.getBaseContext();
            }
        }
        if (context instanceof PageContext) {
            PageContext pageContext = ((PageContext) context);
            Context baseContext = pageContext.getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    /**
     * Called with the new state only after a successful request.
     */
    public interface StateChangeListener {
        /**
         * 状态变化回调，从点赞变为取消点赞，或者从取消点赞变为点赞
         */
        public void onStateChange(int state);
    }
}
