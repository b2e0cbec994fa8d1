/*
 * Keeps the template options as an untyped fastjson JSONObject for callers to read.
 */
package com.alibaba.wireless.share.mtop;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

public class OfferTemplateOptionResponse extends BaseOutDo {
    public JSONObject data;

    @Override
    public JSONObject getData() {
        return data;
    }
}
