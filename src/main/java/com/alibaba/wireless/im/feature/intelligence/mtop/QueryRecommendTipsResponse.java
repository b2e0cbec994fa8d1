/*
 * MTOP response wrapper whose data field holds the recommend-tips payload; RecommendReplyFeature
 * casts NetResult data to this type.
 */
package com.alibaba.wireless.im.feature.intelligence.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryRecommendTipsResponse extends BaseOutDo {
    private QueryRecommendTipsResponseData data;

    @Override
    public QueryRecommendTipsResponseData getData() {
        return data;
    }

    public void setData(QueryRecommendTipsResponseData data) {
        this.data = data;
    }
}
