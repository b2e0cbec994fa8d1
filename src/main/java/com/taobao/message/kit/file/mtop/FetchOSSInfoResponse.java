package com.taobao.message.kit.file.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of an upload step: the second item of its data list is the step's result as JSON text.
 */
public class FetchOSSInfoResponse extends BaseOutDo {

    private FetchOSSInfoResponseData data;

    @Override
    public FetchOSSInfoResponseData getData() {
        return data;
    }

    public void setData(FetchOSSInfoResponseData data) {
        this.data = data;
    }
}
