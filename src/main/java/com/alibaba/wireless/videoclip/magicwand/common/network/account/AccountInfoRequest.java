/*
 * Request object for the MTOP account-info API. Its fields give the API name and version and say
 * whether the call needs ecode and a session, each with a getter and setter. By default both flags
 * are true and the version is "1.0".
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.account;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AccountInfoRequest implements IMTOPDataObject {

    /**
     * The defaults name the account-info API; the setters can point the same object at another API
     * name or version.
     */
    private String  API_NAME    = "mtop.mediaplatform.duke.account.info";
    private String  VERSION     = "1.0";
    private boolean NEED_ECODE  = true;
    private boolean NEED_SESSION = true;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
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
}
