package com.taobao.taopai.tracking;

import android.media.MediaFormat;
import java.io.File;

public interface MediaMuxerTracker {
    void onVideoDecodeFrameBegin();

    void onVideoDecodeFrameEnd(long arg0);

    void onVideoRenderFrameBegin();

    void onVideoRenderFrameEnd();

    void onExportBegin(int arg0, int arg1);

    void onExportEnd(String arg0, int arg1, Throwable arg2);

    void onStart();

    void onStop();

    void onWriteMediaSimple(MediaFormat arg0);

    void onImportBegin(String arg0);

    void onImportEnd(Throwable arg0, File arg1);

    MediaMuxerTracker getMediaMuxerTracker();
}
