package com.alibaba.wireless.im.ui.chat.dispatch;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Transfers a buyer's conversation to another service account of the seller.
 */
public class ForwardRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.ali.ww.cbu.dispatch.forward";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String buyerLoginId = null;
    public String toUserId = null;
    public String buyerDomain = null;
    public String appCid = null;
}
