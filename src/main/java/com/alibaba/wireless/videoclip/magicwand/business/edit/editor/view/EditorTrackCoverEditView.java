/*
 * Builds a horizontally scrolling timeline editor: a thumbnail strip, a collapsed summary view and
 * a scrollable area of child-track clip bars, all stacked in one vertical wrapper inside the
 * scroll view. Positions are exchanged with the caller as fractions of the track width, which is
 * the wrapper's measured width minus one screen width. The wrapper's side padding lets position 0
 * and position 1 both scroll to the screen centre. The duration must be set before scale changes,
 * because the scale multiplies the stored unscaled width. Child clip views are cached by clip id
 * and reused across refreshes; ones whose clips are gone are dropped.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.TrackData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditorTrackCoverEditView extends HScrollview implements ThumbContainer.OnThumbContainerCallback {
    /**
     * Receives every user action; each forward is skipped when this is null, except the drag
     * listener in createBaseClipView.
     */
    private OnViewCallback mCallback;

    private LinearLayout mLLScrollWrapper;
    private ThumbContainer mThumbContainer;
    private ChildTrackMinView mChildTrackMinView;
    private ChildTrackScrollView mChildTrackScrollView;

    //缓存子轨道的clip视图
    private Map<String, ChildClipView> mTrackViewMap = new HashMap<>();
    /**
     * Unscaled track width in pixels, derived from the duration; stays 0 until
     * setScrollViewByDurationUs runs.
     */
    private int mThumbViewWidth;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditorTrackCoverEditView(@NonNull Context context, OnViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }


    private void initView() {
        setBackgroundColor(UIConst.color_0F0F0F);

        addHScrollview();
        addThumbContainerView();
        addChildTrackMinView();
        addChildTrackScrollView();

    }

    public interface OnViewCallback {

        //滚动到指定百分比
        void onFrameDragChange(float percent);//[0,1]

        //缩放到指定缩放
        void onScaleChange(float scale);

        //点击某一帧
        void onFrameClick(float percent);

        //点击空白处
        void onBlankClick();

        //点击分割点
        void onSplitSliderClick(String markId);

        //点击切片
        void onChildClipClick(String clipId);

        //子clip拖拽，回调
        boolean onClipDragPercentChange(String trackClipId, float leftPercent, float rightPercent);

    }


    private void addHScrollview() {
        mLLScrollWrapper = new LinearLayout(getContext());
        mLLScrollWrapper.setOrientation(LinearLayout.VERTICAL);
        // Padding of half a screen, less the slider width, on each side lets the first and last
        // frame reach the centre of the screen.
        mLLScrollWrapper.setPadding(UIConst.SCREEN_WIDTH / 2 - SelectView.SLIDER_WIDTH, 0, UIConst.SCREEN_WIDTH / 2 - SelectView.SLIDER_WIDTH, 0);
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mLLScrollWrapper, marginLayoutParams);

        setOnViewCallback(new HScrollview.OnViewCallback() {
            @Override
            public void onScrollChange(int scroll) {
                if (mCallback != null) {
                    // Turns a pixel scroll into a fraction of the track, e.g. scroll 150 on a 600
                    // px track gives 0.25.
                    mCallback.onFrameDragChange(scroll * 1f / getTrackViewWidth());
                }
            }

            @Override
            public void onScaleChange(float scale) {
                if (mCallback != null) {
                    mCallback.onScaleChange(scale);
                }
            }
        });

        // Taps that no child view consumes reach the wrapper and count as a blank click.
        mLLScrollWrapper.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onBlankClick();
            }
        });
    }

    private void addThumbContainerView() {
        mThumbContainer = new ThumbContainer(getContext(), this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ThumbView.THUMB_HEIGHT);
        layoutParams.topMargin = UIConst.dp40;
        mLLScrollWrapper.addView(mThumbContainer, layoutParams);
    }

    private void addChildTrackMinView() {
        mChildTrackMinView = new ChildTrackMinView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLLScrollWrapper.addView(mChildTrackMinView, layoutParams);
    }

    private void addChildTrackScrollView() {
        mChildTrackScrollView = new ChildTrackScrollView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLLScrollWrapper.addView(mChildTrackScrollView, layoutParams);
    }


    public void setScrollViewByDurationUs(long durationUs) {
        // Seconds of video times THUMB_WIDTH, e.g. 3,000,000 us gives 3 thumbs' width; the extra
        // screen width matches the wrapper padding.
        mThumbViewWidth = (int) (durationUs * ThumbView.THUMB_WIDTH / 1000000L);
        setScrollViewWidth(mThumbViewWidth + UIConst.SCREEN_WIDTH);
    }

    public void setScrollViewWidth(float scale) {
        // The scale is applied to the stored unscaled width, so repeated calls do not compound;
        // with no duration set, the width is one screen and the track width is 0.
        setScrollViewWidth((int) (mThumbViewWidth * scale) + UIConst.SCREEN_WIDTH);
    }

    private void setScrollViewWidth(int width) {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mLLScrollWrapper.getLayoutParams();
        marginLayoutParams.width = width;
        mLLScrollWrapper.setLayoutParams(marginLayoutParams);
        // The new width takes effect only after layout, so getTrackViewWidth reads the old
        // measured width until then.
        requestLayout();
    }

    public void scrollToX(int scrollX) {
        scrollTo(scrollX, 0);
    }

    public void scrollToX(float percent) {
        // Inverse of the scroll callback: 0.25 on a 600 px track scrolls to x = 150.
        scrollTo((int) (getTrackViewWidth() * percent), 0);
    }

    public void drawThumbBitmap(Thumb thumb) {
        mThumbContainer.drawThumbBitmap(thumb);
    }

    public void refreshThumbBitmaps(List<Thumb> thumbList) {
        mThumbContainer.refreshThumbBitmaps(thumbList);
    }

    public void addSplitSlider(String markId, boolean visible, float scrollPercent) {
        // Posted so the position is computed after the wrapper has been measured with its current
        // width.
        mLLScrollWrapper.post(() -> {
            // Centres the split marker on the percent point, then shifts it by the slider width,
            // e.g. 0.5 on a 1000 px track gives 500 - SPLITSLIDER_WIDTH / 2 + SLIDER_WIDTH.
            int marginLeft = (int) (scrollPercent * getTrackViewWidth() - SplitSliderView.SPLITSLIDER_WIDTH / 2) + SelectView.SLIDER_WIDTH;
            mThumbContainer.addSplitSlider(markId, visible, marginLeft);
        });

    }

    public void removeAllSplitSlider() {
        mThumbContainer.removeAllSplitSlider();
    }

    //选择区域范围：[leftPercent,rightPercent]
    public void selectClipView(float leftPercent, float rightPercent) {
        // Clamps the range to the track, e.g. [-0.1, 0.5] on a 1000 px track gives offset 0 and
        // width 500.
        float firstVideoPercent = Math.max(leftPercent, 0f);
        float lastVideoPercent = Math.min(rightPercent, 1.0f);

        int selectClipWidth = (int) (getTrackViewWidth() * firstVideoPercent);
        int clipWidth = (int) (getTrackViewWidth() * (lastVideoPercent - firstVideoPercent));
        mThumbContainer.showSelectSlider(selectClipWidth, clipWidth);

    }

    private int getTrackViewWidth() {
        // Depends on the last measurement, so the value is only meaningful once the wrapper has
        // been laid out.
        return mLLScrollWrapper.getMeasuredWidth() - UIConst.SCREEN_WIDTH;
    }

    @Override
    public void onThumbTouchClick(float x) {
        if (mCallback != null) {
            // The tapped x is divided by the track width to give the frame fraction.
            mCallback.onFrameClick(x / getTrackViewWidth());
        }
    }

    public void hideSelectSlider() {
        mThumbContainer.hideSelectSlider();
    }

    @Override
    public void onSplitSliderClick(String markId) {
        if (mCallback != null) {
            mCallback.onSplitSliderClick(markId);
        }
    }

    //刷新子clip区域数据
    public void refreshAllTrackByType(int trackType, TrackData trackData) {
        // Clip times are turned into fractions of the main track's duration; with no main
        // duration, the rows are left as they are.
        long totalDuration = trackData.getMainTrackDurationUs();
        if (totalDuration <= 0) {
            return;
        }
        // Views are detached first and re-added below, while the cached instances in mTrackViewMap
        // are kept for reuse.
        mChildTrackScrollView.removeAllViews();
        tidyData(trackData);
        int n = 0;
        // trackType -1 shows every non-main track; any other value shows only tracks of that type.
        for (BaseTrackInfo trackInfo : trackData.getTrackInfoList()) {
            // 类型1为主轨道，不在子轨道区域显示
            if (trackInfo.getType() == DataConst.CLIP_TYPE_MAIN
                    || (trackType != -1 && trackInfo.getType() != trackType)) {
                continue;
            }
            
            
            for (BaseClip clip : (List<BaseClip>) trackInfo.getClipList()) {
                //clip视频截取时间轴 startPercent和endPercent值
                float startPercent = clip.getStartTimeUs() * 1.0F / (float) totalDuration;
                float endPercent = clip.getEndTimeUs() * 1.0F / (float) totalDuration;
                ChildClipView videoTrackView = obtainBaseClipView(clip);
                videoTrackView.setClipId(clip.getClipId());
                videoTrackView.setSelected(clip.isSelected());
                videoTrackView.setTrackTitle(clip.getClipName());
                // n is the row index; all clips of one track share a row.
                mChildTrackScrollView.layoutChildTrackView(videoTrackView, n, startPercent, endPercent);
                // Selected clips get a higher Z, so they draw above overlapping clips.
                float z = clip.isSelected() ? 2f : 1f;
                ViewCompat.setZ(videoTrackView, z);
            }
            // Advances once per shown track, even when the track has no clips, so such a track
            // still takes a row index.
            n++;
        }
        // Passes the cleaned cache so the scroll view can drop views that no longer belong to it.
        mChildTrackScrollView.removeUnreferView(mTrackViewMap);

    }

    private boolean tidyData(TrackData trackData) {
        boolean isChanged = false;
        // Removes cached views whose clip id no longer exists in the data; returns whether any
        // were removed.
        Iterator<Map.Entry<String, ChildClipView>> iterator = mTrackViewMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ChildClipView> next = iterator.next();
            if (!trackData.existClip(next.getKey())) {
                iterator.remove();
                isChanged = true;
            }
        }
        return isChanged;
    }

    private ChildClipView obtainBaseClipView(BaseClip clip) {
        String clipId = clip.getClipId();
        ChildClipView videoTrackView;
        // Reuses the cached view for a clip id, so its colour and drag listener stay as first set.
        if (mTrackViewMap.containsKey(clipId)) {
            videoTrackView = mTrackViewMap.get(clipId);
        } else {
            videoTrackView = createBaseClipView(clip);
            mTrackViewMap.put(clipId, videoTrackView);
        }
        return videoTrackView;
    }

    private ChildClipView createBaseClipView(BaseClip clip) {
        ChildClipView clipView = new ChildClipView(getContext());
        clipView.setColor(getBgColor(clip));
        clipView.setViewCallback(mCallback);
        clipView.setClipViewDragListener((trackClipId, lastStartPercent, lastEndPercent) -> {
            // The listener's values are used as a pixel start and width, e.g. start 200 and width
            // 100 on a 1000 px track give left 0.2 and right 0.3.
            float left = lastStartPercent * 1.0F / getTrackViewWidth();
            float right = (lastStartPercent + lastEndPercent) * 1.0F / getTrackViewWidth();

            // The callback's boolean result goes back to the clip view as the answer to the drag.
            return mCallback.onClipDragPercentChange(trackClipId, left, right);
        });

        return clipView;
    }

    public static int getBgColor(BaseClip clip) {
        // Any type not listed below keeps this default colour, which the sticker case also uses.
        int color = UIConst.color_E69F35;
        switch (clip.getClipType()) {
            case DataConst.CLIP_TYPE_MUSIC:
                color = UIConst.color_2D92DE;
                break;
            case DataConst.CLIP_TYPE_WORD:
                WordClipInfo wordClipInfo = (WordClipInfo) clip;
                color = wordClipInfo.isAutoWord() ? UIConst.color_2D92DE : UIConst.color_DB6049;
                break;
            case DataConst.CLIP_TYPE_STICKER:
                color = UIConst.color_E69F35;
                break;
            case DataConst.CLIP_TYPE_FILTER:
                color = UIConst.color_6660BF;
                break;
        }
        return color;
    }


    public void refreshTrackMinView(TrackData trackData) {
        mChildTrackMinView.setData(trackData);
    }

    /**
     * Expanded mode: the full clip rows are shown, and the thumbnail strip moves up to an 8 dp top
     * margin.
     */
    public void showChildTrackBannerView() {
        mChildTrackScrollView.setVisibility(VISIBLE);
        mChildTrackMinView.setVisibility(GONE);
        setExpandMainClipView(false);

    }

    /**
     * Collapsed mode: the summary view is shown, and the thumbnail strip goes back to its initial
     * 40 dp margin.
     */
    public void showChildTrackMinView() {
        mChildTrackScrollView.setVisibility(GONE);
        mChildTrackMinView.setVisibility(VISIBLE);
        setExpandMainClipView(true);
    }

    private void setExpandMainClipView(boolean isExpand) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mThumbContainer.getLayoutParams();
        layoutParams.topMargin = isExpand ? UIConst.dp40 : UIConst.dp8;
        mThumbContainer.setLayoutParams(layoutParams);
    }
}
