/*
 * Maps a clip type constant to the matching track subclass and passes the listener on, so the new
 * track reports clip changes to it. Main, music, word, filter and sticker types are built. Any
 * other value, including CLIP_TYPE_EFFECT, CLIP_TYPE_PIP and CLIP_TYPE_UNKNOWN, returns null,
 * which callers must handle.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.MainTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordTrackInfo;

public class TrackFactory {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static BaseTrackInfo createTrackInfo(int trackType, BaseTrackInfo.DataChangeListener listener) {
        switch (trackType) {
            case DataConst.CLIP_TYPE_MAIN:
                return new MainTrackInfo(listener);
            case DataConst.CLIP_TYPE_MUSIC:
                return new MusicTrackInfo(listener);
            case DataConst.CLIP_TYPE_WORD:
                return new WordTrackInfo(listener);
            case DataConst.CLIP_TYPE_FILTER:
                return new FilterTrackInfo(listener);
            case DataConst.CLIP_TYPE_STICKER:
                return new StickerTrackInfo(listener);
            default:
                return null;
        }
    }

}
