package com.alibaba.wireless.roc.track;

import com.alibaba.wireless.roc.model.datatrack.TrackInfoDo;
import com.alibaba.wireless.ut.DataTrack;

/**
 * Exposure tracking of components: the exposure goes to the app's tracking layer on the current
 * page at once, with the component's trackInfo as its arguments.
 */
public class ExposeHelper {

    public static void exposeComponentImmediately(String eventName, TrackInfoDo trackInfo) {
        DataTrack.getInstance().viewExpose(eventName, DataTrack.getInstance().getCurrentPageName(), 0, ClickHelper.trackArgs(trackInfo));
    }
}
