package com.alibaba.wireless.sharelibrary.video;

/** An uploaded video: its file id and the link of its cover. */
public class UploadVideoInfo {
    private String coverImgUrl;
    private String fileId;

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
