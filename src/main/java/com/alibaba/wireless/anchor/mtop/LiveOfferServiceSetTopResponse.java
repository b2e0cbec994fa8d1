/*
 * Models the set-top reply through its success and msgInfo fields; getData always returns null.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class LiveOfferServiceSetTopResponse extends BaseOutDo {
    public boolean success;
    public String msgInfo;
    @Override
    public Object getData() {
        return null;
    }
}
