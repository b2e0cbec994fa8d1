/*
 * Describes the server-time call as a plain data object, exposing its API name, version and two
 * flags through getters and setters. The mtop request layer can read these fields, and callers can
 * change them before use.
 */
package com.alibaba.wireless.util.timestamp;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request of the server time.
 */
public class MtopTimestampRequest implements IMTOPDataObject {
    /**
     * Every field starts with a fixed value: this API name, version "*", and both flags false.
     */
    private String API_NAME = "mtop.common.getTimestamp";
    private String VERSION = "*";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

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
