// Stand-in for the NLS speech SDK: records 16 kHz 16-bit mono PCM from the microphone
// (android.media.AudioRecord) on its own thread and hands it on in 20 ms pieces with its volume
// (0 to 100); with no recognition service the result on stop is an empty text.
package com.alibaba.idst.nls.nlsclientsdk.requests.recognizer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class SpeechRecognizerWithRecorder {

    private static final int SAMPLE_RATE = 16000;
    private static final int PIECE_BYTES = SAMPLE_RATE / 50 * 2;

    private final String token;
    private final SpeechRecognizerWithRecorderCallback callback;
    private String appKey;
    private volatile boolean recording;
    private Thread thread;

    public SpeechRecognizerWithRecorder(String token, SpeechRecognizerWithRecorderCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void enableIntermediateResult(boolean enable) {
        // Only final results exist without a recognition service.
    }

    public void enablePunctuation(boolean enable) {
        // Only final results exist without a recognition service.
    }

    public void enableVoiceDetection(boolean enable) {
        // Recording runs until stop in any case.
    }

    public synchronized void start() {
        if (token == null || token.isEmpty() || appKey == null) {
            callback.onTaskFailed("no token or app key", -1);
            return;
        }
        int bufferSize = Math.max(PIECE_BYTES * 4, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            callback.onTaskFailed("recorder: " + e.getMessage(), -1);
            return;
        }
        recording = true;
        callback.onRecognizedStarted();
        thread = new Thread(() -> {
            while (recording) {
                byte[] piece = new byte[PIECE_BYTES];
                int read = 0;
                while (recording && read < PIECE_BYTES) {
                    int n = audioRecord.read(piece, read, PIECE_BYTES - read);
                    if (n <= 0) {
                        break;
                    }
                    read += n;
                }
                if (read < PIECE_BYTES) {
                    break;
                }
                callback.onVoiceData(piece, read);
                callback.onVoiceVolume(volume(piece));
            }
            audioRecord.stop();
            audioRecord.release();
        }, "nls-recorder");
        thread.start();
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        callback.onRecognizedCompleted("{\"payload\":{\"result\":\"\"}}", 0);
        callback.onChannelClosed("", 0);
    }

    /** The piece's peak as a share (0 to 100) of full scale. */
    private static int volume(byte[] pcm) {
        int peak = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        return Math.min(100, peak * 100 / Short.MAX_VALUE);
    }
}
