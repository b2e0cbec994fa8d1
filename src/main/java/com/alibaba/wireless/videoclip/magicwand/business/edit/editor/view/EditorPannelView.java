/*
 * Stacks three layers: the thumbnail-and-track editor, an add-media button at the top left, and a
 * thin white centre line. Most public methods forward directly to EditorTrackCoverEditView. The
 * two child-track display modes are switched there as well, and this view then moves the add
 * button and the line to match. The callback passed in goes to both the add button and the editor
 * view.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.TrackData;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

// 主要职责是管理 带轨道的缩略图 和 添加媒体按钮
public class EditorPannelView extends FrameLayout {
    /**
     * One object serves both add-media clicks and the editor view's clip events, since the
     * callback interface extends EditorTrackCoverEditView.OnViewCallback.
     */
    private OnEditorTrackViewCallback mCallback;
    private EditorTrackCoverEditView mEditorTrackCoverEditView;
    private ImageView mIvAdd;
    private View mLineView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditorPannelView(@NonNull Context context, OnEditorTrackViewCallback viewCallback) {
        super(context);
        mCallback = viewCallback;
        initView();
    }

    private void initView() {
        // Adding order sets the drawing order: the editor is at the bottom, the add button above
        // it and the centre line on top.
        addEditorTrackCoverEditView();
        addAddMediaView();
        addLineView();
    }

    private void addLineView() {
        mLineView = new View(getContext());
        mLineView.setBackgroundColor(Color.WHITE);
        // The width is the average of 1dp and 2dp, truncated by integer division; the line fills
        // the height apart from 20dp top and bottom margins.
        LayoutParams layoutParams = new LayoutParams((UIConst.dp1 + UIConst.dp2) / 2, -1);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = layoutParams.topMargin = UIConst.dp20;
        addView(mLineView, layoutParams);
    }

    private void addAddMediaView() {
        mIvAdd = new ImageView(getContext());
        mIvAdd.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvAdd.setImageResource(R.drawable.ic_editor_add);
        // Matches the thumbnail height; the 40dp top margin equals the expanded value that
        // setExpandAddView restores.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp55, ThumbView.THUMB_HEIGHT);
        layoutParams.topMargin = UIConst.dp40;
        addView(mIvAdd, layoutParams);
        mIvAdd.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onAddMediaClick();
            }
        });
    }

    private void addEditorTrackCoverEditView() {
        mEditorTrackCoverEditView = new EditorTrackCoverEditView(getContext(), mCallback);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        // The 70dp bottom margin keeps the editor clear of the panel's bottom strip.
        layoutParams.bottomMargin = UIConst.dp70;
        addView(mEditorTrackCoverEditView, layoutParams);
    }

    public void setThumbViewByDurationUs(long durationUs) {
        mEditorTrackCoverEditView.setScrollViewByDurationUs(durationUs);
    }

    public void setScrollViewWidth(float newScrollViewWidth) {
        mEditorTrackCoverEditView.setScrollViewWidth(newScrollViewWidth);
    }

    // 画缩略图
    public void drawThumbBitmap(Thumb thumb) {
        mEditorTrackCoverEditView.drawThumbBitmap(thumb);
    }

    public void refreshThumbBitmaps(List<Thumb> thumbList) {
        mEditorTrackCoverEditView.refreshThumbBitmaps(thumbList);
    }

    public void addSplitSlider(String uuidTime, boolean splitOnThumb, float locationTimeRatio) {
        mEditorTrackCoverEditView.addSplitSlider(uuidTime, splitOnThumb, locationTimeRatio);
    }

    public void removeAllSplitSlider() {
        mEditorTrackCoverEditView.removeAllSplitSlider();
    }

    public void selectClipView(float width, float leftMargin) {
        mEditorTrackCoverEditView.selectClipView(width, leftMargin);
    }

    public void hideSelectSlider() {
        mEditorTrackCoverEditView.hideSelectSlider();
    }

    public void scrollThumbView(int x) {
        mEditorTrackCoverEditView.scrollToX(x);
    }

    /**
     * Float overload of the scroll call above; both forward unchanged.
     */
    public void scrollThumbView(float x) { mEditorTrackCoverEditView.scrollToX(x);
    }

    public void refreshChildTrack(int position, TrackData trackData) {
        // The position is passed through to the editor view without checks.
        mEditorTrackCoverEditView.refreshAllTrackByType(position, trackData);
    }

    public void showChildTrackBannerView() {
        mEditorTrackCoverEditView.showChildTrackBannerView();
        // Banner mode collapses the panel: the add button moves up to 8dp and the line starts at
        // the top.
        setExpandAddView(false);
    }

    public void showChildTrackMinView() {
        mEditorTrackCoverEditView.showChildTrackMinView();
        // Min mode restores the layout set when the view is built.
        setExpandAddView(true);

    }

    private void setExpandAddView(boolean isExpand) {
        LayoutParams addLayoutParams = (LayoutParams) mIvAdd.getLayoutParams();
        // Expanded uses 40dp for the button and 20dp for the line, the same values the add methods
        // set first; the line's bottom margin stays at 20dp in both modes.
        addLayoutParams.topMargin = isExpand ? UIConst.dp40 : UIConst.dp8;
        mIvAdd.setLayoutParams(addLayoutParams);
        LayoutParams lineLayoutParams = (LayoutParams) mLineView.getLayoutParams();
        lineLayoutParams.topMargin = isExpand ? UIConst.dp20 : 0;
        mLineView.setLayoutParams(lineLayoutParams);
    }

    public void refreshTrackMinView(TrackData trackData) {
        mEditorTrackCoverEditView.refreshTrackMinView(trackData);
    }

    public interface OnEditorTrackViewCallback extends EditorTrackCoverEditView.OnViewCallback {
        void onAddMediaClick();
    }
}
