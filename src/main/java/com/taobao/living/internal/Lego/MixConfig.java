package com.taobao.living.internal.Lego;

/**
 * Set once a mixing engine (camera plus lego layers) is created.
 */
public class MixConfig {
    public static boolean mix = false;
}
