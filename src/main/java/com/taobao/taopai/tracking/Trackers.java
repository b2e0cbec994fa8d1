package com.taobao.taopai.tracking;

/**
 * The shared tracker that the media pipelines report their errors to.
 */
public class Trackers {

    public static final Tracker TRACKER = new Tracker();
}
