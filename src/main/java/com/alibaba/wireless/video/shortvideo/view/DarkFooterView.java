/*
 * Footer for pull-up loading in dark pages. It inflates dark_pull_to_load_more into itself and
 * switches between an arrow image, a progress spinner and label text as the refresh widget calls
 * its state methods. releaseToRefresh turns the arrow 180 degrees and pullToRefresh turns it back.
 * refreshing swaps the arrow for the spinner, and reset returns to the arrow with the pull label.
 * Labels are parsed as HTML each time a state is shown, so setter changes take effect at the next
 * state call.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.loadinglayout.RefreshBaseView;

public class DarkFooterView extends RefreshBaseView {
    /**
     * Length in milliseconds of each arrow rotation.
     */
    static final int DEFAULT_ROTATION_ANIMATION_DURATION = 150;

    private ImageView mHeaderImage;
    private ProgressBar mHeaderProgress;

    private TextView mHeaderText;
    private TextView mSubHeaderText;

    private String mPullLabel;
    private String mRefreshingLabel;
    private String mReleaseLabel;

    /**
     * The first turns 0 to -180 degrees and the second turns -180 back to 0, both around the image
     * center.
     */
    private Animation mRotateAnimation, mResetRotateAnimation;

    public DarkFooterView(Context context) {
        super(context);
        init(context);
    }

    public DarkFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DarkFooterView(Context context, AttributeSet attrs, int styleDef) {
        super(context, attrs, styleDef);
        init(context);
    }

    private void init(Context context) {
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.dark_pull_to_load_more, this);

        mHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        mSubHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_sub_text);
        mHeaderImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        mHeaderProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        LinearInterpolator interpolator = new LinearInterpolator();
        mRotateAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(interpolator);
        mRotateAnimation.setDuration(DEFAULT_ROTATION_ANIMATION_DURATION);
        // fillAfter keeps the image at the end angle once the animation stops.
        mRotateAnimation.setFillAfter(true);

        mResetRotateAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mResetRotateAnimation.setInterpolator(interpolator);
        mResetRotateAnimation.setDuration(DEFAULT_ROTATION_ANIMATION_DURATION);
        mResetRotateAnimation.setFillAfter(true);

        mHeaderImage.setImageResource(R.drawable.video_refresh_circle);
        mPullLabel = "上拉加载更多";
        mRefreshingLabel = "加载中...";
        mReleaseLabel = "上拉加载更多";
        // Sets the starting look; must follow the view lookups and label assignments above, since
        // reset reads them.
        reset();
    }

    /**
     * Pull distance is ignored; the footer changes only on state calls.
     */
    @Override
    public void pulling(int pixelOverPanelHeight) {

    }

    /**
     * The error state leaves the view as it is.
     */
    @Override
    public void error() {

    }

    @Override
    public void reset() {
        mHeaderText.setText(Html.fromHtml(mPullLabel));
        mHeaderImage.setVisibility(View.VISIBLE);
        mHeaderProgress.setVisibility(View.GONE);
        // The sub-header shows only when it holds text, so text set earlier through
        // setSubHeaderText reappears here after refreshing hid it.
        if (TextUtils.isEmpty(mSubHeaderText.getText())) {
            mSubHeaderText.setVisibility(View.GONE);
        } else {
            mSubHeaderText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void releaseToRefresh() {
        mHeaderText.setText(Html.fromHtml(mReleaseLabel));
        // Any current rotation is cleared before the new one starts from its own begin angle.
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(mRotateAnimation);
    }

    @Override
    public void refreshing() {
        mHeaderText.setText(Html.fromHtml(mRefreshingLabel));
        mHeaderImage.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
        // Hidden while loading even when it has text; reset shows it again.
        mSubHeaderText.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefresh() {
        mHeaderText.setText(Html.fromHtml(mPullLabel));
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(mResetRotateAnimation);
    }

    @Override
    public void setPullLabel(String pullLabel) {
        // Only stored; the text changes at the next reset or pullToRefresh.
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(String refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(String releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    public void setTextColor(ColorStateList list) {
        // Main and sub text always get the same colors.
        mHeaderText.setTextColor(list);
        mSubHeaderText.setTextColor(list);
    }

    public void setTextColor(int textColor) {
        // A single color becomes a ColorStateList used for every view state.
        setTextColor(ColorStateList.valueOf(textColor));
    }

    /**
     * 显示次级标题 如果CharSequence不为空的话
     */
    @Override
    public void setSubHeaderText(CharSequence label) {
        // An empty label clears the old text and hides the view, so a later reset() keeps it
        // hidden.
        if (TextUtils.isEmpty(label)) {
            mSubHeaderText.setText(label);
            mSubHeaderText.setVisibility(View.GONE);
        } else {
            mSubHeaderText.setText(label);
            mSubHeaderText.setVisibility(View.VISIBLE);
        }
    }
}
