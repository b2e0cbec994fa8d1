// Stand-in for the live speech-recognition engine (com.taobao.android.audio), a native library:
// it is set up from an existing model file, opens on start and takes speech data, but recognises
// no text.
package com.taobao.android.audio;

import java.io.File;

public class TaoAudioLiveAsr {

    private TaoAudioLiveAsrCallback mCallback;
    private boolean mReady;
    private boolean mStarted;
    private int mCallInterval;
    private long mPushedBytes;

    public void setOnAsrCallback(TaoAudioLiveAsrCallback callback) {
        mCallback = callback;
    }

    /**
     * 0 when the model file exists, -1 otherwise.
     */
    public int init(int sceneId, String modelPath, String workDir) {
        mReady = modelPath != null && new File(modelPath).exists();
        return mReady ? 0 : -1;
    }

    public void setCallInterval(int callInterval) {
        mCallInterval = callInterval;
    }

    public void start() {
        mStarted = mReady;
        if (mCallback != null) {
            mCallback.open_callback(mStarted ? 0 : -1);
        }
    }

    /**
     * Takes the speech data while started; each push is answered with a heartbeat.
     */
    public void pushSpeechData(byte[] data, int dataLen, int bitsPerSample, int channels, int sampleRate) {
        if (!mStarted || data == null) {
            return;
        }
        mPushedBytes += Math.min(dataLen, data.length);
        if (mCallback != null) {
            mCallback.heartbeat_callback((int) (mPushedBytes / Math.max(1, sampleRate)));
        }
    }

    public void stop() {
        mStarted = false;
    }

    public void release() {
        mReady = false;
        mCallback = null;
    }
}
