package com.taobao.taopai.tracking;

import android.media.MediaFormat;

/** What a muxer reports while it writes a file. */
public interface MediaMuxerTracker {
    void onStart();

    void onStop();

    void onWriteMediaSimple(MediaFormat format);
}
