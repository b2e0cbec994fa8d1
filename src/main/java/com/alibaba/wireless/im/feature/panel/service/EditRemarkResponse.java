/*
 * MTOP response wrapper for a remark edit; RemarkDialog checks for this type before reading its
 * data.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.BaseOutDo;

public class EditRemarkResponse extends BaseOutDo {

    private EditRemarkData data;

    @Override
    public EditRemarkData getData() {
        return data;
    }

    public void setData(EditRemarkData data) {
        this.data = data;
    }
}
