package com.alibaba.wireless.video.shortvideo.utils;

import android.app.Activity;
import mtopsdk.mtop.domain.MtopResponse;

public class TrackUtils {
    public static void clickCut() {
    }

    public static void clickCommentList() {
    }

    public static void clickGoodLists() {
    }

    public static void pageAppear(Activity arg0) {
    }

    public static void pageDisAppear(Activity arg0) {
    }

    public static void clickVideoShow() {
    }

    public static void clickShowPlayerControllers() {
    }

    public static String getSpmd(int arg0) {
        return null;
    }

    public static void trackApiFail(MtopResponse arg0) {
    }
}
