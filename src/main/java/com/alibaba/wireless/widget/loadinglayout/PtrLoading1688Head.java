/*
 * Pull-to-refresh header that plays a looping Lottie animation loaded from an asset and shows a
 * status label. Calls to reset, releaseToRefresh and refreshing each send a message code to a
 * main-looper handler, which sets the matching string resource on the label. The remaining state
 * and label callbacks do nothing.
 */
package com.alibaba.wireless.widget.loadinglayout;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.SafeHandler;

/**
 * 1688动画.
 *
 */
public class PtrLoading1688Head extends RefreshBaseView {

    /**
     * Message codes passed to safeHandler. Each one selects which label string is shown.
     */
    private static final int HEADER_RESET = 1;
    private static final int HEADER_RELEASE_TO_REFRESH = 3;
    private static final int HEADER_REFRESHING = 0;
    private boolean shouldRefresh = true;
    private LottieAnimationView lottie1688;
    private TextView loadText;

    /**
     * Opacity given to the Lottie view once its composition has loaded.
     */
    private float alpha = 0.15f;


    public PtrLoading1688Head(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The custom layout must contain views with the ids lottie1688 and loading_text, because both
     * are looked up after inflation.
     */
    public PtrLoading1688Head(Context context , int layout) {
        super(context);
        initViews(context,layout);
    }

    @Override
    public void reset() {
        safeHandler.obtainMessage(HEADER_RESET).sendToTarget();
    }

    @Override
    public void releaseToRefresh() {
        safeHandler.obtainMessage(HEADER_RELEASE_TO_REFRESH).sendToTarget();
    }

    @Override
    public void refreshing() {
        safeHandler.obtainMessage(HEADER_REFRESHING).sendToTarget();
    }

    @Override
    public void setPullLabel(String str) {

    }

    @Override
    public void setRefreshingLabel(String str) {

    }

    @Override
    public void setReleaseLabel(String str) {

    }

    @Override
    public void pulling(int dragedHeigh) {
        if (shouldRefresh) {
            getMeasuredHeight();
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void error() {

    }

    private void initViews(Context context) {

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.tiyan_refresh_head, this);

        lottie1688 = view.findViewById(R.id.lottie1688);
        loadText = view.findViewById(R.id.loading_text);

        // Loading is asynchronous, so the label and the empty animation view show first. A failed
        // load is ignored and leaves the animation blank.
        LottieCompositionFactory.fromAsset(getContext(), "1688_dark.json")
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        lottie1688.setComposition(composition);
                        lottie1688.loop(true);
                        lottie1688.playAnimation();
                        lottie1688.setAlpha(alpha);
                    }
                }).addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {

            }
        });
    }


    private void initViews(Context context , int layout) {

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layout, this);

        lottie1688 = view.findViewById(R.id.lottie1688);
        loadText = view.findViewById(R.id.loading_text);

        LottieCompositionFactory.fromAsset(getContext(), "1688_dark.json")
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        lottie1688.setComposition(composition);
                        lottie1688.loop(true);
                        lottie1688.playAnimation();
                        lottie1688.setAlpha(alpha);
                    }
                }).addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {

            }
        });
    }

    /**
     * Overrides View.setAlpha so that only the stored value changes; the header's own opacity
     * stays the same. It affects the Lottie view only if it is called before the composition
     * finishes loading.
     */
    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * first state call arrives. Messages are handled on the main thread.
     */
    private SafeHandler safeHandler = new SafeHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HEADER_RESET:
                    // Reset sets the text directly. The other two states post the update again
                    // through Handler_, so their text changes one queue turn later.
                    loadText.setText(AppUtil.getApplication().getString(R.string.cyber_head_pull_to_refresh));
                    break;
                case HEADER_REFRESHING:
                    setLoadText(loadText, AppUtil.getApplication().getString(R.string.cyber_head_on_refresh));
                    break;
                case HEADER_RELEASE_TO_REFRESH:
                    setLoadText(loadText, AppUtil.getApplication().getString(R.string.cyber_head_release_to_refresh));
                    break;
            }
        }
    };

    /**
     * Both values are final so the posted Runnable can capture them.
     */
    private void setLoadText(final TextView loadView, final String loadText) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loadView.setText(loadText);
            }
        });
    }

}
