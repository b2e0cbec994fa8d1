/*
 * Builds the trim screen in code as a FrameLayout: a video area holding a TextureView and a
 * centered play button, a seek line, a row of cancel and complete buttons, and a full-size merge
 * progress overlay. Button taps go to the IViewCallback given at construction. The presenter reads
 * the TextureView and seek line through the getters and drives play state and merge progress
 * through the package-private methods.
 */
package com.taobao.taopai.business.edit.cut.singlecut;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.module.seekLine.SeekLineLayout;
import com.taobao.taopai.business.share.imgpicker.utils.Utils;
import com.taobao.taopai.container.edit.util.DrawableBgUtils;

class VideoCutView extends FrameLayout {
    private TextureView      mTextureView;
    private SeekLineLayout   mSeekLineLayout;
    private ImageView        mPlayButton;
    private View mMergeLayout;
    private TextView        mMergeProgressTv;

    public VideoCutView(@NonNull Context context, IViewCallback callback) {
        super(context);
        initView(callback);
    }

    TextureView getTextureView() {
        return mTextureView;
    }

    SeekLineLayout getSeekLineLayout() {
        return mSeekLineLayout;
    }

    /**
     * Children of a FrameLayout draw in the order they are added, so the merge overlay, added
     * last, covers everything and the play button sits above the video. The video container is
     * attached before any view is placed in it.
     */
    private void initView(IViewCallback callback) {
        FrameLayout videoContainer = addVideoContainer();
        addVideoView(videoContainer);
        addPlayButton(videoContainer, callback);
        addSeekView();
        addMenuButtons(callback);
        addMergeProgressView();
    }

    private void addMergeProgressView() {
        // Inflated without a parent so the MATCH_PARENT params below apply; the progress text must
        // carry the share_mup_progress_tv id in that layout or setMergeProgress has no target.
        mMergeLayout = View.inflate(getContext(), R.layout.tp_single_video_merge_progress, null);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        lp.gravity = Gravity.CENTER;
        addView(mMergeLayout, lp);
        mMergeProgressTv = (TextView) mMergeLayout.findViewById(R.id.share_mup_progress_tv);
    }

    private void addVideoView(FrameLayout videoContainer) {
        mTextureView = new TextureView(getContext());
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // The 42 dp side margins inset the video; the presenter's updateVisibleSize resets them to
        // 0 for 16:9 and 3:4 and replaces width and height for each recognized ratio.
        lp.leftMargin = lp.rightMargin = Utils.dip2px(getContext(), 42);

        videoContainer.addView(mTextureView, lp);
    }

    private void addSeekView() {
        mSeekLineLayout = new SeekLineLayout(getContext());
        mSeekLineLayout.setCustomSeekbarRes(R.drawable.ic_video_crop_left, R.drawable.ic_video_crop_right, -1, R.color.taopai_video_cut_mask);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                Utils.dip2px(getContext(), 50));
        lp.gravity = Gravity.BOTTOM;
        // The 50 dp bar sits 150 dp above the bottom, inside the 250 dp strip the video container
        // leaves free.
        lp.bottomMargin = Utils.dip2px(getContext(), 150);
        lp.leftMargin = Utils.dip2px(getContext(), 12);
        lp.rightMargin = Utils.dip2px(getContext(), 12);

        addView(mSeekLineLayout, lp);
    }

    private void addMenuButtons(IViewCallback callback) {
        LinearLayout buttonContainer = new LinearLayout(getContext());
        // The row is attached before its buttons; cancel is added first, so it sits on the left.
        addButtonContainer(buttonContainer);
        addCancelButton(buttonContainer, callback);
        addSureButton(buttonContainer, callback);
    }

    private void addButtonContainer(LinearLayout buttonContainer) {
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = Utils.dip2px(getContext(), 42);

        addView(buttonContainer, lp);
    }

    private void addCancelButton(LinearLayout buttonContainer, IViewCallback callback) {
        View cancelButton;
        TextView cancelTextView = new TextView(getContext());
        cancelButton = cancelTextView;

        cancelTextView.setTextColor(Color.WHITE);
        cancelTextView.setTextSize(14);
        cancelTextView.setText(getResources().getString(R.string.taopai_cancel));
        cancelTextView.setGravity(Gravity.CENTER);
        // Both buttons are 80 x 29 dp with 14 dp rounded corners and differ only in colour, label
        // and callback.
        cancelButton.setBackgroundDrawable(DrawableBgUtils.getRoundRect(Utils.dip2px(getContext(), 14), Color.parseColor("#424242")));
        cancelButton.setOnClickListener(view -> callback.onCancelButtonClick());

        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 80), Utils.dip2px(getContext(), 29));
        buttonContainer.addView(cancelButton, cancelLp);
    }

    private void addSureButton(LinearLayout buttonContainer, IViewCallback callback) {
        View sureButton;
        TextView sureTextView = new TextView(getContext());
        sureButton = sureTextView;

        sureTextView.setTextColor(Color.WHITE);
        sureTextView.setTextSize(14);
        sureTextView.setText(getResources().getString(R.string.taopai_complete));
        sureTextView.setGravity(Gravity.CENTER);
        sureButton.setBackgroundDrawable(DrawableBgUtils.getRoundRect(Utils.dip2px(getContext(), 14), Color.parseColor("#FF5000")));

        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 80), Utils.dip2px(getContext(), 29));
        // Keeps a 20 dp gap from the cancel button.
        cancelLp.leftMargin = Utils.dip2px(getContext(), 20);
        buttonContainer.addView(sureButton, cancelLp);

        sureButton.setOnClickListener(view -> callback.onSureButtonClick());
    }

    private FrameLayout addVideoContainer() {
        FrameLayout videoContainer = new FrameLayout(getContext());
        LayoutParams backgroundLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Leaves 250 dp at the bottom for the seek line and buttons.
        backgroundLayoutParams.bottomMargin = Utils.dip2px(getContext(), 250);

        addView(videoContainer, backgroundLayoutParams);
        return videoContainer;
    }

    private void addPlayButton(FrameLayout videoContainer, IViewCallback callback) {
        mPlayButton = new ImageView(getContext());
        mPlayButton.setImageResource(R.drawable.taopai_editor_playback_btn_play);
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        videoContainer.addView(mPlayButton, lp);
        mPlayButton.setOnClickListener(view -> callback.onPlayButtonClick());
    }

    /**
     * While playing, the button shows the pause icon, and the seek line is told playback is
     * targeted.
     */
    void setPlayState() {
        mPlayButton.setImageResource(R.drawable.taopai_editor_playback_btn_pause);
        mSeekLineLayout.setTargetPlaying(true);
    }

    void setPauseState() {
        mPlayButton.setImageResource(R.drawable.taopai_editor_playback_btn_play);
        mSeekLineLayout.setTargetPlaying(false);
    }

    /**
     * Shown while a cut runs; the presenter hides it on success or failure.
     */
    void showMergeView() {
        mMergeLayout.setVisibility(VISIBLE);
    }

    void hideMergeView() {
        mMergeLayout.setVisibility(GONE);
    }

    void setMergeProgress(int progress) {
        // Shows the raw progress integer, with no unit or percent sign.
        mMergeProgressTv.setText(String.valueOf(progress));
    }

    /**
     * Implemented by VideoCutPresenter; each method is invoked from the click listener of the
     * matching view.
     */
    public interface IViewCallback {
        void onCancelButtonClick();

        void onSureButtonClick();

        void onPlayButtonClick();
    }
}
