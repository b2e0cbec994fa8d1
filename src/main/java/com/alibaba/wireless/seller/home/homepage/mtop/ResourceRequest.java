/*
 * Request data object for the strategy task top MTOP call. The upper-case fields give version 1.0
 * and the ecode and session flags, both true by default. taskSceneCode is the only value a caller
 * supplies.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ResourceRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.1688.qianji.strategy.task.top";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Stays null until setTaskSceneCode is called; nothing here checks it.
     */
    private String taskSceneCode;

    public String getTaskSceneCode() {
        return taskSceneCode;
    }

    public void setTaskSceneCode(String taskSceneCode) {
        this.taskSceneCode = taskSceneCode;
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
