package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

/**
 * Data of HireInfoResponse, holding the hire result.
 */
public class HireInfoData implements Serializable {
    private HireResult data;

    public HireResult getData() {
        return data;
    }

    public void setData(HireResult data) {
        this.data = data;
    }
}
