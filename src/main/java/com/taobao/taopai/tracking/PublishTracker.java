package com.taobao.taopai.tracking;

/** What publishing a video reports: its start and end, and each upload's start and end. */
public interface PublishTracker {
    void publishBegin();

    void publishFailed(Throwable error);

    void publishSuccess(String videoId);

    void uploadImageBegin(String imagePath);

    void uploadImageSuccess(String imagePath, String url);

    void uploadImageFailed(Throwable error);

    void uploadVideoBegin(String videoPath);

    void uploadVideoSuccess(String videoPath, String videoUrl, String fileId);

    void uploadVideoFailed(Throwable error);
}
