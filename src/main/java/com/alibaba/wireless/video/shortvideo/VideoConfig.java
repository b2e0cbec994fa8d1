/*
 * Two public static Object fields, both null until something assigns them.
 */
package com.alibaba.wireless.video.shortvideo;

public class VideoConfig {
    public static Object appId;

    public static Object appSecret;
}
