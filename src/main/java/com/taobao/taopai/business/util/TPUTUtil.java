package com.taobao.taopai.business.util;

import java.util.Map;

public class TPUTUtil {
    public static Object VideoExport;

    public static Object VideoShare;

    public static Object VideoCover;

    public static Object VideoEdit;

    public static Object VideoPreview;

    public static void onVideoRecordingPreviewDeleteSelectedClip() {
    }

    public static void effectEntryClick() {
    }

    public static void utExposure(String arg0, String arg1, Map<String,String> arg2) {
    }

    public static void onGoodItemClicked(String arg0) {
    }

    public static void commit(String arg0, String arg1, String arg2, Map<String,String> arg3) {
    }

    public static void commit(String arg0, String arg1, Object arg2, Map<String,String> arg3) {
    }

    public static class CommonMap {
    }

    public static class full {
    }

    public static class arg3 {
    }
}
