/*
 * Carries a single shared detail ResultModel as the response payload.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;

public class AliLiveEndData {

    public AliLiveDetailData.ResultModel resultModel;

}
