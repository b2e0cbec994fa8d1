/*
 * The request descriptor of the sync-cookie call: the API name and version, with flags for ecode
 * and session. Each is exposed as a bean property through a getter and setter pair.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the backend for the login cookies to copy into the web view; sent with the login session.
 */
public class Mtop1688WirelessSyncCookieRequest implements IMTOPDataObject {

    /**
     * The API name and version are mutable through their setters, so one instance could be sent to
     * a different API or version.
     */
    private String API_NAME = "mtop.1688.wireless.syncCookie";
    private String VERSION = "1.0";
    /**
     * No ecode is asked for, while the session flag below is on.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }
}
