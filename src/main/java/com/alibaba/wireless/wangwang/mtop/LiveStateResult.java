package com.alibaba.wireless.wangwang.mtop;

/**
 * The live state answer's result; model holds the live state per login id.
 */
public class LiveStateResult {
    LiveStateModel model;

    public LiveStateModel getModel() {
        return model;
    }

    public void setModel(LiveStateModel model) {
        this.model = model;
    }
}
