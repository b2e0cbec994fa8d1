package com.alibaba.wireless.live.common;

import com.alibaba.wireless.livecore.common.UTCoreTypes;
import com.alibaba.wireless.livecore.util.LiveVideoConstant;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking values of the viewer's live room that is open: the query of the link it was opened
 * with (mUriQuery, the one livecore's parts read) and the spm url of the page that opened it.
 */
public class UTTypes extends UTCoreTypes {

    public static String mSpmUrl = "";

    /** The viewer entered the room of the anchor (userId) and feed. */
    public static void enterRoom(String userId, String feedId) {
        Map<String, String> args = new HashMap<>();
        args.put("userId", userId);
        args.put("feedId", feedId);
        DataTrack.getInstance().customEvent("enter_room", LiveVideoConstant.PAGE_AMLIVEAUDIENCE_INTERACTIVE_VC, args);
    }
}
