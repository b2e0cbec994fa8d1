/*
 * Submits one uploaded resource to a remote task API and reports back the task id the server
 * returns. request stores the IdentifyBean and fills a SpeechIdentifyRequest with fixed business
 * fields plus the bean's mUploadResult. It then starts a RemoteBusiness call with this object as
 * its listener. The SDK calls back onSuccess, onError or onSystemError, and each of these ends in
 * one SpeechIdentifyListener call that carries the same bean.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SpeechIdentifyBusiness implements ISpeechRequest {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final String TAG = "Speech-Request-Identify";


    /**
     * Set by each request and read by cancel, which cancels the call and then clears this field,
     * so a second cancel does nothing.
     */
    private RemoteBusiness mRemoteBusiness;

    /**
     * Bean from the latest request; getOriginPath and every listener callback read it, so request
     * must run before either of them.
     */
    private IdentifyBean mIdentifyBean;

    private final SpeechIdentifyListener mIdentifyListener;

    public SpeechIdentifyBusiness(@NonNull SpeechIdentifyListener listener) {
        mIdentifyListener = listener;
    }

    @Override
    public String getOriginPath() {
        return mIdentifyBean.mOriginVideoPath;
    }

    public void request(IdentifyBean identifyBean) {
        mIdentifyBean = identifyBean;
        SpeechIdentifyRequest request = new SpeechIdentifyRequest();
        request.setBizLine("qinpai");
        request.setBizScene("speech");
        request.setClientVer(1);
        request.setResourceId(identifyBean.mUploadResult);

        mRemoteBusiness = RemoteBusiness.build(request);
        mRemoteBusiness.registeListener(this);
        mRemoteBusiness.startRequest(SpeechIdentifyResponse.class);
    }

    @Override
    public void cancel() {
        if (null != mRemoteBusiness) {
            mRemoteBusiness.cancelRequest();
            mRemoteBusiness = null;
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        String msg = null;
        if (null != mtopResponse) {
            msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
        } else {
            msg = "response = null";
        }

        // A missing response is reported with code "-1" and message "response = null". Otherwise
        // the message is the code and the text joined by a bar, such as "X|Y" for code X and text
        // Y.
        mIdentifyListener.onSubmitIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Success is judged only by whether a data JSON object is present; its taskId field is
        // passed on as the task result.
        if (null != mtopResponse && null != mtopResponse.getDataJsonObject()) {
            String taskId = mtopResponse.getDataJsonObject().optString("taskId");
            mIdentifyListener.onSubmitIdentifySuccess(mIdentifyBean, taskId);
        } else {
            String msg = null;
            if (null != mtopResponse) {
                msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
            } else {
                msg = "response = null";
            }
            mIdentifyListener.onSubmitIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
        }
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        String msg = null;
        if (null != mtopResponse) {
            msg = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
        } else {
            msg = "response = null";
        }

        mIdentifyListener.onSubmitIdentifyFail(mIdentifyBean, null != mtopResponse ? mtopResponse.getRetCode() : "-1", msg);
    }

    public interface SpeechIdentifyListener {

        void onSubmitIdentifySuccess(IdentifyBean identifyBean, String taskResult);

        void onSubmitIdentifyFail(IdentifyBean identifyBean, String retCode, String msg);
    }
}
