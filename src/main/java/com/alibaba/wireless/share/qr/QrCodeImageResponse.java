package com.alibaba.wireless.share.qr;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of a request whose data the caller reads as plain JSON.
 */
public class QrCodeImageResponse extends BaseOutDo {
    public JSONObject data;

    @Override
    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
