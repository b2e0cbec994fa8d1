/*
 * Records microphone audio as AMR narrowband into the AudioInfo's local file through MediaRecorder
 * and reports through AudioRecordCallback. startRecord and stop are synchronized and paired by the
 * isStarted flag: a start while started is ignored, and a stop without a start does nothing. stop
 * fills in playTime and calls onSuccess; setup or start failures release the recorder, clear the
 * flag and call onError with code -1. getAmpRate reads the level under the separate lock object,
 * not the instance monitor.
 */
package com.taobao.message.uibiz.audiorecorder;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uikit.media.audio.AudioEncodeType;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;
import com.taobao.message.uikit.media.audio.AudioUtil;
import com.taobao.message.uikit.media.audio.ChattingRecorder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecorder implements ChattingRecorder {
    private final static String TAG = "AudioRecorder";
    private MediaRecorder mRecorder;
    private AudioInfo audioInfo;
    /**
     * True only after MediaRecorder.start succeeded; getAmpRate returns 0 while it is false.
     */
    protected boolean isRecording;
    private long startRecordTime;
    private AudioRecordCallback callback;
    private AtomicBoolean isStarted = new AtomicBoolean(false);

    /**
     * Guards creating and clearing mRecorder against getAmpRate, which does not take the instance
     * monitor.
     */
    private final Object lock = new Object();

    @Override
    public synchronized void startRecord(final AudioInfo audioInfo, final AudioRecordCallback cb) {
        if (isStarted.get()) {
            return;
        }
        // Set before validation so a second start is rejected; every failure path below clears it
        // again.
        isStarted.set(true);
        this.audioInfo = audioInfo;
        this.callback = cb;
        startRecordTime = SystemClock.elapsedRealtime();
        // A missing AudioInfo or file is only logged; the callback gets neither onError nor
        // onSuccess.
        if (audioInfo == null || audioInfo.localFile == null) {
            MessageLog.e(TAG, "audioInfo == null || audioInfo.localFile == null");
            isStarted.set(false);
            return;
        }
        try {
            synchronized (lock) {
                if (mRecorder == null) {
                    mRecorder = new MediaRecorder();
                }
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setAudioSamplingRate(8000);
            mRecorder.setAudioEncodingBitRate(67000);
            mRecorder.setOutputFile(audioInfo.localFile.getAbsolutePath());
            mRecorder.prepare();
        } catch (IllegalStateException e) {
            try {
                if (mRecorder != null) {
                    mRecorder.reset();
                    mRecorder.release();
                    mRecorder = null;
                }
            } catch (Exception e2) {
                MessageLog.e(TAG, "exc:" + e2.getMessage());
            }
            isStarted.set(false);
            if (cb != null) cb.onError(-1, "IllegalStateException:" + e.getMessage());
            return;
        } catch (IOException e) {
            if (mRecorder != null) {
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            }
            isStarted.set(false);
            if (cb != null) cb.onError(-1, "IOException:" + e.getMessage());
            return;
        } catch (RuntimeException e) {
            try {
                if (mRecorder != null) {
                    mRecorder.reset();
                    mRecorder.release();
                }
            } catch (RuntimeException e1) {
                MessageLog.e(TAG, "1、RuntimeException e1:", e1);
            }
            mRecorder = null;
            isStarted.set(false);
            if (cb != null) cb.onError(-1, "RuntimeException:" + e.getMessage());
            return;
        }
        try {
            if (mRecorder != null) {
                mRecorder.start();
                isRecording = true;
            }
        } catch (RuntimeException e) {
            MessageLog.e(TAG, "2、RuntimeException e:", e);
            isStarted.set(false);
            try {
                if (mRecorder != null) {
                    mRecorder.reset();
                    mRecorder.release();
                }
            } catch (RuntimeException e1) {
                MessageLog.e(TAG, "2、RuntimeException e1:", e1);
            }
            mRecorder = null;
            if (cb != null) cb.onError(-1, "RuntimeException:" + e.getMessage());
        }
    }

    public AudioEncodeType getAudioEncodeType() {
        return AudioEncodeType.AMR;
    }

    @Override
    public synchronized void stop() {
        if (!isStarted.get()) {
            return;
        }
        isStarted.set(false);
        long duration = SystemClock.elapsedRealtime() - startRecordTime;
        // The long is cast to int before the division, so 4,700 ms gives playTime 4, whole seconds
        // rounded down.
        audioInfo.playTime = (int) duration / 1000;
        MediaRecorder tmpRecorder = mRecorder;
        if (tmpRecorder != null) {
            try {
                // Failures in stop and release are printed and ignored, so onSuccess is still
                // called afterwards.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            try {
                mRecorder.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            synchronized (lock) {
                mRecorder = null;
            }
        }
        isRecording = false;
        // Reports to the callback stored by the last startRecord that got past the started check.
        if (callback != null) {
            callback.onSuccess(audioInfo);
        }
    }


    public int getAmpRate() {
        synchronized (lock) {
            // Returns 0 when not recording, when the recorder is gone, or when reading the
            // amplitude throws.
            if (isRecording && (mRecorder != null)) {
                try {
                    return AudioUtil.getRate(mRecorder.getMaxAmplitude());
                } catch (Throwable e) {
                    MessageLog.e(TAG, "getAmpplitute with exception:" + e.getMessage());
                }
            }
        }
        return 0;
    }

    @Override
    public List<Integer> getSoundWave() {
        // No wave data is kept, so callers get null.
        return null;

    }
}
