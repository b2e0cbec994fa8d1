/*
 * Response wrapper whose getData override returns the public DelSecKillData field with a narrowed
 * type.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class DelSecKillResponse extends BaseOutDo {
    public DelSecKillData data;

    @Override
    public DelSecKillData getData() {
        return data;
    }
}
