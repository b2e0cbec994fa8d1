/*
 * Each start names a new file from the prefix and the start time, hands it to the AudioRecorder,
 * and relays that recorder's callbacks to the listener through a main-thread handler. A ticker on
 * the same handler reads the loudness until recording drops, and each recording's own cancel flag
 * is checked before its finish is reported.
 */
package com.taobao.message.uikit.media.audio.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.taobao.message.kit.util.Env;
import com.taobao.message.uibiz.audiorecorder.AudioRecorder;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;
import com.taobao.message.uikit.media.audio.IAudioRecorder;
import com.taobao.message.uikit.media.audio.OnVoiceChangedListener;

import java.io.File;

/**
 * Records voice messages with the system's recorder (AudioRecorder) into the app's cache folder
 * of that name, reporting the loudness every 100 ms while it records. A cancelled recording is
 * deleted and not reported.
 */
public class SystemRecorder implements IAudioRecorder {

    private static final long LEVEL_INTERVAL = 100;

    private final String filePrefix;
    private final String folder;
    private final AudioRecorder recorder = new AudioRecorder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVoiceChangedListener listener;
    private boolean recording;
    /**
     * A fresh one-element array replaces this on each start, so cancel marks only the latest
     * recording; starting non-null lets cancel run before any start.
     */
    private boolean[] cancelledFlag = new boolean[1];
    private long startTime;

    /**
     * Reposts itself every LEVEL_INTERVAL while recording is true and a listener is set; once
     * either fails it stops until start posts it again.
     */
    private final Runnable levelTicker = new Runnable() {
        @Override
        public void run() {
            if (recording && listener != null) {
                listener.onVoiceChanged(recorder.getAmpRate(), SystemClock.elapsedRealtime() - startTime);
                handler.postDelayed(this, LEVEL_INTERVAL);
            }
        }
    };

    public SystemRecorder(String filePrefix, String folder) {
        this.filePrefix = filePrefix;
        this.folder = folder;
    }

    /**
     * Ready when nothing is being recorded and the app may use the microphone.
     */
    @Override
    public boolean isReady() {
        return !recording && ContextCompat.checkSelfPermission(Env.getApplication(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void start() {
        File dir = new File(Env.getApplication().getCacheDir(), folder);
        // A folder that can't be made refuses the start before recording is set.
        if (!dir.exists() && !dir.mkdirs()) {
            if (listener != null) {
                listener.onRecordStartError();
            }
            return;
        }
        AudioInfo info = new AudioInfo();
        // For prefix "v_" and a clock of 12345 ms the file is v_12345.amr.
        info.localFile = new File(dir, filePrefix + System.currentTimeMillis() + ".amr");
        recording = true;
        // The callback below captures this array, not the field, so a finish delivered after a
        // later start still checks its own recording's flag.
        final boolean[] thisCancelled = new boolean[1];
        cancelledFlag = thisCancelled;
        startTime = SystemClock.elapsedRealtime();
        recorder.startRecord(info, new AudioRecordCallback() {
            @Override
            public void onSuccess(AudioInfo audioInfo) {
                // The flag is read when the posted task runs, so a cancel made before that still
                // deletes the file.
                handler.post(() -> {
                    if (thisCancelled[0]) {
                        audioInfo.localFile.delete();
                    } else if (listener != null) {
                        listener.onRecordFinish(audioInfo);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // Cleared at once so the ticker stops on its next run and, if the error arrives
                // during startRecord, the ready report below is skipped.
                recording = false;
                handler.post(() -> {
                    if (listener != null) {
                        listener.onRecordStartError();
                    }
                });
            }

            @Override
            public void onRecognizingResult(String result) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onRecognizingResult(result);
                    }
                });
            }

            @Override
            public void onRecordTimeShort() {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onRecordTimeShort();
                    }
                });
            }
        });
        if (recording && listener != null) {
            listener.onRecordStartReady();
            // Removing any queued ticker first keeps a single ticker running when start is called
            // again.
            handler.removeCallbacks(levelTicker);
            handler.postDelayed(levelTicker, LEVEL_INTERVAL);
        }
    }

    @Override
    public void stop() {
        // Only a running recording is stopped, so repeated stop calls reach the recorder once.
        if (recording) {
            recording = false;
            recorder.stop();
        }
    }

    @Override
    public void cancel() {
        // Set before stop so the finish that stop triggers is dropped; a cancel after stop but
        // before the finish is delivered still drops it.
        cancelledFlag[0] = true;
        stop();
    }

    @Override
    public void setOnVoiceChangedListener(OnVoiceChangedListener listener) {
        this.listener = listener;
    }
}
