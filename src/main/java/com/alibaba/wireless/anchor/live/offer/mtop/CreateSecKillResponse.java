/*
 * Response wrapper whose getData override narrows the base return type to the CreateSecKillData
 * payload.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class CreateSecKillResponse extends BaseOutDo {
    public CreateSecKillData data;

    @Override
    public CreateSecKillData getData() {
        return data;
    }
}
