package com.alibaba.wireless.roc.track;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.model.datatrack.TrackInfoDo;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking of components: the click goes to the app's tracking layer on the current page,
 * with the component's trackInfo (spm, scm, exposure data) as its arguments.
 */
public class ClickHelper {

    public static void clickComponent(String eventName, DinamicComponentData componentData) {
        JSONObject trackInfo = componentData == null ? null : componentData.getJSONObject("trackInfo");
        clickComponent(eventName, trackInfo == null ? null : trackInfo.toJavaObject(TrackInfoDo.class));
    }

    public static void clickComponent(String eventName, TrackInfoDo trackInfo) {
        DataTrack.getInstance().viewClick(eventName, DataTrack.getInstance().getCurrentPageName(), trackArgs(trackInfo));
    }

    /** The arguments a trackInfo adds to an event; none for a missing trackInfo. */
    static Map<String, String> trackArgs(TrackInfoDo trackInfo) {
        Map<String, String> args = new HashMap<String, String>();
        if (trackInfo != null) {
            if (trackInfo.spmd != null) {
                args.put("spm", trackInfo.spmd);
            }
            if (trackInfo.scm != null) {
                args.put("scm", trackInfo.scm);
            }
            if (trackInfo.expoData != null) {
                args.put("expoData", trackInfo.expoData);
            }
        }
        return args;
    }
}
