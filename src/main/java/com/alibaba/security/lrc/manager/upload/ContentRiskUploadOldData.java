/*
 * Plain Serializable upload record that does not extend BaseRequestModel, so it takes no
 * constructor arguments and carries its own liveNumId and timestamp instead. Its fields mirror
 * ContentRiskUploadData, except that algoResult replaces algoResultList and there is no dataId.
 */
package com.alibaba.security.lrc.manager.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 上传数据
 */
public class ContentRiskUploadOldData implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 业务码
     */
    public String algoCode;
    /**
     * 上传结果集合
     */
    public String algoResult;
    /**
     * 具体参数
     */
    public String extras;
    /**
     * 主播uid
     */
    public long liveNumId;
    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 是否加密
     */
    public boolean encry;

    public String getAlgoCode() {
        return algoCode;
    }

    public String getAlgoResult() {
        return algoResult;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * liveNumId and timestamp are primitives, so an unset value reads as 0 rather than null.
     */
    public long getLiveNumId() {
        return liveNumId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEncry() {
        return encry;
    }

    public void setAlgoCode(String algoCode) {
        this.algoCode = algoCode;
    }

    public void setAlgoResult(String algoResult) {
        this.algoResult = algoResult;
    }

    public void setEncry(boolean encry) {
        this.encry = encry;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setLiveNumId(long liveNumId) {
        this.liveNumId = liveNumId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
