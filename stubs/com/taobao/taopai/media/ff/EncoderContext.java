/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run.
 * An ffmpeg codec context. No native codec library is on this host, so no context is made
 * (nPtr stays 0) and every call through jniGuard() is refused. */
package com.taobao.taopai.media.ff;

import android.media.Image;

public class EncoderContext {
    protected long nPtr;

    public EncoderContext() {
    }

    public EncoderContext(int arg0, int arg1, Object arg2) {
    }

    public EncoderContext(int arg0, int arg1, String arg2) {
    }

    /** Refuses a call on a context that has no native object. */
    protected void jniGuard() {
        if (0 == nPtr) {
            throw new IllegalStateException("no native codec context");
        }
    }

    protected static int nEncodeVideo(long ctx, long packet) {
        throw new IllegalStateException("no native codec");
    }

    protected static int nEncodeImage(long ctx, Image image, long packet) {
        throw new IllegalStateException("no native codec");
    }

    protected static int nGetI(long ctx, int key) {
        throw new IllegalStateException("no native codec");
    }
}
