/*
 * Dark pull-to-refresh header whose look is switched only by reset and refreshing; the other state
 * callbacks and label setters do nothing. Both post a message to a handler on the main looper, and
 * handleMessage swaps between a still pull icon with headerText and a rotating refreshing icon
 * with a loading text. initViews inflates dark_pull_to_refresh and can be overridden, letting
 * subclasses change headerText before it is shown.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.SafeHandler;
import com.alibaba.wireless.widget.loadinglayout.RefreshBaseView;

public class DarkHeaderView extends RefreshBaseView {
    private static final int HEADER_REFRESHING = 0;
    private static final int HEADER_RESET = 1;
    private static final int HEADER_ANIMATION_START = 2;
    private static final int DURATION = 300;
    private View pullView, refreshingView;
    private RotateAnimation refreshingAnimation;
    private TextView refreshStateTextView;
    /**
     * Text shown at start and after each reset; subclasses may assign it in initViews before
     * calling super.
     */
    protected String headerText = "下拉刷新";

    /**
     * Runs on the main looper, so view changes happen on the UI thread in the order reset and
     * refreshing were called, even when the calls come from another thread.
     */
    private SafeHandler safeHandler = new SafeHandler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HEADER_RESET:
                    // Only the pull icon is made visible again. The refreshing icon loses its
                    // animation and is hidden.
                    refreshStateTextView.setText(headerText);
                    pullView.clearAnimation();
                    refreshingView.clearAnimation();
                    refreshingView.setVisibility(View.INVISIBLE);
                    pullView.setVisibility(View.VISIBLE);
                    break;
                case HEADER_REFRESHING:
                    pullView.clearAnimation();
                    refreshingView.clearAnimation();
                    refreshingView.setVisibility(View.VISIBLE);
                    pullView.setVisibility(View.INVISIBLE);
                    refreshingView.startAnimation(refreshingAnimation);
                    refreshStateTextView.setText("加载中...");
                    break;
            }
        }
    };

    public DarkHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public DarkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DarkHeaderView(Context context, AttributeSet attrs, int styleDef) {
        super(context, attrs, styleDef);
        initViews(context);
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void pulling(int pixelOverPanelHeight) {

    }

    @Override
    public void error() {

    }

    @Override
    public void reset() {
        // Only queues the change; the views update when the main looper handles the message, after
        // this returns.
        safeHandler.obtainMessage(HEADER_RESET).sendToTarget();
    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void refreshing() {
        safeHandler.obtainMessage(HEADER_REFRESHING).sendToTarget();
    }

    @Override
    public void setPullLabel(String pullLabel) {

    }

    @Override
    public void setRefreshingLabel(String refreshingLabel) {

    }

    @Override
    public void setReleaseLabel(String releaseLabel) {

    }


    protected void initViews(Context context) {
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.dark_pull_to_refresh, this);
        pullView = header.findViewById(R.id.pull_icon);
        refreshStateTextView = (TextView) header.findViewById(R.id.state_tv);
        refreshingView = header.findViewById(R.id.refreshing_icon);
        // The resource must have a rotate animation at its root, or this cast throws.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context,
                R.anim.video_refresh_rotating);

        // Starting state is the pull icon with headerText; the refreshing icon keeps the
        // visibility set by the layout until the first message arrives.
        refreshStateTextView.setText(headerText);
        pullView.clearAnimation();
        pullView.setVisibility(VISIBLE);

    }


}
