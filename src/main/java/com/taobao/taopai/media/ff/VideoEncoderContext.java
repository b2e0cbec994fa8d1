/*
 * Video form of EncoderContext that passes media type 0 to the superclass, built from a numeric
 * codec id or an encoder name such as ENCODER_X264. The string constants name libx264 option keys
 * and some of their values. The encode methods check the handle and their arguments, then hand
 * native pointers of the context and the Packet to native code and return its status. The width
 * and height getters read from the native context on each call.
 */
package com.taobao.taopai.media.ff;

import android.media.Image;

public class VideoEncoderContext
    extends EncoderContext
{
    /**
     * x264: constant rate factor
     */
    public static final String OPT_I_X264_CRF = "crf";

    /**
     * x264: number of frames for rate control lookahead
     */
    public static final String OPT_I_X264_RC_LOOKAHEAD = "rc-lookahead";

    /**
     * scene change detection threshold
     */
    public static final String OPT_I_X264_SCENECUT_THRESHOLD = "sc_threshold";

    /**
     * x264: weighted prediction for P-frames
     */
    public static final String OPT_I_X264_WEIGHTP = "weightp";

    /**
     * A value for OPT_I_X264_WEIGHTP.
     */
    public static final String X264_WEIGHTP_NONE  = "none";

    public static final String OPT_S_X264_PROFILE = "profile";

    public static final String X264_PROFILE_HIGH = "high";

    public static final String X264_PROFILE_BASELINE = "baseline";

    public static final String OPT_S_X264_PRESET = "preset";

    public static final String X264_PRESET_ULTRAFAST = "ultrafast";

    public static final String X264_PRESET_VERYFAST = "veryfast";

    public static final String X264_PRESET_FAST = "fast";

    public static final String X264_PRESET_MEDIUM = "medium";

    /**
     * x264: macroblock-tree rate control (boolean)
     */
    public static final String OPT_B_X264_MBTREE = "mbtree";

    public static final String OPT_S_X264_TUNE = "tune";

    public static final String X264_TUNE_ZEROLATENCY = "zerolatency";

    public static final String OPT_S_X264_CODER = "coder";

    public static final String X264_CODER_CAVLC = "cavlc";

    public static final String X264_CODER_CABAC = "cabac";

    /**
     * Encoder name for the string constructor.
     */
    public static final String ENCODER_X264 = "libx264";

    // media type 0: video
    public VideoEncoderContext(int codecId)
    {
        super(0, codecId, null);
    }

    // identifies the encoder by name instead of by codec id
    public VideoEncoderContext(String codecName)
    {
        super(0, -1, codecName);
    }

    public int encode(Packet packet)
    {
        jniGuard();
        // A null packet throws NullPointerException here, before its nPtr field is read.
        packet.getClass();

        return nEncodeVideo(nPtr, packet.nPtr);
    }

    public int encode(Image image, Packet packet)
    {
        jniGuard();
        image.getClass();
        packet.getClass();

        // The Image object itself goes to native code together with the packet's native handle.
        return nEncodeImage(nPtr, image, packet.nPtr);
    }

    public int getWidth()
    {
        jniGuard();

        // The value is read from the native context each time and is not cached in Java.
        return nGetI(nPtr, 3);
    }

    public int getHeight()
    {
        jniGuard();

        return nGetI(nPtr, 4);
    }
}
