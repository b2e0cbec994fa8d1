/*
 * Parameters for the material-category mtop call: material type and template ID, plus the private
 * API name, version, ecode and session flags with their accessors. Unlike MaterialDataRequest it
 * has no paging and no constructor defaults, so both public fields start at 0.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialTypeRequest implements IMTOPDataObject {

    public int materialType;

    public long templateId;

    private String API_NAME = "mtop.acp.taopai.material.category.list";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;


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
