/*
 * Upload payload for algorithm results, built on BaseRequestModel from an Android Context. One
 * record carries a dataId, the result list and extras as strings, an algoCode, an encry flag and a
 * timestamp. ContentRiskUploadRequest turns it into its JSON body.
 */
package com.alibaba.security.lrc.manager.upload;

import android.content.Context;

import com.alibaba.security.client.smart.core.model.BaseRequestModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * 上传数据
 */
public class ContentRiskUploadData extends BaseRequestModel {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    // 每条文案生命周期唯一
    public String dataId;
    // 上传结果集合
    public String algoResultList;
    // 具体参数
    public String extras;
    // 业务码
    public String algoCode;

    /**
     * encry is false unless setEncry(true) is called.
     */
    public boolean encry;

    public long ts;

    public String getAlgoCode() {
        return algoCode;
    }

    public String getAlgoResultList() {
        return algoResultList;
    }

    public String getDataId() {
        return dataId;
    }

    public String getExtras() {
        return extras;
    }

    public long getTs() {
        return ts;
    }

    public boolean isEncry() {
        return encry;
    }

    public void setAlgoCode(String algoCode) {
        this.algoCode = algoCode;
    }

    /**
     * algoResultList is a single String, not a collection, so any list must already be encoded
     * into it by the caller.
     */
    public void setAlgoResultList(String algoResultList) {
        this.algoResultList = algoResultList;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setEncry(boolean encry) {
        this.encry = encry;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Every field starts unset; only the base class receives the context.
     */
    public ContentRiskUploadData(Context context) {
        super(context);
    }


}
