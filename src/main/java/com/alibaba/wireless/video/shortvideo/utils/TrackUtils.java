package com.alibaba.wireless.video.shortvideo.utils;

import android.app.Activity;

import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Tracking of the short-video page: page enter/leave and the clicks on the player go to the app's
 * DataTrack under the page's name.
 */
public class TrackUtils {
    private static final String PAGE_NAME = "ShortVideo";
    private static final String SPM_PAGE = "a262eq.17654376.0.";

    public static void clickCut() {
        DataTrack.getInstance().viewClick("video_cut", PAGE_NAME);
    }

    public static void clickCommentList() {
        DataTrack.getInstance().viewClick("video_comment_list", PAGE_NAME);
    }

    public static void clickGoodLists() {
        DataTrack.getInstance().viewClick("video_good_list", PAGE_NAME);
    }

    public static void pageAppear(Activity activity) {
        DataTrack.getInstance().pageEnter(activity, PAGE_NAME);
    }

    public static void pageDisAppear(Activity activity) {
        DataTrack.getInstance().pageLeave(activity);
    }

    public static void clickVideoShow() {
        DataTrack.getInstance().viewClick("video_show", PAGE_NAME);
    }

    public static void clickShowPlayerControllers() {
        DataTrack.getInstance().viewClick("video_show_player_controllers", PAGE_NAME);
    }

    /**
     * The spm of the video at position in the feed: the short-video page's spm with the position
     * as its last part.
     */
    public static String getSpmd(int position) {
        return SPM_PAGE + position;
    }

    public static void trackApiFail(MtopResponse response) {
        HashMap<String, String> args = new HashMap<>();
        if (response != null) {
            args.put("api", response.getApi());
            args.put("retCode", response.getRetCode());
            args.put("retMsg", response.getRetMsg());
        }
        DataTrack.getInstance().customEvent("api_fail", "Page_" + PAGE_NAME, args);
    }
}
