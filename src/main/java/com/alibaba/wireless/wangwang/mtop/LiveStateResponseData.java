/*
 * Payload wrapper holding one LiveStateResult, null until set.
 */
package com.alibaba.wireless.wangwang.mtop;

public class LiveStateResponseData {
    LiveStateResult result;

    public LiveStateResult getResult() {
        return result;
    }

    public void setResult(LiveStateResult result) {
        this.result = result;
    }
}
