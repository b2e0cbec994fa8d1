/*
 * Payload holding only a shared detail ResultModel, with no error field.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;

public class AliLiveSendOfferData {

    public AliLiveDetailData.ResultModel resultModel;

}
