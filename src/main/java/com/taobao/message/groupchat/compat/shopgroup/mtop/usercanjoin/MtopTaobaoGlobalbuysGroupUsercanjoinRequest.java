/*
 * Carries the can-join request. API_NAME and VERSION name the remote endpoint and two flags
 * accompany them, while cCode and userIdList are the business parameters that
 * GlobalBuyEnterGroupBusiness fills before sending. Every member is a plain getter or setter.
 */
package com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoGlobalbuysGroupUsercanjoinRequest implements IMTOPDataObject {
    /**
     * API_NAME together with VERSION selects the remote API, so changing either sends the request
     * to a different endpoint.
     */
    private String API_NAME = "mtop.taobao.globalbuys.group.usercanjoin";
    private String VERSION="1.0";
    /**
     * Both flags default to true and nothing in the shown callers changes them.
     */
    private boolean NEED_ECODE=true;
    private boolean NEED_SESSION=true;
    private String cCode = null;
    /**
     * A single string, not a list: either comma-joined ids or one id, depending on which
     * VerifyWhenEnter overload built the request.
     */
    private String userIdList = null;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getCCode() {
        return cCode;
    }

    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public String getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(String userIdList) {
        this.userIdList = userIdList;
    }
}
