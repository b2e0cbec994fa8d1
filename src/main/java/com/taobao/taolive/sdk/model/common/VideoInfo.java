package com.taobao.taolive.sdk.model.common;

import java.io.Serializable;

/**
 * The live the player and the room show: its id, status (0 live, 1 ended, 2 pre-live ...),
 * title, cover, topic and anchor.
 */
public class VideoInfo implements Serializable {
    public String liveId;
    public int status;
    /** 13 is a TV room. */
    public int roomType;
    public String title;
    public String coverImg;
    /** The 16:9 cover, shown behind the player's error view. */
    public String coverImg169;
    /** The highlights (replay clips) page of the live, if it has one. */
    public String tidbitsUrl;
    /** Whether the live is streamed in landscape. */
    public boolean landScape;
    public String topic;
    public AccountInfo broadCaster;
}
