/*
 * Holds the parameters of one gateway call as a plain bean: an API name and version, two flags for
 * whether an ecode and a session are required, and five string fields that callers fill in through
 * setters. Every value can be read and replaced through its getter and setter, so nothing here is
 * fixed once the object exists.
 */
package com.alibaba.wireless.im.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMboxCbuProfileLargeGatewayRequest implements IMTOPDataObject {
    /**
     * The API name and version are instance fields with setters, so one object can be pointed at a
     * different API or version.
     */
    private String API_NAME = "mtop.ali.ww.cbu.profile.large.gateway";
    private String VERSION = "1.0";
    /**
     * By default no ecode is required but a session is; either flag can be changed per instance.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;

    /**
     * All five business fields start as null, and any field the caller does not set stays null.
     */
    private String fcGroup = null;
    private String serviceName = null;
    private String params = null;
    private String version = null;
    private String fcName = null;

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

    public String getFcGroup() {
        return fcGroup;
    }

    public void setFcGroup(String fcGroup) {
        this.fcGroup = fcGroup;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFcName() {
        return fcName;
    }

    public void setFcName(String fcName) {
        this.fcName = fcName;
    }

}
