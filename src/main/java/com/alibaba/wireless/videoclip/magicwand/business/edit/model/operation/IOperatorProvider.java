/*
 * Services the owner of the tracks offers: the engine box, the current time, the main-track
 * duration, cleanup of empty tracks, and clip add or remove with integer status codes.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

public interface IOperatorProvider {

    MarvelBox getMarvelBox();

    boolean checkAdjust();

    long getCurPlayTimeUs();

    long getMainTrackDurationUs();

    int addClipData(BaseClip clip);

    int removeClipData(BaseClip clip);
}
