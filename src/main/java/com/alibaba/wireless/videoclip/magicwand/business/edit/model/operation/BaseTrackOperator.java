/*
 * Keeps one editing track's clip list, held in mData, and supplies the shared operations on it. It
 * checks that a time range fits inside the main track and overlaps no other clip, and it inserts,
 * finds, selects and deletes clips. It also forwards main-track events to an optional strategy.
 * Placement checks read the main track length from mProvider. deleteClip asks the editor in
 * mMarvelBox first and edits the list only on success, and both delete paths then call
 * mProvider.checkAdjust(). Selection is a flag on each clip, and getSelectClipInfo returns the
 * first flagged clip in list order.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

import java.util.List;

public abstract class BaseTrackOperator<T extends BaseTrackInfo<C>, C extends BaseClip> implements IMainOperatorEvent {

    /**
     * Gives access to meEditor, which must accept a deletion before the local list changes.
     */
    protected MarvelBox mMarvelBox;

    /**
     * Track model whose clip list every method here reads and mutates in place.
     */
    protected T mData;

    /**
     * May be null, in which case the event handlers below do nothing.
     */
    protected IStrategy mStrategy;

    /**
     * Supplies the main track length and the play position, and is asked to checkAdjust after a
     * removal.
     */
    protected IOperatorProvider mProvider;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseTrackOperator(MarvelBox marvelBox,
                             T data,
                             IStrategy strategy,
                             IOperatorProvider provider) {
        mMarvelBox = marvelBox;
        mData = data;
        mStrategy = strategy;
        mProvider = provider;
    }

    public final int getType() {
        return mData.getType();
    }

    /**
     * Clears every clip's flag and reports whether any clip was selected before; the |= lets the
     * loop visit all clips instead of stopping at the first selected one.
     */
    public final boolean unSelectAll() {
        boolean hasSelect = false;
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            hasSelect |= clipInfo.isSelected();
            clipInfo.setSelected(false);
        }
        return hasSelect;
    }

    public boolean checkPlace(C clipInfo) {
        if (clipInfo.getClipType() == 1) {
            //该类型片段不做位置检查
            return true;
        }
        return checkPlace(clipInfo.getStartTimeUs(), clipInfo.getEndTimeUs());
    }

    public boolean checkPlace(long startTimeUs, long endTimeUs) {
        return checkPlace(startTimeUs, endTimeUs, "");
    }

    /**
     * Passes only if the range ends within the main track and overlaps no clip except the one
     * whose id equals ignClipId; ranges that merely touch at an edge count as free.
     */
    public boolean checkPlace(long startTimeUs, long endTimeUs, String ignClipId) {
        long mainTrackDurationUs = mProvider.getMainTrackDurationUs();
        if (endTimeUs > mainTrackDurationUs) {
            return false;
        }

        boolean isOk = true;
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            if(TextUtils.equals(clipInfo.getClipId(), ignClipId)) {
                continue;
            }

            if (isOverlap(clipInfo, startTimeUs, endTimeUs)) {
                isOk = false;
                break;
            }
        }
        return isOk;
    }

    /**
     * The new clip is inserted before the first clip it lies entirely before, or appended when it
     * lies entirely after the last clip. Returns false if no clip meets either test.
     */
    public boolean addClipData(C clipData) {
        if (!checkPlace(clipData)) {
            return false;
        }
        List<C> clipList = mData.getClipList();
        if (clipList.size() <= 0) {
            //当前轨道总clip个数<=0，默认轨道为空轨道，直接插入
            clipList.add(clipData);
            return true;
        } else {
            int size = clipList.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1 && clipData.getStartTimeUs() >= clipList.get(i).getEndTimeUs()) {
                    clipList.add(i+1, clipData);
                    clipData.markDirty();
                    return true;
                } else if (clipData.getEndTimeUs() <= clipList.get(i).getStartTimeUs()) {
                    clipList.add(i, clipData);
                    clipData.markDirty();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inserts at a caller-chosen index from 0 to size inclusive after the same placement check;
     * unlike the one-argument form it does not mark the clip dirty.
     */
    public boolean addClipData(int pos, C clipData) {
        List<C> clipList = mData.getClipList();
        if (pos < 0 || pos > clipList.size() || !checkPlace(clipData)) {
            return false;
        }
        clipList.add(pos, clipData);
        return true;
    }

    /**
     * Removes the clip from the local list only, without going through the editor; returns true
     * even when the clip was not in the list.
     */
    public boolean deleteClipData(C clipData) {
        if (clipData == null) {
            return false;
        }
        mData.getClipList().remove(clipData);
        mProvider.checkAdjust();
        return true;
    }

    public int deleteClip() {
        return deleteClip(getSelectClipInfo());
    }

    /**
     * Returns -4 for a null clip, -1 when the editor refuses, and 0 on success.
     */
    public int deleteClip(C clipInfo) {
        if (clipInfo == null) {
            return -4;
        }

        int result = mMarvelBox.meEditor.deleteClip(clipInfo.getClipId());
        if (isSuccessCode(result)) {
            mData.getClipList().remove(clipInfo);
            mProvider.checkAdjust();
            result = 0;
        } else {
            result = -1;
        }
        return result;
    }

    public C findClipInfo(String clipId) {
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            if (clipInfo.getClipId().equals(clipId)) {
                return clipInfo;
            }
        }
        return null;
    }

    /**
     * Returns the first selected clip in list order, or null when none is selected.
     */
    public C getSelectClipInfo() {
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            if (clipInfo.isSelected()) {
                return clipInfo;
            }
        }
        return null;
    }

    /**
     * Sets the flag on clips whose id equals clipId and clears it on every other clip.
     */
    public void selectClip(String clipId) {
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            clipInfo.setSelected(clipInfo.getClipId().equals(clipId));
        }
    }

    /**
     * Start and end are both inclusive, so at a shared boundary both neighbours get flagged and
     * the later one in the list is returned: with clips [0,2s] and [2s,4s], a time of 2s flags
     * both and returns the second.
     */
    public C selectClip(long curTimeUs) {
        C selectClipInfo = null;
        List<C> clipInfoList = mData.getClipList();
        for (C clipInfo : clipInfoList) {
            boolean isSelected = curTimeUs >= clipInfo.getStartTimeUs()
                    && curTimeUs <= clipInfo.getEndTimeUs();
            clipInfo.setSelected(isSelected);
            if (isSelected) {
                selectClipInfo = clipInfo;
            }
        }
        return selectClipInfo;
    }

    public List<C> getAllClipInfo() {
        return mData.getClipList();
    }

    /**
     * Starts the clip at the current play time and clamps its end to the main track: play time 8s,
     * resource 5s and a 10s main track give [8s,10s].
     */
    protected void handleDuration(BaseClip clipInfo, long resDurationUs) {
        long startTimeUs = mProvider.getCurPlayTimeUs();
        long endUs = startTimeUs + resDurationUs;
        long maxEndUs = mProvider.getMainTrackDurationUs();
        endUs = endUs > maxEndUs ? maxEndUs : endUs;
        clipInfo.setStartTimeUs(startTimeUs);
        clipInfo.setEndTimeUs(endUs);
    }

    /**
     * Overlap is strict on both sides: an existing clip [0,1s] against [1s,2s] gives 0 < 2s true
     * but 1s > 1s false, so there is no overlap.
     */
    private boolean isOverlap(C clipInfo, long startTimeUs, long endTimeUs) {
        if (clipInfo.getStartTimeUs() < endTimeUs
                && clipInfo.getEndTimeUs() > startTimeUs) {
            return true;
        } else if(clipInfo.getEndTimeUs() < endTimeUs
                && clipInfo.getEndTimeUs() > startTimeUs) {
            return true;
        }
        return false;
    }

    /**
     * Tracks that do not override this cannot split.
     */
    public boolean splitClip() {
        return false;
    }

    /**
     * Each event handler passes this track's data and the active main clip on to the strategy.
     */
    @Override
    public void onAdd(DefaultClipInfo activeClipInfo) {
        if (mStrategy != null) {
            mStrategy.onAdd(mData, activeClipInfo);
        }
    }

    @Override
    public void onDelete(DefaultClipInfo activeClipInfo) {
        if (mStrategy != null) {
            mStrategy.onDelete(mData, activeClipInfo);
        }
    }

    @Override
    public void onSplit(DefaultClipInfo activeClipInfo) {
        if (mStrategy != null) {
            mStrategy.onSplit(mData, activeClipInfo);
        }
    }

    @Override
    public void onChangeSpeed(DefaultClipInfo activeClipInfo,
                              long clipDurationUs) {
        if (mStrategy != null) {
            mStrategy.onChangeSpeed(mData, activeClipInfo, clipDurationUs);
        }
    }

    @Override
    public void onAddTransform(DefaultClipInfo activeClipInfo) {
        if (mStrategy != null) {
            mStrategy.onAddTransform(mData, activeClipInfo);
        }
    }

    /**
     * Editor calls report success as 0.
     */
    protected boolean isSuccessCode(int result) {
        return result == 0;
    }
}
