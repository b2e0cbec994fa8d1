/*
 * Turns a stream of 16 kHz PCM chunks into one AMR file and reports the result through an
 * AudioRecordCallback. init derives every working path from the AMR path and must run before any
 * chunk arrives. Each doTransfer call writes its chunk to a scratch file and passes it through the
 * SSRC3 resampler into a second scratch file. When the resampler reports output,
 * OpusToAmrConverter adds that output to the AMR file. The first chunk resets the files and builds
 * a fresh resampler that later chunks share; the last chunk triggers finish, and the callback
 * fires at most once, carrying the text given to setText.
 */
package com.taobao.message.uibiz.audiorecorder.media;

import android.util.Log;

import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uibiz.audiorecorder.media.resample.SSRC3;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Resamples 16k PCM chunks to 8k and converts them into an AMR file.
 */
public class ResampleToAmrTask {
    private String amrPath;
    private String chunk16kPath;
    private String chunk8kPath;
    private String tempPath;
    private AudioRecordCallback mCallback;
    private long mStartRecording;
    private long mFinishRecording;
    private long mFinishTransfer;
    private boolean mIsCancel = false;
    private String mText = "";

    private boolean isFinishedTransfer = false;
    /**
     * Volatile so that a true written by another thread is seen by handleCallBack, which returns
     * early until this flag is set.
     */
    private volatile boolean mRecognizeResultReturned = false;

    private SSRC3 ssrc3;
    /**
     * Created on each first chunk and reused for every following chunk, so chunks must arrive in
     * order and start with a first chunk.
     */
    private SSRC3.Resampler resampler;
    private OpusToAmrConverter converter;

    private boolean mIsFistChunk = true;
    private boolean isLastChunk = false;

    /**
     * Guards handleCallBack so that the callback, or the deletion after a cancel, happens at most
     * once even when it is invoked repeatedly.
     */
    private boolean haveHandledCallBack = false;

    public ResampleToAmrTask() {

    }

    public boolean isFinishedTransfer() {
        return isFinishedTransfer;
    }

    public void setFinishedTransfer(boolean finishedTransfer) {
        isFinishedTransfer = finishedTransfer;
    }

    public boolean isRecognizeResultReturned() {
        return mRecognizeResultReturned;
    }

