package com.taobao.taopai.business.image.edit.entities;

import com.taobao.taopai.business.record.model.VideoInfo;

public class Elements {
    private VideoInfo fileUrl;

    public VideoInfo getFileUrl() {
        return fileUrl;
    }
}
