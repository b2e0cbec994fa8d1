package com.alibaba.wireless.anchor.mtop.detail;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;

/**
 * Send payload holding a result model or an error message; the no-argument constructor leaves both
 * null.
 */
public class AliLiveSendData {
    public AliLiveDetailData.ResultModel resultModel;
    public String errorMsg;

    public AliLiveSendData(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public AliLiveSendData() {

    }
}
