/*
 * Holds the audience feed detail as this response's data; getData returns it as
 * AudienceFeedDetail, so callers need no cast, and null before setData.
 */
package com.alibaba.wireless.livecore.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the audience feed detail call (mtop.alibaba.wireless.live.audience.feedDetail).
 */
public class AudienceFeedDetailResponse extends BaseOutDo {

    private AudienceFeedDetail data;

    @Override
    public AudienceFeedDetail getData() {
        return data;
    }

    public void setData(AudienceFeedDetail data) {
        this.data = data;
    }
}
