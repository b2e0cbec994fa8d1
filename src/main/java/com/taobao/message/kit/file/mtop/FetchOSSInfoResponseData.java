/*
 * Holds the untyped data list of an upload step's answer; FetchOSSInfoResponse carries it as its
 * data.
 */
package com.taobao.message.kit.file.mtop;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FetchOSSInfoResponseData implements IMTOPDataObject {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
