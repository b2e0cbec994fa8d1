package com.alibaba.wireless.im.ui.chat.dispatch;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks for the dispatch groups of the signed-in seller, each with its service accounts.
 */
public class DispatchgroupsRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.ali.ww.cbu.dispatch.dispatchgroups";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
