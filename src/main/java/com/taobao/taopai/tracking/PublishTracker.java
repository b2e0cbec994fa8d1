package com.taobao.taopai.tracking;

public interface PublishTracker {
    void publishBegin();

    void publishFailed(Throwable arg0);

    void uploadVideoFailed(Throwable arg0);

    void uploadImageFailed(Throwable arg0);

    void publishSuccess(String arg0);

    void uploadImageBegin(String arg0);

    void uploadImageSuccess(String arg0, String arg1);

    void uploadVideoBegin(String arg0);

    void uploadVideoSuccess(String arg0, String arg1, String arg2);

    void publishSuccess(Object arg0);

    void uploadVideoBegin(Object arg0);

    void uploadVideoSuccess(Object arg0, String arg1, String arg2);

    void uploadImageBegin(Object arg0);

    void uploadImageSuccess(Object arg0, String arg1);
}
