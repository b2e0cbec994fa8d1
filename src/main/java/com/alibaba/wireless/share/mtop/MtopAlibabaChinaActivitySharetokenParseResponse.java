/*
 * Response whose data is the parsed-token object; getData returns it typed, so callers need no
 * cast.
 */
package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlibabaChinaActivitySharetokenParseResponse extends BaseOutDo {
    public MtopAlibabaChinaActivitySharetokenParseResponseData data;

    @Override
    public MtopAlibabaChinaActivitySharetokenParseResponseData getData() {
        return data;
    }
}
