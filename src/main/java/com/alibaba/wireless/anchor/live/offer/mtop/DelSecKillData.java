/*
 * Payload of a seckill deletion reply holding only a success flag and error details, exposed
 * through two accessors.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DelSecKillData implements IMTOPDataObject {
    public boolean succeed;
    public String errorCode;
    public String errorMsg;

    public boolean success() {
        return succeed;
    }

    public String errorMsg() {
        return errorMsg;
    }
}
