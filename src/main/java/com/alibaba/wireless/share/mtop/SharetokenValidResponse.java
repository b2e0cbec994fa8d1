/*
 * Keeps the token check's answer as an untyped fastjson JSONObject for callers to read.
 */
package com.alibaba.wireless.share.mtop;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

public class SharetokenValidResponse extends BaseOutDo {
    public JSONObject data;

    @Override
    public JSONObject getData() {
        return data;
    }
}
