/*
 * Reply type that RequestService.queryCalender asks NetService to parse; the body lands in data
 * and getData returns it.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class CalenderInfoResponse extends BaseOutDo implements Serializable {
    public CalenderInfoData data;

    public void setData(CalenderInfoData data) {
        this.data = data;
    }

    @Override
    public CalenderInfoData getData() {
        return this.data;
    }
}
