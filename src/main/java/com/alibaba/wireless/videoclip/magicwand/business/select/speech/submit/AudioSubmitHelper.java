/*
 * Keeps one SpeechIdentifyBusiness per IdentifyBean while its speech identify submission is in
 * flight, keyed by the bean's hashCode in a SparseArray. requestSubmitInfo issues the request with
 * this helper as its callback and records it. The success and failure callbacks remove the entry
 * and then forward the result to the listener given at construction. cancel cancels every recorded
 * request and empties the map.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.submit;

import android.util.SparseArray;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify.SpeechIdentifyBusiness;

public class AudioSubmitHelper implements SpeechIdentifyBusiness.SpeechIdentifyListener {
    private final SpeechIdentifyBusiness.SpeechIdentifyListener mListener;
    private final SparseArray<SpeechIdentifyBusiness> mRequestMap
            = new SparseArray<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AudioSubmitHelper(SpeechIdentifyBusiness.SpeechIdentifyListener listener) {
        mListener = listener;
    }

    public void requestSubmitInfo(IdentifyBean identifyBean) {
        SpeechIdentifyBusiness speechIdentifyBusiness
                = new SpeechIdentifyBusiness(this);
        speechIdentifyBusiness.request(identifyBean);
        mRequestMap.put(identifyBean.hashCode(), speechIdentifyBusiness);
    }

    public void cancel() {
        for (int i = 0; i < mRequestMap.size(); i++) {
            SpeechIdentifyBusiness identifyBusiness = mRequestMap.valueAt(i);
            identifyBusiness.cancel();
        }

        // Once emptied, isContainer returns false for every bean, and any late callbacks find
        // nothing to remove.
        mRequestMap.clear();
    }

    /**
     * True from requestSubmitInfo until that bean's success or failure callback arrives or cancel
     * runs.
     */
    public boolean isContainer(IdentifyBean identifyBean) {
        return mRequestMap.indexOfKey(identifyBean.hashCode()) >= 0;
    }

    @Override
    public void onSubmitIdentifySuccess(IdentifyBean identifyBean, String data) {
        // The entry is removed before forwarding, so isContainer already returns false inside the
        // outer listener.
        mRequestMap.remove(identifyBean.hashCode());

        mListener.onSubmitIdentifySuccess(identifyBean, data);
    }

    @Override
    public void onSubmitIdentifyFail(IdentifyBean identifyBean, String errCode, String errMsg) {
        mRequestMap.remove(identifyBean.hashCode());

        mListener.onSubmitIdentifyFail(identifyBean, errCode, errMsg);
    }
}
