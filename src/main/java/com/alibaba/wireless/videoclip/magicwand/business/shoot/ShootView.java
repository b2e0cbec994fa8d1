/*
 * Builds the follow-shoot screen in code as one RelativeLayout: a title bar, a tab strip or
 * template title in the same slot, the caller's player view with an empty view and a text-bubble
 * overlay of the same size, a row of action buttons, and a black bottom strip with a guide item
 * and a segment list. The constructor computes the player size once from the screen size and a
 * ratio type, and several later views take their size or anchor from it, so the add steps must run
 * in a fixed order. Clicks and tab changes go to one OnViewCallback. The package-level methods let
 * the owner drive the screen: switching the button set between shoot, next and complete states,
 * selecting a sub capture, and toggling the mine-tab empty state.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleBean;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble.BubbleContainerView;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.TaopaiTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonEmptyView;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.magicwand.common.view.videosegment.CutSegmentItemView;
import com.alibaba.wireless.videoclip.magicwand.common.view.videosegment.MediaSegmentBean;
import com.alibaba.wireless.videoclip.magicwand.common.view.videosegment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.view.videosegment.SegmentGroupView;
import com.alibaba.wireless.videoclip.util.system.DensityUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

import java.util.List;

class ShootView extends RelativeLayout {
    /**
     * Tab positions in the nav strip. They follow the order of the titles given to setTitles, and
     * they are the values the tab listener switches on and that setCurTab receives.
     */
    static final int INDEX_COURSE = 0;
    static final int INDEX_EFFECT = 1;
    static final int INDEX_MINE   = 2;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Heights kept free around the player. initPlayerSize subtracts all five from the screen
     * height. The margin is doubled because getButtonLayoutParams gives the button row dp12 both
     * above and below.
     */
    private static final int BOTTOM_SUB_VIDEO_HEIGHT = UIConst.dp100;
    private static final int BOTTOM_BUTTON_HEIGHT    = UIConst.dp42;
    private static final int BOTTOM_BUTTON_MARGIN    = UIConst.dp12 * 2;
    private static final int TITLE_HEIGHT            = UIConst.dp44;
    private static final int TOP_BUTTON_HEIGHT       = UIConst.dp100;


    /**
     * One callback serves three users: the bubble container and the segment group are built with
     * it, and this view's buttons, title and tabs call its other methods.
     */
    interface OnViewCallback extends BubbleContainerView.IBubbleContainerCallBack, OnItemViewCallback{
        void onGoToEditVideoClick();

        void onReStartRecordClick();
        void onBackBtnClick();
        void onMeClick();
        void onCourseClick();
        void onEffectClick();
        void onSaveButtonClick();
        void onShootClick();
        void onGoToAddWordClick();

        void onWordTextEditClick(BubbleBean bb);
    }


    private View mPlayerView;

    /**
     * Player size in pixels, fixed at construction. The empty view, the bubble overlay, the button
     * row, the half-width buttons and the template title's max width all reuse it, so they line up
     * with the player.
     */
    private int mPlayerWidth;
    private int mPlayerHeight;
    private FrameLayout mFlBottomView;
    private OnViewCallback mCallback;
    private CutSegmentItemView mSegmentItemView;
    private EditWordView mEditWordView;
    private SegmentGroupView mSegmentGroupView;
    private TextView mSaveButton;
    private TextView tvSubCaptureDescView;
    private BubbleContainerView mTextBubbleView;
    private BubbleNavView mBubbleNavView;
    private TextView tvTemplateTitle;
    private CommonEmptyView mMineEmptyView;
    private FrameLayout mButtonContainer;

    /**
     * The callback is stored before initView because BubbleContainerView and SegmentGroupView
     * receive mCallback while being built. playerView becomes a child here, so Android's addView
     * rules mean it must not already have a parent.
     */
    ShootView(@NonNull Context context, View playerView, int taopaiTemplateRatio, @NonNull OnViewCallback callBack) {
        super(context);
        this.mCallback = callBack;
        setBackgroundColor(UIConst.color_141415);
        initView(playerView, taopaiTemplateRatio);
    }

    private CommonTitleView mCommonTitleView;

    /**
     * The order matters. Size comes first. The title is needed as the anchor for the template
     * title and the nav strip. The nav strip anchors the player. The player anchors the button
     * container, which must exist before the four buttons. The bottom strip must exist before the
     * four views placed inside it.
     */
    private void initView(View playerView, int taopaiTemplateRatioType) {
        ViewUtil.generateViewId(this);
        initPlayerSize(taopaiTemplateRatioType);
        addTitleView();
        addTemplateTitleView();
        addNavView();
        addPlayerView(playerView);
        addMineEmptyView();
        addButtonContainerView();
        addShootBtnView();
        addRestartBtnView();
        addSaveVideoButton();
        addEditBtnView();
        addVideoTextView();
        addBottomView();
        addSubCaptureDescView();
        addEditWordView();
        addGuideItemView();
        addShootSegmentView();
    }

    private void initPlayerSize(int taopaiTemplateRatioType) {
        // Width leaves dp44 on each side. Height is the screen height minus the title, top area,
        // button row, its two margins and the bottom strip. For a 1080-pixel-wide screen where
        // dp44 is 132 pixels, the width is 1080 - 264 = 816 before the ratio helper adjusts it.
        // The helper receives the height first, then the width.
        int width = UIConst.SCREEN_WIDTH - UIConst.dp44 * 2;
        int playerSpaceHeight = UIConst.SCREEN_HEIGHT - BOTTOM_SUB_VIDEO_HEIGHT - BOTTOM_BUTTON_HEIGHT - TOP_BUTTON_HEIGHT - TITLE_HEIGHT - BOTTOM_BUTTON_MARGIN;
        TaopaiTemplateRatioHelper.Size size = TaopaiTemplateRatioHelper.getCorrectSize(playerSpaceHeight, width, taopaiTemplateRatioType);
        mPlayerWidth = size.mWidth;
        mPlayerHeight = size.mHeight;
    }

    private void addTitleView() {
        mCommonTitleView = new CommonTitleView(getContext());
        // BELOW rules refer to a sibling by id, so every view used as an anchor gets one
        // generated.
        ViewUtil.generateViewId(mCommonTitleView);
        String title = ResourceUtil.getString(R.string.follow_shoot);
        mCommonTitleView.setTitleText(title);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.common_title_height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(mCommonTitleView, layoutParams);
        // The right title button is the one whose text showNextVideo and showCompleteVideo set.
        mCommonTitleView.setTitleListener(new CommonTitleView.ICommonTitleListener() {
            @Override
            public void onLeftButtonClick() {
                mCallback.onBackBtnClick();
            }

            @Override
            public void onRightButtonClick() {
                mCallback.onGoToEditVideoClick();
            }
        });
    }

    private void addNavView() {
        mBubbleNavView = new BubbleNavView(getContext());
        ViewUtil.generateViewId(mBubbleNavView);
        // 230 dp is converted to pixels here. The strip sits in the same slot as the template
        // title (below the title, centered, dp14 margin), and setCurSubCaptureIndex shows exactly
        // one of the two.
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dip2px(getContext(),230), UIConst.dp37);
        layoutParams.addRule(RelativeLayout.BELOW, mCommonTitleView.getId());
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = UIConst.dp14;
        addView(mBubbleNavView, layoutParams);
        mBubbleNavView.setTitles(new String[]{ResourceUtil.getString(R.string.course)
                ,ResourceUtil.getString(R.string.effect)
                ,ResourceUtil.getString(R.string.mine)});
        mBubbleNavView.setTabSelectedListener(new BubbleNavView.OnTabSelectedListener() {
            @Override
            public void onSelected(int index) {
                // The course and effect tabs hide the bubble overlay, show the player and hide the
                // empty view before notifying the callback. Any index other than 0, 1 or 2 does
                // nothing.
                switch (index ) {
                    case INDEX_COURSE:
                        mTextBubbleView.setVisibility(View.GONE);
                        mPlayerView.setVisibility(VISIBLE);
                        mMineEmptyView.setVisibility(INVISIBLE);
                        mCallback.onCourseClick();
                        break;
                    case INDEX_EFFECT:
                        mTextBubbleView.setVisibility(View.GONE);
                        mPlayerView.setVisibility(VISIBLE);
                        mMineEmptyView.setVisibility(INVISIBLE);
                        mCallback.onEffectClick();
                        break;
                    case INDEX_MINE:
                        // The mine tab leaves the player and the empty view as they are.
                        // showPlayer and showMeVideoEmpty are the methods that switch those two.
                        mTextBubbleView.setVisibility(View.VISIBLE);
                        mCallback.onMeClick();
                        break;
                }
            }
        });
        // INVISIBLE rather than GONE, so the strip keeps its height and the player anchored below
        // it does not move when it is hidden.
        mBubbleNavView.setVisibility(INVISIBLE);
    }

    private void addTemplateTitleView() {
        tvTemplateTitle = ViewFactory.createSingleTextView(getContext(), UIConst.color_CFD3E4, 16);
        tvTemplateTitle.setSingleLine();
        tvTemplateTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Long template names end in an ellipsis at the player's width instead of running wider
        // than the player.
        tvTemplateTitle.setMaxWidth(mPlayerWidth);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, mCommonTitleView.getId());
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = UIConst.dp14;
        addView(tvTemplateTitle, layoutParams);
    }

    private void addPlayerView(View playerView) {
        mPlayerView = playerView;
        ViewUtil.generateViewId(mPlayerView);
        LayoutParams videoParams = new LayoutParams(mPlayerWidth, mPlayerHeight);
        // Anchored below the nav strip even while that strip is invisible. This works because the
        // strip is hidden with INVISIBLE, which keeps its space.
        videoParams.addRule(RelativeLayout.BELOW, mBubbleNavView.getId());
        videoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videoParams.topMargin = UIConst.dp16;
        addView(mPlayerView, videoParams);
    }

    private void addMineEmptyView() {
        mMineEmptyView = new CommonEmptyView(getContext());
        // Same size as the player and centered below the nav strip, so it stands in the player's
        // place when showMeVideoEmpty hides the player.
        LayoutParams layoutParams = new LayoutParams(mPlayerWidth,mPlayerHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, mBubbleNavView.getId());
        layoutParams.topMargin = UIConst.dp10;
        addView(mMineEmptyView, layoutParams);

        mMineEmptyView.setMessageText(ResourceUtil.getString(R.string.shoot_me_empty_msg));
        mMineEmptyView.setVisibility(View.INVISIBLE);
    }

    private void addButtonContainerView() {
        mButtonContainer = new FrameLayout(getContext());
        // A FrameLayout stacks the four action buttons in one player-wide row. The state methods
        // choose which are visible: one full-width button, or the save and restart buttons side by
        // side.
        LayoutParams flParams = getButtonLayoutParams();
        addView(mButtonContainer, flParams);
    }

    private TextView tvShootView;

    private void addShootBtnView() {
        // A colour of -1 is the int 0xFFFFFFFF, opaque white.
        tvShootView = ViewFactory.createTextView(getContext(), -1, 15);
        tvShootView.setGravity(Gravity.CENTER);
        tvShootView.setText(R.string.goto_shoot );
        tvShootView.setBackground(DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp4, UIConst.color_FA393F));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mButtonContainer.addView(tvShootView, lp);
        tvShootView.setOnClickListener(v -> mCallback.onShootClick());
    }
    private TextView reRecordButton;
    private void addRestartBtnView() {
        reRecordButton = ViewFactory.createTextView(getContext(),UIConst.color_FA393F , 15);
        reRecordButton.setGravity(Gravity.CENTER);
        reRecordButton.setText(R.string.restart_record);
        reRecordButton.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp4, UIConst.color_141415, UIConst.dp1, UIConst.color_FA393F));
        // Half the player width minus dp10 on each of the two side buttons leaves a gap of twice
        // dp10 between them. For example, with a player 816 pixels wide and dp10 at 30 pixels,
        // each button is 378 pixels and the gap is 60.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mPlayerWidth / 2 - UIConst.dp10, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        mButtonContainer.addView(reRecordButton, lp);
        reRecordButton.setOnClickListener(v -> mCallback.onReStartRecordClick());
        // Hidden until switchNextState or switchCompleteState shows it.
        reRecordButton.setVisibility(GONE);
    }

    @NonNull
    private LayoutParams getButtonLayoutParams() {
        LayoutParams videoParams = new LayoutParams(mPlayerWidth, BOTTOM_BUTTON_HEIGHT);
        videoParams.topMargin = UIConst.dp12;
        videoParams.bottomMargin = UIConst.dp12;
        videoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Reads mPlayerView's id, so addPlayerView must have run before this is called.
        videoParams.addRule(RelativeLayout.BELOW, mPlayerView.getId());
        return videoParams;
    }

    private void addSaveVideoButton() {
        mSaveButton = ViewFactory.createTextView(getContext(), UIConst.color_464853, 15);
        mSaveButton.setGravity(Gravity.CENTER);
        mSaveButton.setText(R.string.save_segment);
        mSaveButton.setBackground(DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp8, UIConst.color_262836));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mPlayerWidth / 2 - UIConst.dp10, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.LEFT;
        mButtonContainer.addView(mSaveButton, lp);
        // Starts hidden. The listener is set after setClickable has not yet been touched, so the
        // later disableSaveButton call is what actually turns clicks off.
        mSaveButton.setVisibility(GONE);
        mSaveButton.setOnClickListener(v -> mCallback.onSaveButtonClick());

    }

    private TextView tvEditView;

    private void addEditBtnView() {
        tvEditView = ViewFactory.createTextView(getContext(), -1, 15);
        tvEditView.setGravity(Gravity.CENTER);
        tvEditView.setText(R.string.go_edit);
        tvEditView.setBackground(DrawableBgUtil.getClickableRoundRectDrawable(UIConst.dp8, UIConst.color_FA393F));
        mButtonContainer.addView(tvEditView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tvEditView.setVisibility(GONE);
        // Spans the whole row like the shoot button. Among the state methods shown, only
        // switchShootState and showAddWordView touch its visibility, and both hide it.
        tvEditView.setOnClickListener(v ->  mCallback.onSaveButtonClick());

    }

    private void addVideoTextView() {
        // Same size, anchor and margin as the player, and added after it, so it is drawn on top of
        // the player. Only the tab listener changes its visibility.
        mTextBubbleView = new BubbleContainerView(getContext(), mCallback);
        LayoutParams videoParams = new LayoutParams(mPlayerWidth, mPlayerHeight);
        videoParams.addRule(RelativeLayout.BELOW, mBubbleNavView.getId());
        videoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videoParams.topMargin = UIConst.dp16;
        addView(mTextBubbleView, videoParams);
    }

    private void addBottomView() {
        mFlBottomView = new FrameLayout(getContext());
        mFlBottomView.setBackgroundColor(Color.BLACK);
        // A black strip pinned to the bottom, of the height that initPlayerSize already kept free.
        // The description, the add-word entry, the guide item and the segment list all live inside
        // it.
        LayoutParams flParams = new LayoutParams(LayoutParams.MATCH_PARENT, BOTTOM_SUB_VIDEO_HEIGHT);
        flParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(mFlBottomView, flParams);
    }

    private void addSubCaptureDescView() {
        tvSubCaptureDescView = ViewFactory.createSingleTextView(getContext(), UIConst.color_858AA0, 12);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = UIConst.dp12;
        lp.topMargin = UIConst.dp12;
        mFlBottomView.addView(tvSubCaptureDescView, lp);
    }

    private void addEditWordView() {
        mEditWordView = new EditWordView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIConst.dp14;
        mFlBottomView.addView(mEditWordView, layoutParams);
        mEditWordView.setVisibility(View.GONE);
        mEditWordView.setOnClickListener(v->{
            mCallback.onGoToAddWordClick();
        });
    }


    private void addGuideItemView() {
        mSegmentItemView = new CutSegmentItemView(getContext(), null);
        // Fixed height of dp60, vertically centered at the left edge of the strip.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIConst.dp60);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        lp.leftMargin = UIConst.dp4;
        mSegmentItemView.setCenterText(R.string.shoot_guide);
        mFlBottomView.addView(mSegmentItemView, lp);
        // -1000 marks the guide item rather than a real sub video
        MediaSegmentBean mediaSegmentBean = new MediaSegmentBean();
        mediaSegmentBean.mIndex = -1000;
        // The guide item starts selected.
        mSegmentItemView.setChoosed(true);
        mSegmentItemView.setOnClickListener(view -> {
            // A click marks it chosen again and then reports the marker bean through the same
            // OnItemViewClick that segment items use.
            mSegmentItemView.setChoosed(true);
            if (mCallback != null) {
                mCallback.OnItemViewClick(mediaSegmentBean);
            }
        });
    }

    /**
     * Lets the owner unmark the guide item once a real segment is picked, since the guide item
     * never clears itself.
     */
    void clearGuideChooseStatus() {
        mSegmentItemView.setChoosed(false);
    }


    private void addShootSegmentView() {
        // It receives the same callback as the guide item.
        mSegmentGroupView = new SegmentGroupView(getContext(), 1, mCallback);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIConst.dp60);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // A left margin of dp56 starts the list to the right of the guide item, which sits at dp4.
        lp.leftMargin = UIConst.dp56;
        mFlBottomView.addView(mSegmentGroupView, lp);

    }

    /**
     * The right title button asks for the next sub capture. It shares its background and white
     * text with showCompleteVideo, and only the label differs.
     */
    private void showNextVideo() {
        mCommonTitleView.setRightText(ResourceUtil.getString(R.string.next_sub_capture));
        mCommonTitleView.setRightTextBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp2));
        mCommonTitleView.setRightTextColor(-1);
    }

    private void showCompleteVideo() {
        mCommonTitleView.setRightText(ResourceUtil.getString(R.string.preview_whole_video));
        mCommonTitleView.setRightTextBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp2));
        mCommonTitleView.setRightTextColor(-1);
    }

    void showPlayer() {
        mPlayerView.setVisibility(VISIBLE);
        mMineEmptyView.setVisibility(INVISIBLE);
    }

    void setShootText(int resId) {
        tvShootView.setText(resId);
    }

    void enableSaveButton() {
        // Enabled look: a red outline and red text on the page background, with clicks turned back
        // on.
        mSaveButton.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp4
                , UIConst.color_141415, UIConst.dp1, UIConst.color_FA393F));
        mSaveButton.setClickable(true);
        mSaveButton.setTextColor(UIConst.color_FA393F);
    }

    void disableSaveButton() {
        mSaveButton.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_262836, UIConst.dp8));
        // Clicks are turned off here. The listener stays attached, so calling enableSaveButton is
        // enough to restore it.
        mSaveButton.setClickable(false);
        mSaveButton.setTextColor(UIConst.color_464853);
    }


    void setViewData(String effectDesc, List<SubVideoBean> subVideoList) {
        tvTemplateTitle.setText(effectDesc);
        // The segment list is rebuilt from the sub video list. The template title shows
        // effectDesc, which appears whenever the guide item is selected.
        mSegmentGroupView.showSubVideos(subVideoList);
    }

    void notifySubCaptureChanged(String filePath, int index) {
        // The arguments are reordered: updateMedia takes the index first, then the file path.
        mSegmentGroupView.updateMedia(index, filePath);
    }

    void setSubCaptureDesc(String subCaptureDesc) {
        tvSubCaptureDescView.setText(subCaptureDesc);
    }

    void setCurSubCaptureIndex(int index) {
        // -1000 is the guide item's index. Selecting the guide shows the template title, while any
        // real sub capture shows the tabs instead. The index, including -1000, is still passed on
        // to the segment list.
        if(index == -1000){
            mBubbleNavView.setVisibility(INVISIBLE);
            tvTemplateTitle.setVisibility(VISIBLE);
        } else{
            mBubbleNavView.setVisibility(VISIBLE);
            tvTemplateTitle.setVisibility(INVISIBLE);
        }
        mSegmentGroupView.selectIndex(index);
    }

    void setCurTab(int curTab) {
        mBubbleNavView.setCurTab(curTab);
    }

    /**
     * The shoot state shows only the full-width shoot button.
     */
    void switchShootState() {
        tvShootView.setVisibility(VISIBLE);
        mSaveButton.setVisibility(GONE);
        tvEditView.setVisibility(GONE);
        reRecordButton.setVisibility(GONE);
    }

    /**
     * After a capture, save and restart appear side by side and the title offers the next sub
     * capture. tvEditView is left as it is.
     */
    void switchNextState() {
        tvShootView.setVisibility(GONE);
        mSaveButton.setVisibility(VISIBLE);
        reRecordButton.setVisibility(VISIBLE);
        showNextVideo();
    }

    /**
     * Same buttons as switchNextState, but the title offers a preview of the whole video, for the
     * last sub capture.
     */
    void switchCompleteState() {
        tvShootView.setVisibility(GONE);
        mSaveButton.setVisibility(VISIBLE);
        reRecordButton.setVisibility(VISIBLE);
        showCompleteVideo();
    }

    /**
     * Changes only the title button text and leaves the action row untouched.
     */
    void showComplete() {
        showCompleteVideo();
    }

    /**
     * Clears the whole action row and the description, and puts the add-word entry in the bottom
     * strip. None of the other state methods shown hides the add-word entry again.
     */
    void showAddWordView() {
        tvShootView.setVisibility(GONE);
        mSaveButton.setVisibility(GONE);
        tvEditView.setVisibility(GONE);
        reRecordButton.setVisibility(GONE);
        mEditWordView.setVisibility(VISIBLE);
        tvSubCaptureDescView.setVisibility(GONE);
    }

    void showMeVideoEmpty() {
        // INVISIBLE keeps the player's space, so the button row anchored below it stays in place.
        mPlayerView.setVisibility(INVISIBLE);
        mMineEmptyView.setVisibility(VISIBLE);
    }

    void setInputText(int index, String text) {
    }
}
