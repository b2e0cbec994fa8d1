/*
 * Mutable request description holding an API name, a version, two boolean flags and three call
 * parameters, each behind a plain getter and setter. It does no validation and sends nothing; a
 * caller reads these values when building the call.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

public class UserInfoRequest {

    /**
     * These are per-instance defaults, not static constants, so a setter changes only this object.
     */
    private String API_NAME = "mtop.taobao.widgetService.getJsonComponent";
    private String VERSION = "1.0";
    /**
     * Both start true and remain true unless a caller sets them false.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * These have no defaults, so their getters return null until the matching setter runs.
     */
    private String cid = null;
    private String methodName = null;
    /**
     * A single String, so any structured arguments must be serialized before setParams.
     */
    private String params = null;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
