package com.taobao.message.uikit.media.audio;

/**
 * Helpers for recorded audio.
 */
public class AudioUtil {

    private static final int MAX_AMPLITUDE = 32767;

    /**
     * The loudness 0 to 100 of a 16-bit peak amplitude (MediaRecorder.getMaxAmplitude), the scale
     * the speech recognizer reports its volume on.
     */
    public static int getRate(int maxAmplitude) {
        int amplitude = Math.max(0, Math.min(maxAmplitude, MAX_AMPLITUDE));
        return amplitude * 100 / MAX_AMPLITUDE;
    }
}
