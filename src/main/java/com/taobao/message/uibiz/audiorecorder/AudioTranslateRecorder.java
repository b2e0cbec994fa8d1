/*
 * Records speech, streams it to an online recognizer and, at the same time, turns the captured PCM
 * into an AMR file. init must complete first: it gets a token and builds the speech client,
 * fetching the token once more if the first one comes back empty. startRecord then starts
 * recognition with the device recorder. Raw voice data is gathered into fixed-size chunks and
 * handed to a ResampleToAmrTask on a shared single-thread executor, while partial and final
 * recognized text go both to the caller and to the task. When recognition completes, the last
 * chunk and finish are queued, and the task's result comes back through innerCallback, which fills
 * the caller's AudioInfo.
 */
package com.taobao.message.uibiz.audiorecorder;

import android.os.HandlerThread;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.nlsclientsdk.requests.NlsSpeechClient;
import com.alibaba.idst.nls.nlsclientsdk.requests.recognizer.SpeechRecognizerWithRecorder;
import com.alibaba.idst.nls.nlsclientsdk.requests.recognizer.SpeechRecognizerWithRecorderCallback;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.apmmonitor.business.base.thread.CMHandlerThread;
import com.taobao.message.kit.apmmonitor.business.base.thread.CMThread;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.uibiz.audiorecorder.auth.NewNlsToken;
import com.taobao.message.uibiz.audiorecorder.media.ResampleToAmrTask;
import com.taobao.message.uikit.media.audio.AudioEncodeType;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;
import com.taobao.message.uikit.media.audio.ChattingRecorder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class AudioTranslateRecorder implements ChattingRecorder {

    private static final String TAG = "AudioTranslateRecorder";

    private AudioRecordCallback callback;

    /**
     * Shared by every instance. With one thread it runs chunk conversions and the final finish
     * call one at a time, in the order they were queued, which keeps the AMR output in sequence.
     */
    private static ScheduledExecutorService threadExecutor = new ScheduledThreadPoolExecutor(1,
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    return new CMThread(runnable, "recorderThread", "message");
                }
            });

    /**
     * Set only in init once a non-empty token arrives; startRecord does nothing while it is null.
     */
    private NlsSpeechClient mClient;

    private SpeechRecognizerWithRecorder mRecognizer;
    private ResampleToAmrTask mResampleToAmrTask;

    /**
     * Bytes added to mByteBuffer since the last downSample; it follows the buffer position and
     * decides when a full chunk is ready.
     */
    private int sumRead = 0;
    // PCM bytes collected before each resample chunk
    private final static int UNIT = 20480;
    /**
     * Capacity equals UNIT, so a full buffer is exactly one chunk; onVoiceData never puts more
     * than remaining(), so the buffer never overflows.
     */
    private ByteBuffer mByteBuffer = ByteBuffer.allocate(UNIT);

    private int mVolume;


    //  default false
    private boolean isRecording = false;
    /**
     * Allows one extra token fetch. It is never reset in this class, so only the first init on an
     * instance can retry.
     */
    private boolean hasRetry = false;

    private HandlerThread thread;
    private AudioInfo audioInfo;

    private String mText;

    private AudioRecordCallback innerCallback;

    public AudioTranslateRecorder() {
    }

    /**
     * Returns an Observable that emits true when the client is ready and false when both token
     * attempts gave an empty token; nothing is fetched until it is subscribed.
     */
    public Observable<Boolean> init() {
        // Gets the finished AMR from the resample task and copies its file, play time and text
        // into the AudioInfo passed to startRecord. It then quits the HandlerThread and reports to
        // the caller. Errors from the task are forwarded the same way.
        innerCallback = new AudioRecordCallback() {
            @Override
            public void onSuccess(AudioInfo audioInfo) {
                // Writes into the AudioInfo given to startRecord, so the caller's own object
                // receives the file, play time and text.
                AudioTranslateRecorder.this.audioInfo.localFile = audioInfo.localFile;
                AudioTranslateRecorder.this.audioInfo.playTime = audioInfo.playTime;
                AudioTranslateRecorder.this.audioInfo.audioText = audioInfo.audioText;
                thread.quitSafely();
                if (callback != null) {
                    ConfigManager.getInstance().getMonitorAdapter().commitSuccess("imMsgSendMedia", "record", "");
                    callback.onSuccess(AudioTranslateRecorder.this.audioInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                thread.quitSafely();
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onRecognizingResult(String result) {
            }

            @Override
            public void onRecordTimeShort() {
                thread.quitSafely();
                if (callback != null) {
                    callback.onRecordTimeShort();
                }
            }
        };
        return NewNlsToken.getToken().map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String token) throws Exception {
                        // getToken emits an empty string instead of an error on failure, so
                        // emptiness is the only failure signal here.
                        if (!TextUtils.isEmpty(token)) {
                            mClient = new NlsSpeechClient(token);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // Only the first failure triggers a second fetch; a success, or a failure
                        // after the retry, is passed on unchanged.
                        if (!hasRetry && !aBoolean) {
                            hasRetry = true;
                            return NewNlsToken.getToken().map(new Function<String, Boolean>() {
                                @Override
                                public Boolean apply(String token) throws Exception {
                                    if (!TextUtils.isEmpty(token)) {
                                        mClient = new NlsSpeechClient(token);
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                        return Observable.just(aBoolean);
                    }
                });
    }


    @Override
    public void startRecord(final AudioInfo audioInfo, final AudioRecordCallback callback) {
        // init has not produced a client yet. No callback fires in this case, so the caller is
        // told nothing.
        if (mClient == null) {
            MessageLog.e(TAG, "mClient not ready");
            return;
        }
        isRecording = true;
        // A new HandlerThread is created for each recording; it is quit on success, on a short
        // recording and on failure.
        thread = new CMHandlerThread("Resample");
        thread.start();
        this.audioInfo = audioInfo;
        this.callback = callback;

        mResampleToAmrTask = new ResampleToAmrTask();
        // The task writes to the caller's file path and reports through innerCallback, which init
        // sets; a non-null mClient means init ran, so innerCallback is set too.
        mResampleToAmrTask.init(innerCallback, audioInfo.localFile.getAbsolutePath());
        mText = "";
        mRecognizer = mClient.createRecognizerWithRecorder(new SpeechRecognizerWithRecorderCallback() {
            @Override
            public void onTaskFailed(String reason, int statuscode) {
                AppMonitor.Counter.commit("msgAudio", "msgAudioSDK", reason, statuscode);
                MessageLog.e(TAG, "onTaskFailed;" + reason + ";" + statuscode);
                thread.quitSafely();
                if (callback != null) {
                    callback.onError(statuscode, reason);
                }
            }

            @Override
            public void onRecognizedStarted() {
                MessageLog.e(TAG, "onRecognizedStarted;");
                // Marks the start time on the task; setFinishRecording marks the end when
                // recognition completes.
                mResampleToAmrTask.setStartRecording(System.currentTimeMillis());
            }

            @Override
            public void onRecognizedCompleted(String result, int statuscode) {
                MessageLog.e(TAG, "onRecognizedCompleted;" + result + ";" + statuscode);
                if (callback != null) {
                    try {
                        // Recognizer results are JSON with the text at payload.result. A parse
                        // failure or a missing field is only logged, and that text is skipped.
                        String temp = JSON.parseObject(result).getJSONObject("payload").getString("result");
                        if (!TextUtils.isEmpty(temp)) {
                            callback.onRecognizingResult(temp);
                            // The task keeps the latest text so the final AudioInfo carries it.
                            mResampleToAmrTask.setText(temp);
                        }
                    } catch (Exception e) {
                        MessageLog.e(TAG, Log.getStackTraceString(e));
                    }
                }
                mResampleToAmrTask.setFinishRecording(System.currentTimeMillis());
                mResampleToAmrTask.setRecognizeResultReturned(true);
                // Flushes the partial chunk still in the buffer as the last one; when sumRead is 0
                // nothing is left and finish alone ends the file.
                if (sumRead > 0) {
                    downSample(mResampleToAmrTask.isFistChunk(), true);
                    mResampleToAmrTask.setFistChunk(false);
                }
                // Queued behind every doTransfer already submitted, so the single executor thread
                // calls finish only after all chunks are converted.
                threadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mResampleToAmrTask.finish();
                    }
                });
            }

            @Override
            public void onRecognizedResultChanged(String result, int statuscode) {
                MessageLog.e(TAG, "onRecognizedResultChanged;" + result + ";" + statuscode);
                if (callback != null) {
                    try {
                        String temp = JSON.parseObject(result).getJSONObject("payload").getString("result");
                        if (!TextUtils.isEmpty(temp)) {
                            callback.onRecognizingResult(temp);
                            mResampleToAmrTask.setText(temp);
                        }
                    } catch (Exception e) {
                        MessageLog.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }

            @Override
            public void onChannelClosed(String response, int statusCode) {
                MessageLog.e(TAG, "onChannelClosed;" + response + ";" + statusCode);
            }

            @Override
            public void onVoiceData(byte[] bytes, int size) {
                MessageLog.e(TAG, "[demo]  callback onByteVoiceData ");
                if (bytes != null) {
                    int offset = 0;
                    // Copies in pieces no larger than the free space. Example: with 19200 bytes
                    // buffered and 3200 arriving, 1280 fill the buffer to 20480, that chunk is
                    // sent and cleared, and the next pass stores the other 1920.
                    while (offset < bytes.length) {
                        int n = Math.min(mByteBuffer.remaining(), bytes.length - offset);
                        mByteBuffer.put(bytes, offset, n);
                        sumRead += n;
                        offset += n;
                        if (sumRead >= UNIT) {
                            // Chunks sent during recording use the task's own last-chunk flag;
                            // only the flush after recognition completes forces true.
                            downSample(mResampleToAmrTask.isFistChunk(), mResampleToAmrTask.isLastChunk());
                            mResampleToAmrTask.setFistChunk(false);
                        }
                    }
                }
            }

            @Override
            public void onVoiceVolume(int volume) {
                MessageLog.e(TAG, "onVoiceVolume;" + volume);
                // Latest level, returned by getAmpRate.
                mVolume = volume;
            }
        });
        // 设置AppKey
        mRecognizer.setAppKey("YOUR_APP_KEY");
        // 设置是否返回中间识别结果
        mRecognizer.enableIntermediateResult(true);

        // 设置是否在后处理中添加标点
        mRecognizer.enablePunctuation(true);

        // 设置是否启用语音检测
        mRecognizer.enableVoiceDetection(false);
        // 启动识别
        mRecognizer.start();
    }

    @Override
    public void stop() {
        // Stops the recognizer and then the resample task; errors from either are logged and not
        // passed to the callback. Before the first startRecord, mRecognizer is null and nothing
        // happens.
        isRecording = false;
        if (mRecognizer != null) {
            try {
                mRecognizer.stop();
                mResampleToAmrTask.stop();
            } catch (Throwable throwable) {
                MessageLog.e(TAG, Log.getStackTraceString(throwable));
            }
        }
    }


    /**
     * 下采样
     */
    private void downSample(final boolean isFist, final boolean isLast) {
        // Reset first so the counter matches the emptied buffer.
        sumRead = 0;
        // position is how many bytes were put. clear moves position back to 0 so get reads from
        // the start, and the second clear readies the buffer for new data.
        final int datanum = mByteBuffer.position();
        // A fresh array for each chunk, so the queued task keeps its own bytes while the buffer is
        // reused.
        final byte[] s16KPcmChunkBytes = new byte[datanum];
        ((Buffer) mByteBuffer).clear();
        mByteBuffer.get(s16KPcmChunkBytes, 0, datanum);
        MessageLog.e(TAG, "bufferCapacity = " + mByteBuffer.capacity() + ", s16KPcmChunkBytes = " + datanum);
        ((Buffer) mByteBuffer).clear();
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mResampleToAmrTask.doTransfer(isFist, isLast, s16KPcmChunkBytes);
            }
        });
    }

    @Override
    public int getAmpRate() {
        return mVolume;
    }

    @Override
    public List<Integer> getSoundWave() {
        // No wave data is kept; callers get null.
        return null;
    }


    @Override
    public AudioEncodeType getAudioEncodeType() {
        // Fixed to AMR for every recording.
        return AudioEncodeType.AMR;
    }

}
