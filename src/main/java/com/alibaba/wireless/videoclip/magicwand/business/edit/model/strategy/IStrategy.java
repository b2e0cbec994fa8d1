/*
 * Hooks that a track strategy implements so it can react to add, split, delete, speed-change and
 * transition edits on one clip of a track; each receives the affected track and clip.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy;

import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;

public interface IStrategy {
    void onAdd(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo);

    void onSplit(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo);

    void onDelete(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo);

    void onChangeSpeed(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo, long changeDuration);

    void onAddTransform(BaseTrackInfo trackInfo, DefaultClipInfo clipInfo);
}
