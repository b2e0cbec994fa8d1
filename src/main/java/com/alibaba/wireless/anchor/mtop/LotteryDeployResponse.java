/*
 * Models a lottery deploy response whose private payload gives an id, a success flag and an error
 * message.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class LotteryDeployResponse extends BaseOutDo {
    private LotteryDeployData data;

    @Override
    public LotteryDeployData getData() {
        return data;
    }

    public void setData(LotteryDeployData data) {
        this.data = data;
    }

    public class LotteryDeployData {
        public String id;
        public boolean success;
        public String errorMsg;
    }
}
