/*
 * Keeps the clips of a dependent track in line with an edit made on another clip by remapping
 * their start and end times, in microseconds. Delete and speed-change events are turned into an
 * old time range and a new one. updateTrack then runs updateClip on each clip, which classifies
 * the clip against the old range with getOverType and shifts, stretches, trims or removes it.
 * Transition events instead pull later clips left by the transition length. Each clip's resulting
 * times are pushed to the provider's editor through setMarvel, which deletes the editor clip when
 * its duration reaches zero.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy;

import android.util.Pair;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;

import java.util.ArrayList;
import java.util.List;

public class AdjustStrategy implements IStrategy {
    /**
     * Supplies the editor box and the clip removal and re-adding used by the handlers below.
     */
    private final IOperatorProvider mProvider;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AdjustStrategy(IOperatorProvider provider) {
        mProvider = provider;
    }

    @Override
    public void onAdd(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo) {

    }

    @Override
    public void onSplit(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo) {

    }

    @Override
    public void onDelete(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo) {
        // A delete collapses the deleted clip's span to zero length at its start. Example:
        // deleting 2s–5s gives an old range of 2,000,000–5,000,000 and a new range of
        // 2,000,000–2,000,000, so a clip at 6s–8s moves to 3s–5s and a clip inside the span is
        // removed.
        updateTrack(trackInfo, new Pair<>(clipInfo.getStartTimeUs(), clipInfo.getEndTimeUs()),
                new Pair<>(clipInfo.getStartTimeUs(), clipInfo.getStartTimeUs()));
    }

    @Override
    public void onChangeSpeed(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo, long changeDuration) {
        // The old range is changeDuration long from the clip's start, and the new range is the
        // clip's current span. Example: a start of 2s, changeDuration 4s and a new end of 4s give
        // a rate of 0.5, so a clip at 4s–5s maps to 3s–3.5s.
        updateTrack(trackInfo, new Pair<>(clipInfo.getStartTimeUs(), clipInfo.getStartTimeUs() + changeDuration),
                new Pair<>(clipInfo.getStartTimeUs(), clipInfo.getEndTimeUs()));
    }

    @Override
    public void onAddTransform(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo) {

        // Only overlay transitions shorten the track; any other transition leaves all clips
        // untouched.
        if (!clipInfo.hasOverlayTransition()) {
            return;
        }

        long usDuration = clipInfo.getTransition().mDurationUs;

        long lastEndTime = clipInfo.getEndTimeUs();

        List<BaseClip> clips = new ArrayList<>();
        // The loop walks this copy, so changes the provider makes to the track's own list during
        // the loop do not change which clips are visited.
        clips.addAll(trackInfo.getClipList());

        long preEndTime = 0;
        for (BaseClip curClipInfo : clips) {
            // Clips starting at or after the edited clip's end move left by the transition length.
            if (curClipInfo.getStartTimeUs() >= lastEndTime) {
                curClipInfo.setStartTimeUs(curClipInfo.getStartTimeUs() - usDuration);
                curClipInfo.setEndTimeUs(curClipInfo.getEndTimeUs() - usDuration);
            }

            // A clip that now starts before the last kept clip's end overlaps it. It is removed
            // and added again through the provider, and it does not advance preEndTime.
            if (curClipInfo.getStartTimeUs() < preEndTime) {
                mProvider.removeClipData(curClipInfo);
                mProvider.addClipData(curClipInfo);
            } else {
                preEndTime = curClipInfo.getEndTimeUs();
            }

            setMarvel(curClipInfo.getClipId(), curClipInfo.getStartTimeUs(), curClipInfo.getEndTimeUs());
        }
    }

    private void updateTrack(BaseTrackInfo trackInfo, Pair<Long, Long> oldRange, Pair<Long, Long> newRange) {
        List<BaseClip> clipInfoList = new ArrayList<>();
        clipInfoList.addAll(trackInfo.getClipList());

        for (BaseClip clipInfo : clipInfoList) {
            updateClip(clipInfo, oldRange, newRange);
        }
    }

    private void updateClip(BaseClip clipInfo, Pair<Long, Long> oldRange, Pair<Long, Long> newRange) {
        // An empty or inverted old range has nothing to remap, so the clip is left as it is and is
        // not pushed to the editor.
        if (oldRange.first >= oldRange.second) {
            return;
        }

        long newStartTimeUs = 0;
        long newEndTimeUs = 0;

        int overType = getOverType(clipInfo, oldRange);
        switch (overType) {
            case RIGHT_ALL: {
                // The clip lies wholly after the range and moves by the change in range length; a
                // shrinking range gives a negative delta and moves it left.
                long deltaDuration = newRange.second - newRange.first - (oldRange.second - oldRange.first);
                newStartTimeUs = clipInfo.getStartTimeUs() + deltaDuration;
                newEndTimeUs = clipInfo.getEndTimeUs() + deltaDuration;
                clipInfo.setStartTimeUs(newStartTimeUs);
                clipInfo.setEndTimeUs(newEndTimeUs);
                break;
            }
            case LEFT_SPAN: {
                // The clip overlaps the range's start, so it keeps its start and has its end
                // mapped proportionally.
                newEndTimeUs = getMappingPos(oldRange, newRange, clipInfo.getEndTimeUs());
                clipInfo.setEndTimeUs(newEndTimeUs);
                break;
            }
            case RIGHT_SPAN: {
                newStartTimeUs = getMappingPos(oldRange, newRange, clipInfo.getStartTimeUs());
                // The clip overlaps the range's end: its start is mapped, and the part past the
                // old end keeps its length after the new end.
                long clipDuration = clipInfo.getEndTimeUs() - oldRange.second;
                newEndTimeUs = newRange.second + clipDuration;
                clipInfo.setStartTimeUs(newStartTimeUs);
                clipInfo.setEndTimeUs(newEndTimeUs);
                break;
            }
            case IN_SPAN: {
                // A zero-length new range means the span was deleted. Zeroing the times makes
                // setMarvel see a duration of 0 and delete the editor clip as well.
                if (newRange.first.longValue() == newRange.second.longValue()) {//被删除的情况
                    clipInfo.setStartTimeUs(0);
                    clipInfo.setEndTimeUs(0);
                    mProvider.removeClipData(clipInfo);
                    break;
                }
                newStartTimeUs = getMappingPos(oldRange, newRange, clipInfo.getStartTimeUs());
                newEndTimeUs = getMappingPos(oldRange, newRange, clipInfo.getEndTimeUs());
                clipInfo.setStartTimeUs(newStartTimeUs);
                clipInfo.setEndTimeUs(newEndTimeUs);
                break;
            }
            case OVER_SPAN: {
                // The clip covers the whole range, so it keeps its start, and its end grows or
                // shrinks by the change in range length.
                long deltaDuration = newRange.second - newRange.first - (oldRange.second - oldRange.first);
                newEndTimeUs = clipInfo.getEndTimeUs() + deltaDuration;
                clipInfo.setEndTimeUs(newEndTimeUs);
                break;
            }
        }
        // LEFT_ALL clips pass through the switch unchanged but are still pushed to the editor
        // here.
        setMarvel(clipInfo.getClipId(), clipInfo.getStartTimeUs(), clipInfo.getEndTimeUs());
    }

    private long getMappingPos(Pair<Long, Long> oldRange, Pair<Long, Long> newRange, long oldPos) {

        // A point at the range start stays fixed, so clips starting there keep their start.
        if (oldPos == oldRange.first) {
            return oldPos;
        }

        // The rate is the new length over the old length. For example, 2s over 4s gives 0.5, so a
        // point 3s into the old range maps to 1.5s into the new one; the cast to long drops any
        // fraction.
        float rate = (float) (newRange.second - newRange.first) / (float) (oldRange.second - oldRange.first);

        long newPos = (long) (oldRange.first + rate * (oldPos - oldRange.first));

        return newPos;
    }

    /**
     * Checks run in this order. A clip lying within the range, edges included, falls through to
     * IN_SPAN.
     */
    private int getOverType(BaseClip clipInfo, Pair<Long, Long> oldRange) {
        if (clipInfo.getEndTimeUs() <= oldRange.first) {
            return LEFT_ALL;
        } else if (clipInfo.getStartTimeUs() >= oldRange.second) {
            return RIGHT_ALL;
        } else if (clipInfo.getStartTimeUs() < oldRange.first && clipInfo.getEndTimeUs() <= oldRange.second) {
            return LEFT_SPAN;
        } else if (clipInfo.getStartTimeUs() >= oldRange.first && clipInfo.getEndTimeUs() > oldRange.second) {
            return RIGHT_SPAN;
        } else if (clipInfo.getStartTimeUs() < oldRange.first && clipInfo.getEndTimeUs() > oldRange.second) {
            return OVER_SPAN;
        } else {
            return IN_SPAN;
        }
    }

    private void setMarvel(String clipId, long startTimeUs, long endTimeUs) {
        // Sets the editor clip to play its source from 0 for the computed duration, placed at
        // startTimeUs; a zero duration deletes the clip instead.
        long duration = endTimeUs - startTimeUs;
        if (duration == 0) {
            mProvider.getMarvelBox().meEditor.deleteClip(clipId);
        } else {
            mProvider.getMarvelBox().meEditor.setSourceStartTimeUs(clipId, 0);
            mProvider.getMarvelBox().meEditor.setSourceEndTimeUs(clipId, duration);
            mProvider.getMarvelBox().meEditor.setClipStartTimeUs(clipId, startTimeUs);
        }
    }

    //左边都没交
    private static final int LEFT_ALL = 1;

    //右边都没焦点
    private static final int RIGHT_ALL = 2;

    //左边有交
    private static final int LEFT_SPAN = 3;

    //右边有交
    private static final int RIGHT_SPAN = 4;

    //在中间
    private static final int IN_SPAN = 5;

    //中间覆盖了
    private static final int OVER_SPAN = 6;

}
