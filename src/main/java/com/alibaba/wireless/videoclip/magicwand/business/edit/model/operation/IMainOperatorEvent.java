/*
 * Events a main track reports when its clips are added, deleted, split, sped up or given a
 * transform, so that other tracks can react to them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;

public interface IMainOperatorEvent {
    void onAdd(DefaultClipInfo clipInfo);

    void onDelete(DefaultClipInfo clipInfo);

    void onSplit(DefaultClipInfo clipInfo);

    void onChangeSpeed(DefaultClipInfo mainClipInfo, long timeUs);

    void onAddTransform(DefaultClipInfo mainClipInfo);


}
