/*
 * Music track editing built on BaseTrackOperator: changing the selected clip's volume and adding a
 * music file at the current play position. Each call first asks the editor in the MarvelBox and
 * updates the track model only when the editor succeeds.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.music;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.BaseTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

public class MusicTrackOperator extends BaseTrackOperator<MusicTrackInfo, MusicClipInfo> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicTrackOperator(MarvelBox marvelBox, MusicTrackInfo musicTrackInfo, IStrategy strategy, IOperatorProvider provider) {
        super(marvelBox, musicTrackInfo, strategy, provider);
    }

    public boolean changeVolume(int volume) {
        MusicClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return false;
        }

        // The volume is a percent turned into a gain, so 50 gives 0.5; the stored volume changes
        // only if the editor reports success.
        if (isSuccessCode(mMarvelBox.meEditor.setClipVolume(clipInfo.getClipId(), 1.0f * volume / 100.0f))) {
            clipInfo.setVolume(volume);
            return true;
        }
        return false;
    }

    public String addMusic(String path, String name, long duration) {
        String tmpId = "";
        // The editor places the music at the current play time and returns its clip id. An empty
        // id means the add failed, and callers see an empty string.
        String clipId = mMarvelBox.meEditor.addMusicClip(tmpId, path, mProvider.getCurPlayTimeUs(), duration);
        if (TextUtils.isEmpty(clipId)) {
            return "";
        }
        MusicClipInfo clipInfo = new MusicClipInfo();
        clipInfo.setClipId(clipId);
        clipInfo.setPath(path);
        clipInfo.setClipName(name);
        handleDuration(clipInfo, duration);
        // The duration is read from the times present after handleDuration runs, so this line must
        // follow that call.
        clipInfo.setDurationUs(clipInfo.getEndTimeUs() - clipInfo.getStartTimeUs());
        return addClipData(clipInfo) ? clipId : "";
    }
}
