package com.alibaba.wireless.video;

public class ShortVideoConstant {
    public static String PRIVATE_VIDEO_LIST = "private_video_list";

    public static String CLASS_KEY = "class_key";
}