    public void setRecognizeResultReturned(boolean recognizeResultReturned) {
        mRecognizeResultReturned = recognizeResultReturned;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void init(AudioRecordCallback callback, String filePath) {
        this.amrPath = filePath;
        // Example: "rec.amr" gives "rec_f16KChunk.opus", "rec_f8kChunk.opus" and "rec_ftmp.opus";
        // replace changes every ".amr" in the path.
        this.chunk16kPath = filePath.replace(".amr", "_f16KChunk.opus");
        this.chunk8kPath = amrPath.replace(".amr", "_f8kChunk.opus");
        this.tempPath = amrPath.replace(".amr", "_ftmp.opus");
        this.mCallback = callback;
        this.ssrc3 = new SSRC3();
        this.converter = new OpusToAmrConverter();
    }

    public boolean isFistChunk() {
        return mIsFistChunk;
    }

    public void setFistChunk(boolean fistChunk) {
        mIsFistChunk = fistChunk;
    }

    public boolean isLastChunk() {
        return isLastChunk;
    }

    public void isLastChunk(boolean isLastChunk) {
        this.isLastChunk = isLastChunk;
    }

    public long getStartRecording() {
        return mStartRecording;
    }

    public void setStartRecording(long startRecording) {
        mStartRecording = startRecording;
    }

    public long getFinishRecording() {
        return mFinishRecording;
    }

    public void setFinishRecording(long finishRecording) {
        mFinishRecording = finishRecording;
    }

    public long getFinishTransfer() {
        return mFinishTransfer;
    }

    public long getRecordTime() {
        return mFinishRecording - mStartRecording;
    }

    public long getTransferTime() {
        return mFinishTransfer - mFinishRecording;
    }

    public void setFinishTransfer(long finishTransfer) {
        mFinishTransfer = finishTransfer;
    }

    public void cancel() {
        mIsCancel = true;
        // Deletes only the AMR file, and scratch files remain until finish runs. The flag makes a
        // later handleCallBack delete the file again instead of calling back.
        File f = new File(amrPath);
        if (f.exists()) {
            f.delete();
        }
    }

    public void stop() {

    }

    public void transfer16kPCMChunksToAmr(boolean isFistChunk, boolean isLastChunk, byte[] pcm16kChunkBytes) throws IOException {

        if (isFistChunk) {
            recreateFile();
            resampler = ssrc3.commonInit();
            resampler.initTargetAndDownSampleLoop();
        }

        // Opened without append, so this file holds only the current chunk, which is written
        // before doResample reads chunk16kPath.
        FileOutputStream output16kChunkFile = new FileOutputStream(chunk16kPath);
        try {
            output16kChunkFile.write(pcm16kChunkBytes);

            // Converted output is added only when doResample returns true. Both stages receive the
            // same first and last flags.
            if (ssrc3.doResample(chunk16kPath, chunk8kPath, tempPath, resampler, isLastChunk, isFistChunk)) {
                converter.transferChunkToAmr(chunk8kPath,amrPath, isLastChunk, isFistChunk);
            }
        } finally {
            output16kChunkFile.close();
        }
    }

    private void recreateFile() throws IOException {
        // Deletes the AMR file and both chunk files, then recreates them empty, so output from an
        // earlier recording cannot mix in; tempPath is not touched here.
        File f1 = new File(amrPath);
        File f2 = new File(chunk16kPath);
        File f3 = new File(chunk8kPath);
        f1.delete();//if amr exists it is deleted, then recreated below.
        f2.delete();
        f3.delete();
        f1.createNewFile();
        f2.createNewFile();
        f3.createNewFile();
    }

    public void doTransfer(boolean isFistChunk, boolean isLastChunk, byte[] pcm16kChunkBytes) {
        try {
            // On IOException finish is skipped, so a failing last chunk fires no callback. The
            // error is logged and reported to the monitor with code "-2".
            transfer16kPCMChunksToAmr(isFistChunk, isLastChunk, pcm16kChunkBytes);
            if (isLastChunk) {
                finish();
            }
        } catch (IOException e) {
            MessageLog.e("asr", Log.getStackTraceString(e));
            ConfigManager.getInstance().getMonitorAdapter()
                    .commitFail("imMsgSendMedia", "record", "", "-2", e.getMessage());
        }
    }

    public void finish() {
        // Stamps the transfer end, so getTransferTime measures from the caller-set recording end
        // to now.
        setFinishedTransfer(true);
        setFinishTransfer(System.currentTimeMillis());
        MessageLog.e("asr", "finish pcm2Amr, recordTime = " + getRecordTime() + "ms, transferTime = " + getTransferTime() + "ms");
        handleCallBack();
        File f2 = new File(chunk16kPath);
        File f3 = new File(chunk8kPath);
        f2.delete();
        f3.delete();
    }

    public void handleCallBack() {
        // Returns without marking the callback as handled while the recognition result is missing,
        // so a later call can still deliver it.
        if (haveHandledCallBack || !isRecognizeResultReturned()) {
            return;
        }
        if (!mIsCancel) {
            if (mCallback != null) {
                MessageLog.e("asr", "callback------1");
                // Example: 800 ms of recording reports a short recording, while 2500 ms builds an
                // AudioInfo with playTime 2, because the long is cast to int before the integer
                // division truncates.
                if (getRecordTime() < 1000L) {
                    mCallback.onRecordTimeShort();
                } else {
                    AudioInfo audioInfo = new AudioInfo();
                    audioInfo.localFile = new File(amrPath);
                    audioInfo.audioText = mText;
                    audioInfo.playTime = (int) getRecordTime()/1000;
                    mCallback.onSuccess(audioInfo);
                }
            }
        } else {
            try {
                File file = new File(amrPath);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        haveHandledCallBack = true;
    }
}
