/*
 * Payload of a seckill creation reply: success flag, error code and message, plus a string result,
 * read through two accessors.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CreateSecKillData implements IMTOPDataObject {
    public boolean succeed;
    public String errorCode;
    public String errorMsg;
    public String data;

    public boolean success() {
        return succeed;
    }

    public String errorMsg() {
        return errorMsg;
    }
}
