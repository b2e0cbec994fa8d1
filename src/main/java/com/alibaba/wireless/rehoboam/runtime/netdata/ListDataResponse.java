package com.alibaba.wireless.rehoboam.runtime.netdata;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of mtop.alibaba.cbu.rehoboam.getprotocol; its data is the protocol JSON text (result
 * lists and extInfo).
 */
public class ListDataResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
