package com.taobao.taopai.utils;

public class TPVideoUtil {
    public static boolean videoIsReadable(String arg0) {
        return false;
    }

    public static boolean renameVideoFile(String arg0, String arg1) {
        return false;
    }

    public static Object getVideoDuration(String arg0) {
        return null;
    }
}
