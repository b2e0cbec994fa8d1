/*
 * Typed response whose getData returns the pop layer decision without a cast.
 */
package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShowPoplayerResponse extends BaseOutDo {
    public ShowPoplayerResponseData data;

    @Override
    public ShowPoplayerResponseData getData() {
        return data;
    }
}
