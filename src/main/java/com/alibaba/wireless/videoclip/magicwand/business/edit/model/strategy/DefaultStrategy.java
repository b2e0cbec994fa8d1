/*
 * Fits a track's clips inside the main track's duration after a delete, speed change or
 * transition, whichever clip was edited; add and split do nothing.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;

import java.util.Iterator;

public class DefaultStrategy implements IStrategy {
    private final IOperatorProvider mProvider;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultStrategy(IOperatorProvider provider) {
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
        updateTrackInfo(trackInfo);
    }

    @Override
    public void onChangeSpeed(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo, long changeDuration) {
        updateTrackInfo(trackInfo);
    }

    @Override
    public void onAddTransform(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo) {
        updateTrackInfo(trackInfo);
    }

    private void updateTrackInfo(BaseTrackInfo trackInfo) {
        long mainTrackDurationUs = mProvider.getMainTrackDurationUs();
        for (Iterator<BaseClip> it = trackInfo.getClipList().iterator(); it.hasNext(); ) {
            BaseClip curClipInfo = it.next();
            // Clips starting in the last 0.5s (500000 µs) of the main track, or past it, are
            // dropped, and the rest are trimmed to end at its end. Example: with a 10s main track,
            // a clip at 9.6s is removed and one at 8s–12s becomes 8s–10s.
            if (curClipInfo.getStartTimeUs() > mainTrackDurationUs - 500000) {
                // Removing through the iterator keeps the walk over the live list valid.
                it.remove();
            } else if (curClipInfo.getEndTimeUs() > mainTrackDurationUs) {
                curClipInfo.setEndTimeUs(mainTrackDurationUs);
            }
        }
    }
}
