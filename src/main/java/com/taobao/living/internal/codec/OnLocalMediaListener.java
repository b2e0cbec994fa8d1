package com.taobao.living.internal.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Events of a local media file being played into the live stream.
 */
public interface OnLocalMediaListener {
    void onVideoFormatChange(MediaFormat videoFormat, boolean isSingleLive);

    void onAudioFormatChange(MediaFormat audioFormat);

    void onAudioDataUpdate(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

    void onVideoDataUpdate(long time);

    void onVideoFinish();

    void onAudioFinish(boolean loop);
}
