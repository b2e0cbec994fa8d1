/*
 * Typed holder for a token reply's data; the listener in NewNlsToken reads the raw data JSON from
 * MtopResponse instead.
 */
package com.taobao.message.uibiz.audiorecorder.auth;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoWirelessAmp2ImNlsTokenGetResponse extends BaseOutDo {

    private MtopTaobaoWirelessAmp2ImNlsTokenGetResponseData data;
    @Override
    public MtopTaobaoWirelessAmp2ImNlsTokenGetResponseData getData() {
        return data;
    }

    public void setData(MtopTaobaoWirelessAmp2ImNlsTokenGetResponseData data) {
        this.data = data;
    }
}
