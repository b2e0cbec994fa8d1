package com.alibaba.wireless.imvideo.utils;

public class ChatNavHelper {
    public static void callZoom() {
    }
}
