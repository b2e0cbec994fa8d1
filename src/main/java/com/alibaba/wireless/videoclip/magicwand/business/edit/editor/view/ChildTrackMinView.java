/*
 * Draws a compact overview of a TrackData: each clip becomes a 2dp-high bar whose horizontal span
 * is its start and end time as a share of the total track duration. That share is taken across the
 * view width minus one handle width on each side. Tracks of type 1 are skipped. Each clip type
 * gets its own row, assigned in the order the types are first drawn.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.TrackData;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class ChildTrackMinView extends View {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private Paint mPaint;
    private RectF mRectF;
    private TrackData mTrackData;
    /**
     * Maps clip type to its top offset in pixels; entries are never removed, so a type keeps its
     * row across later setData calls.
     */
    private SparseIntArray mSparseIntArray = new SparseIntArray();
    private static final int LINE_HEIGHT = UIConst.dp2;

    public ChildTrackMinView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mRectF = new RectF();
    }

    public void setData(TrackData trackData) {
        mTrackData = trackData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTrackData == null) {
            return;
        }
        long totalTrackDuration = mTrackData.getTotalTrackDuration();
        // A zero or negative total would make every ratio meaningless, so nothing is drawn.
        if (totalTrackDuration <= 0) {
            return;
        }
        // Example: measured width 400 and handle width 20 give 360, so a clip starting at a
        // quarter of the duration begins at 90+20=110.
        int drawWidth = getMeasuredWidth() - SelectView.SLIDER_WIDTH * 2;
        for (BaseTrackInfo trackInfo : mTrackData.getTrackInfoList()) {
            if (trackInfo.getType() == 1) {
                continue;
            }
            // Raw cast of the clip list.
            for (BaseClip baseClip : (List<BaseClip>) trackInfo.getClipList()) {
                float startRatio = baseClip.getStartTimeUs() * 1.0f / totalTrackDuration;
                float endRatio = baseClip.getEndTimeUs() * 1.0f / totalTrackDuration;
                mPaint.setColor(EditorTrackCoverEditView.getBgColor(baseClip));
                mRectF.left = startRatio * drawWidth + SelectView.SLIDER_WIDTH;
                mRectF.right = endRatio * drawWidth + SelectView.SLIDER_WIDTH;
                mRectF.top = getTopMargin(baseClip.getClipType());
                mRectF.bottom = mRectF.top + LINE_HEIGHT;
                canvas.drawRect(mRectF, mPaint);
            }
        }
    }

    private int getTopMargin(int clipType) {
        int index = mSparseIntArray.indexOfKey(clipType);
        if (index >= 0) {
            return mSparseIntArray.get(clipType);
        } else {
            // New types take the next row: the first seen is at 8dp, the second at 16dp, and so
            // on.
            int typeValue = (mSparseIntArray.size() + 1) * UIConst.dp8;
            mSparseIntArray.put(clipType, typeValue);
            return typeValue;
        }
    }

}
