package com.alibaba.wireless.sharelibrary.video;

/** Told how an upload of IVideo.uploadVideoNew ended. */
public interface VideoUploadCallbackNew {

    void onSuccess(UploadVideoInfo videoInfo);

    void onFail(int code, String message);
}
