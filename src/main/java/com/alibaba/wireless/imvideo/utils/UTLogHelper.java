package com.alibaba.wireless.imvideo.utils;

public class UTLogHelper {
    public static void viewClick(String arg0) {
    }

    public static void eventSwitchFloatView(String arg0) {
    }
}
