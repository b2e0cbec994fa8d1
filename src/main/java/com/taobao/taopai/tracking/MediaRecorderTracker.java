package com.taobao.taopai.tracking;

public interface MediaRecorderTracker {
    void startRecord();

    void stopRecord();

    void onError(Throwable arg0);
}
