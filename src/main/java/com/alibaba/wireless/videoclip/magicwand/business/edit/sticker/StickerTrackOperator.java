/*
 * Puts a chosen sticker onto the sticker track: addSticker creates the clip in the editor at the
 * current play time, then mirrors it as a StickerClipInfo in the track data. The StickerData must
 * already carry its detail and path, which StickerPresenter sets before calling onStickerSelect.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.BaseTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

/**
 * @ClassName StickerTrackOperator
 * @Description 贴图轨道编辑操作
 */

public class StickerTrackOperator extends BaseTrackOperator<StickerTrackInfo, StickerClipInfo> {

    /**
     * In microseconds: 3,000,000 µs is 3 seconds.
     */
    public static final long STICKER_DURATION_US = 3000000;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerTrackOperator(MarvelBox marvelBox, StickerTrackInfo trackInfo, IStrategy strategy, IOperatorProvider operatorProvider) {
        super(marvelBox, trackInfo, strategy, operatorProvider);
    }

    /**
     * 添加贴纸资源
     *
     * @param data
     * @return
     */
    public String addSticker(StickerData data) {

        String name = data.mMaterialDetail.getName();
        String path = data.mMaterialPath;

        long curTimeUs = mProvider.getCurPlayTimeUs();
        // The returned clip id links the editor clip to the track record built below.
        String clipId = mMarvelBox.meEditor.addStickerClip("", path, curTimeUs, STICKER_DURATION_US);// 3s
        // New stickers start at half scale.
        mMarvelBox.meEditor.setScale(clipId, 0.5f);

        StickerClipInfo clipInfo = new StickerClipInfo();
        clipInfo.setPath(path);
        clipInfo.setClipId(clipId);
        clipInfo.setClipName(name);
        // Duration goes through handleDuration before the clip joins the track data.
        handleDuration(clipInfo, STICKER_DURATION_US);
        addClipData(clipInfo);
        return clipId;
    }


}
