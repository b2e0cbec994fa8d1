/*
 * Builds a full-screen, black template preview entirely in code. The layers are a container for a
 * player view supplied from outside, a transparent tap layer, a centered play icon, a cover image
 * sized by the ratio code, and a bottom block with author, title, summary, tag and follow-button
 * texts. Taps on the tap layer and on the follow button go to the ITemplateViewCallBack given at
 * construction. The owner calls configPlayerView to install the player and updateData to fill the
 * cover and texts from a MaterialDetail. It then uses showPlayBtn, hidePlayBtn and hideCover as
 * playback changes. Children are added in z-order, so later views draw above earlier ones.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DisplayUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.material.bean.MaterialDetail;

class TemplateDetailView extends FrameLayout {

    private ImageView mIvCover;
    /**
     * The player view from the latest configPlayerView call; each call replaces it.
     */
    private View mVideoView;
    private FrameLayout mVideoViewContainer;
    private TextView mTvAuthorName;
    private TextView mTvTitle;
    private TextView mTvTemplateSummary;
    private TextView mTvFlag;
    private TextView mTvFollow;
    private ImageView mPlayIcon;
    private ImageView mIvCollect;

    /**
     * May be null; the click handlers skip forwarding in that case.
     */
    private final ITemplateViewCallBack mCallback;
    private int mRatio;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The optional title bar is added after initView, so it draws above every other child at the
     * top, with height UIConst.common_title_height.
     */
    public TemplateDetailView(@NonNull Context context, int ratio, ITemplateViewCallBack callback, boolean showTitle) {
        super(context);
        mCallback = callback;
        initView(ratio);

        if (showTitle) {
            CommonTitleView titleView = new CommonTitleView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.common_title_height);
            addView(titleView, params);
        }
    }

    private void initView(int ratio) {

        setBackgroundColor(Color.BLACK);
        mVideoViewContainer = new FrameLayout(getContext());
        // Added first, so the player draws beneath every other child.
        addView(mVideoViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // transparent overlay catching taps on the player area
        View clickView = new View(getContext());
        addView(clickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Taps on children drawn above that are not clickable, such as the cover, fall through to
        // this overlay.
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onPlaybtnClick();
                }
            }
        });

        mPlayIcon = new ImageView(getContext());
        mPlayIcon.setImageResource(R.drawable.template_player_play);
        FrameLayout.LayoutParams params = new LayoutParams(UIConst.dp50, UIConst.dp50);
        params.gravity = Gravity.CENTER;
        // Starts hidden; only showPlayBtn reveals it.
        mPlayIcon.setVisibility(View.GONE);
        addView(mPlayIcon, params);

        mIvCover = new ImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int screenHeight = DisplayUtil.getScreenHeight();
        int screenWidth = DisplayUtil.getScreenWidth();

        // Ratio code 0 makes the cover 9:16 and code 1 makes it 3:4 at full screen width; any
        // other value keeps the full screen height. For example, a 1080 px wide screen gives
        // 1080*16/9 = 1920 px for code 0 and 1080*4/3 = 1440 px for code 1.
        if (ratio == 0) {
            screenHeight = screenWidth * 16 / 9;
        } else if (ratio == 1) {
            screenHeight = screenWidth * 4 / 3;
        }
        FrameLayout.LayoutParams coverParams = new LayoutParams(screenWidth, screenHeight);
        // Vertical centering leaves equal black bands above and below a cover that is shorter than
        // the screen.
        coverParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mIvCover, coverParams);

        mTvAuthorName = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 15);
        // Fixed resource text; updateData does not change it.
        mTvAuthorName.setText(getResources().getString(R.string.template_uploader));
        mTvTitle = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 17);

        mTvTemplateSummary = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 10);
        // Summary and tag share the same translucent rounded background and 8 dp side padding, so
        // they read as matching chips.
        mTvTemplateSummary.setBackground(DrawableBgUtil.getFullRectBg(Color.parseColor("#33333333"), UIConst.dp4));
        mTvTemplateSummary.setGravity(Gravity.CENTER_VERTICAL);
        mTvTemplateSummary.setPadding(UIConst.dp8, 0, UIConst.dp8, 0);
        mTvFlag = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 10);
        mTvFlag.setBackground(DrawableBgUtil.getFullRectBg(Color.parseColor("#33333333"), UIConst.dp4));
        mTvFlag.setGravity(Gravity.CENTER_VERTICAL);
        mTvFlag.setPadding(UIConst.dp8, 0, UIConst.dp8, 0);
        mTvFollow = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 18);
        mTvFollow.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp4));
        mTvFollow.setGravity(Gravity.CENTER);
        mTvFollow.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onFollowClick();
            }
        });

        mIvCollect = new ImageView(getContext());

        FrameLayout tvSummaryContainer = new FrameLayout(getContext());
        // Added with default FrameLayout gravity, so the summary chip sits at the top-left of the
        // row. The tag chip goes bottom-left, and the 120x50 dp follow button goes right, which
        // makes the row's wrap-content height follow the 50 dp button.
        tvSummaryContainer.addView(mTvTemplateSummary, FrameLayout.LayoutParams.WRAP_CONTENT, UIConst.dp20);
        FrameLayout.LayoutParams summaryParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIConst.dp20);
        summaryParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        tvSummaryContainer.addView(mTvFlag, summaryParams);
        FrameLayout.LayoutParams summaryParams1 = new LayoutParams(UIConst.dp120, UIConst.dp50);
        summaryParams1.gravity = Gravity.RIGHT;
        tvSummaryContainer.addView(mTvFollow, summaryParams1);
        FrameLayout.LayoutParams collectParams = new LayoutParams(UIConst.dp50, UIConst.dp50);
        collectParams.gravity = Gravity.RIGHT;
        collectParams.rightMargin = UIConst.dp120 + UIConst.dp6;

        LinearLayout detailContainer = new LinearLayout(getContext());
        detailContainer.setOrientation(LinearLayout.VERTICAL);
        detailContainer.addView(mTvAuthorName);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Spacing of 18 dp separates the author line from the title, and 15 dp separates the title
        // from the chip row.
        tvParams.topMargin = UIConst.dp18;
        tvParams.bottomMargin = UIConst.dp15;
        detailContainer.addView(mTvTitle, tvParams);
        detailContainer.addView(tvSummaryContainer, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom with 15 dp side margins and 34 dp above the bottom edge; added
        // last so it draws over the cover and tap layer.
        FrameLayout.LayoutParams detailParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        detailParams.gravity = Gravity.BOTTOM;
        detailParams.leftMargin = UIConst.dp15;
        detailParams.rightMargin = UIConst.dp15;
        detailParams.bottomMargin = UIConst.dp34;
        addView(detailContainer, detailParams);
    }

    public void hidePlayBtn() {
        mPlayIcon.setVisibility(View.GONE);
    }

    public void showPlayBtn() {
        mPlayIcon.setVisibility(View.VISIBLE);
    }

    public void configPlayerView(View playerView) {
        // Dropping the previous player first keeps at most one child in the container.
        mVideoViewContainer.removeAllViews();
        mVideoView = playerView;
        mVideoViewContainer.addView(mVideoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cover is shown again so it hides the new player until hideCover runs.
        mIvCover.setVisibility(View.VISIBLE);
    }

    public void updateData(MaterialDetail detail) {

        // Any missing level (detail, extend or video config) leaves the view unchanged, because
        // the summary needs the video config.
        if (detail == null || detail.getExtend() == null || detail.getExtend().videoConfig == null) {
            return;
        }
        mIvCover.setVisibility(View.VISIBLE);
        ImageSupport.setImageUrl(mIvCover, detail.getLogoUrl());
        mTvTitle.setText(detail.getName());
        String videoCount = getResources().getString(R.string.template_video_count);
        int segNums = detail.getExtend().videoConfig.segNums;
        String duration = getResources().getString(R.string.template_duration);
        int time = detail.getExtend().videoConfig.time;
        String timeString = getResources().getString(R.string.template_time);
        // With segNums 3 and time 15 the text is the count label, " 3", the counter suffix, two
        // spaces, the duration label, " 15" and the time-unit label.
        String summaryString = videoCount + " " + segNums + "个" + "  " + duration + " " + time + timeString;
        mTvTemplateSummary.setText(summaryString);
        // Refreshes the collect icon from the callback's current state.
        setCollected(mCallback.isCollect());
    }

    void hideCover() {
        // Fades the cover from opaque to transparent over 300 ms. fillAfter keeps it transparent
        // at the end, and the listener then sets it GONE.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        mIvCover.startAnimation(animation);
        // The listener is attached right after startAnimation but before any frame is drawn, so
        // onAnimationEnd still fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvCover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    void setCollected(boolean isCollect) {
        mIvCollect.setImageResource(isCollect ? R.drawable.collected : R.drawable.uncollect);
    }

    void setTemplateTag(String tag) {
        mTvFlag.setText(tag);
    }

    void setFollowButtonText(String text) {
        mTvFollow.setText(text);
    }

    /**
     * The owner implements this: onPlaybtnClick comes from the tap overlay, onFollowClick comes
     * from the follow button, and updateData queries isCollect.
     */
    interface ITemplateViewCallBack {
        void onPlaybtnClick();

        void onCollectClick();

        void onFollowClick();

        boolean isCollect();
    }
}
