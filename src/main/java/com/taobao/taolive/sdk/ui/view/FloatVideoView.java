package com.taobao.taolive.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.wireless.seller.R;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * The floating video window of FloatVideoController, laid over its page's container: the player
 * over the cover, a loading mark, the title (icon and text), a close button, the bottom bar and the
 * atmosphere animation.
 */
public class FloatVideoView extends FrameLayout {

    private final ViewGroup mVideoContainer;
    private final TUrlImageView mCover;
    private final View mLoading;
    private final LottieAnimationView mLottie;
    private final TUrlImageView mTitleIcon;
    private final TextView mTitle;
    private final View mClose;
    private final View mBottom;
    private final ImageView mBottomImage;
    private final TextView mBottomText;

    public FloatVideoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.float_video_view, this, true);
        mVideoContainer = (ViewGroup) findViewById(R.id.float_video_view_container);
        mCover = (TUrlImageView) findViewById(R.id.video_cover_image);
        mLoading = findViewById(R.id.float_video_view_loading);
        mLottie = (LottieAnimationView) findViewById(R.id.float_video_view_lottie);
        mTitleIcon = (TUrlImageView) findViewById(R.id.float_video_view_title_icon);
        mTitle = (TextView) findViewById(R.id.float_video_view_title);
        mClose = findViewById(R.id.float_video_view_close);
        mBottom = findViewById(R.id.float_video_view_bottom);
        mBottomImage = (ImageView) findViewById(R.id.float_video_view_bottom_image);
        mBottomText = (TextView) findViewById(R.id.float_video_view_bottom_text);
        // A failed animation (no network) only leaves the video without it.
        mLottie.setFailureListener(error -> mLottie.setVisibility(GONE));
    }

    /** The player fills the video area; a former player there is taken out. */
    public void setVideoView(TaoLiveVideoView videoView) {
        mVideoContainer.removeAllViews();
        if (videoView == null) {
            return;
        }
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        mVideoContainer.addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading.setVisibility(VISIBLE);
    }

    /** Lays the window over the whole parent. */
    public void add(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void hideLoadingState() {
        mLoading.setVisibility(GONE);
    }

    public void setVideoCoverImage(String url) {
        mCover.setImageUrl(url);
    }

    public void renderLottie(String url) {
        mLottie.setVisibility(VISIBLE);
        mLottie.setAnimationFromUrl(url);
        mLottie.playAnimation();
    }

    /** The close button shows once it has a listener. */
    public void setOnCloseListener(OnClickListener listener) {
        mClose.setOnClickListener(listener);
        mClose.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /** An empty address shows the live icon. */
    public void setTitleIconUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            mTitleIcon.setImageResource(R.drawable.icon_float_view_title_live);
        } else {
            mTitleIcon.setImageUrl(url);
        }
    }

    public void setTitleIconRes(int resId) {
        mTitleIcon.setImageResource(resId);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void showBottom(boolean show) {
        mBottom.setVisibility(show ? VISIBLE : GONE);
    }

    /** The text in a colour (#RRGGBB) and size (sp) on the background drawable; 0 takes none. */
    public void setBottomText(String text, String color, int textSizeSp, int backgroundRes) {
        mBottomText.setText(text);
        mBottomText.setTextColor(Color.parseColor(color));
        mBottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        if (backgroundRes != 0) {
            mBottomText.setBackgroundResource(backgroundRes);
        } else {
            mBottomText.setBackground(null);
        }
    }

    public void setBottomImage(int resId) {
        mBottomImage.setImageResource(resId);
        mBottomImage.setVisibility(VISIBLE);
    }
}
