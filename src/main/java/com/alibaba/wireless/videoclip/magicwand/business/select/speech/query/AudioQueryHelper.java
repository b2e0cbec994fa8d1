/*
 * Keeps one SpeechResultQueryBusiness per IdentifyBean while its speech result query is in flight,
 * keyed by the bean's hashCode in a SparseArray. requestIdentifyInfo starts a query with this
 * helper as its callback and records it. The success and failure callbacks drop the entry and then
 * pass the result on to the listener given at construction. isContain reports whether a bean's
 * query is still recorded, and cancel calls cancel on every recorded query.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.query;

import android.util.SparseArray;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean.IdentifyBean;
import com.alibaba.wireless.videoclip.magicwand.common.network.speechresult.SpeechResultQueryBusiness;

public class AudioQueryHelper implements SpeechResultQueryBusiness.SpeechIdentifyResultListener {
    private final SpeechResultQueryBusiness.SpeechIdentifyResultListener mListener;
    /**
     * Keys are IdentifyBean.hashCode() values, so a second bean with the same hash replaces the
     * earlier entry on put.
     */
    private final SparseArray<SpeechResultQueryBusiness> mRequestMap
            = new SparseArray<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AudioQueryHelper(SpeechResultQueryBusiness.SpeechIdentifyResultListener listener) {
        mListener = listener;
    }

    public void requestIdentifyInfo(IdentifyBean identifyBean) {
        SpeechResultQueryBusiness speechResultQueryBusiness
                = new SpeechResultQueryBusiness(this);
        speechResultQueryBusiness.request(identifyBean);

        mRequestMap.put(identifyBean.hashCode(), speechResultQueryBusiness);
    }

    public void cancel() {
        // Cancels each recorded query, but entries stay in mRequestMap until a success or failure
        // callback removes them.
        for (int i = 0; i < mRequestMap.size(); i++) {
            SpeechResultQueryBusiness resultQueryBusiness = mRequestMap.valueAt(i);
            resultQueryBusiness.cancel();
        }
    }

    /**
     * True from requestIdentifyInfo until that bean's success or failure callback arrives.
     */
    public boolean isContain(IdentifyBean identifyBean) {
        return mRequestMap.indexOfKey(identifyBean.hashCode()) >= 0;
    }

    @Override
    public void onIdentifySuccess(IdentifyBean identifyBean, String data) {
        // The entry is removed before forwarding, so isContain already returns false when the
        // outer listener runs.
        mRequestMap.remove(identifyBean.hashCode());

        mListener.onIdentifySuccess(identifyBean, data);
    }

    @Override
    public void onIdentifyFail(IdentifyBean identifyBean, String errCode, String errMsg) {
        mRequestMap.remove(identifyBean.hashCode());

        mListener.onIdentifyFail(identifyBean, errCode, errMsg);
    }
}
