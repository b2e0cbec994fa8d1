package com.alibaba.wireless.anchor.view.pulishoffer.yunfei;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * MTOP response wrapper whose data is the freight templates.
 */
public class YunfeiResponse extends BaseOutDo {

    private YunfeiData data;

    public void setData(YunfeiData data) {
        this.data = data;
    }

    @Override
    public YunfeiData getData() {
        return data;
    }
}
