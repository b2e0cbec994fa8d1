package com.alibaba.wireless.anchor;

/**
 * The push stream's network quality as last reported: 0 good, 1 fair, 2 poor.
 */
public class PushNetListener {

    public static int sNETWORK_LEVEL = 0;
}
