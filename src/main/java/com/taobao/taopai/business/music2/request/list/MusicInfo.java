/*
 * Describes one music track as the UI sees it: fields from the server plus local UI state in
 * state, filePath and selected. getTid returns musicId, which is the id the download tracker reads
 * for this track.
 */
package com.taobao.taopai.business.music2.request.list;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.tracking.impl.DownloadTrackerImpl;

import java.io.Serializable;

/**
 * UI层使用的音乐数据
 */

public class MusicInfo implements DownloadTrackerImpl.GetTidListener, Serializable {
    public static final int STATE_INIT = 0;
    public static final int STATE_DOWNLOAD = 1;
    public static final int STATE_PLAY = 2;
    public String musicId;
    public String name;
    public long duration;
    public String author;
    public String url;
    public String logo;
    public MusicAttr musicAttr;
    public int type;
    public boolean hasLike;

    /**
     * Starts at STATE_INIT and takes the values of the STATE_ constants above.
     */
    public int state = STATE_INIT;
    public String filePath;
    public boolean selected;  // UI层是否选中该音乐

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public String getTid() {
        return musicId;
    }

    /**
     * Holds the track's in, out and scroll values, each of which defaults to 0.
     */
    public static class MusicAttr implements Serializable{
        public long in;
        public long out;
        public long scroll; // 自动滚动参数

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }

}
