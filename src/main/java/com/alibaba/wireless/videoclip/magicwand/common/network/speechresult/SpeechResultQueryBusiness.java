/*
 * Polls a remote task for its result and saves the finished result to a local file. request keeps
 * the IdentifyBean, derives a poll delay from its duration and sends the first query. onSuccess
 * reads a status from the data JSON and then either polls again after the delay, saves the JSON,
 * or reports failure. Saving runs in a Task, and its outcome is posted back through ThreadManager
 * to SpeechIdentifyResultListener. cancel sets mIsCancel, which every callback checks before it
 * touches the listener.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechresult;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify.ISpeechRequest;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SpeechResultQueryBusiness implements ISpeechRequest {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final String TAG = "Speech-Request-Query";

    /**
     * Caps the number of polls: the first query plus up to 20 retries gives at most 21 queries
     * before a waiting status is reported as a failure.
     */
    private static final int MAX_RETRY_COUNT = 20;

    /**
     * Lower bound for the poll delay, so short media still wait at least this long between
     * queries.
     */
    private static final int MIN_STEP_TIME = 200;
    /**
     * Status 200 leads to saving the result, 201 and 202 lead to another poll, and any other value
     * leads to failure.
     */
    private static final int STATUS_SUCCESS = 200;
    private static final int STATUS_WAIT = 201;
    private static final int STATUS_PROCESSING = 202;

    private RemoteBusiness mRemoteBusiness;

    private IdentifyBean mIdentifyBean;

    private final SpeechIdentifyResultListener mIdentifyListener;

    /**
     * Counts the polls sent after the first one; request resets neither this count nor mIsCancel.
     */
    private int mRetryCount = 0;

    private boolean mIsCancel = false;

    private long mTimeStep;

    public SpeechResultQueryBusiness(@NonNull SpeechIdentifyResultListener listener) {
        mIdentifyListener = listener;
    }

    @Override
    public String getOriginPath() {
        return mIdentifyBean.mOriginVideoPath;
    }

    public void request(IdentifyBean identifyBean) {
        mIdentifyBean = identifyBean;

        // The delay is mDuration / 20 but never less than 200. For example, a duration of 10000
        // gives 500, while 2000 gives 100, which is raised to 200.
        mTimeStep = Math.max(identifyBean.mDuration / MAX_RETRY_COUNT, MIN_STEP_TIME);
        queryResult();
    }

    private void queryResult() {
        SpeechQueryRequest request = new SpeechQueryRequest();
        request.setBizLine("video_plus");
        request.setBizScene("speech");
        request.setClientVer(1);
        // Each poll builds a new request and a new RemoteBusiness, so cancel reaches only the
        // latest one.
        request.setTaskId(mIdentifyBean.mSubmitResult);

        mRemoteBusiness = RemoteBusiness.build(request);
        mRemoteBusiness.registeListener(this);
        mRemoteBusiness.startRequest(SpeechQueryResponse.class);
    }

    @Override
    public void cancel() {
        // The flag is set before the call is cancelled, so a reply already on its way is dropped
        // by the early return in each callback.
        mIsCancel = true;
        if (null != mRemoteBusiness) {
            mRemoteBusiness.cancelRequest();
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (mIsCancel) {
            return;
        }

        String msg = null;
        if (null != mtopResponse) {
            msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
        } else {
            msg = "response = null";
        }

        mIdentifyListener.onIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (mIsCancel) {
            return;
        }

        if (null != mtopResponse && null != mtopResponse.getDataJsonObject()) {
            int status = mtopResponse.getDataJsonObject().optInt("status");
            switch (status) {
                case STATUS_SUCCESS:
                    handleSuccessInfo(mtopResponse);
                    break;
                case STATUS_WAIT:
                case STATUS_PROCESSING:
                    // poll again until the result is ready or the retries run out
                    if (MAX_RETRY_COUNT > mRetryCount) {
                        mRetryCount++;
                        ThreadManager.postDelayed(2, () -> queryResult(), mTimeStep);
                        break;
                    }
                // Reached directly for unknown statuses, and by fall-through when a waiting status
                // arrives after all 20 retries. The status is sent as the code and the full data
                // JSON as the message.
                default:
                    mIdentifyListener.onIdentifyFail(mIdentifyBean, String.valueOf(status), mtopResponse.getDataJsonObject().toString());
            }
        } else {
            String msg = null;
            if (null != mtopResponse) {
                msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
            } else {
                msg = "response = null";
            }

            mIdentifyListener.onIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
        }
    }

    private void handleSuccessInfo(MtopResponse response) {
        // The JSON is turned into a string here, on the callback's thread, before the Task runs.
        final String jsonStr = response.getDataJsonObject().toString();
        Task.build(() -> {
            // The file name comes from the hash of the AAC path, so the same path always maps to
            // the same file; a negative hash gives a name that starts with a minus sign.
            String path = PathConfig.geSpeechAudioIdentifyPath(String.valueOf(mIdentifyBean.mAudioAacPath.hashCode()));
            if (FileUtil.saveToFile(path, jsonStr)) {
                // mIsCancel is checked again when the posted callback runs, so a cancel during the
                // file write still suppresses the callback.
                ThreadManager.post(2, () -> { if (!mIsCancel) { mIdentifyListener.onIdentifySuccess(mIdentifyBean, path); } });
            } else {
                ThreadManager.post(2, () -> { if (!mIsCancel) { mIdentifyListener.onIdentifyFail(mIdentifyBean, "-1", "save fail"); } });
            }
        }).start();
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        if (mIsCancel) {
            return;
        }

        String msg = null;
        if (null != mtopResponse) {
            msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
        } else {
            msg = "response = null";
        }

        mIdentifyListener.onIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
    }

    public interface SpeechIdentifyResultListener {
        void onIdentifySuccess(IdentifyBean identifyBean, String identifyPath);

        void onIdentifyFail(IdentifyBean identifyBean, String retCode, String msg);
    }
}
