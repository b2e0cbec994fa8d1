/*
 * Typed MTOP response carrying a list of WinningRecordBean entries, reached as getData().result.
 * The one data field is shared by setData and getData and stays null until set.
 */
package com.alibaba.wireless.anchor.mtop.my;

import com.alibaba.wireless.anchor.my.WinningRecordBean;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * @description 我的-中奖记录
 */

public class LotteryRecordsResponse extends BaseOutDo {

    public LotteryRecordsData data;

    @Override
    public LotteryRecordsData getData() {
        return data;
    }

    public void setData(LotteryRecordsData data) {
        this.data = data;
    }

    public static class LotteryRecordsData implements IMTOPDataObject {

        /**
         * null, not empty, when never assigned.
         */
        public List<WinningRecordBean> result;

    }
}
