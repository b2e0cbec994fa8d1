/*
 * Parameters for the material-list mtop call. The public fields carry material type, current
 * category, template and paging. The private API name, version, ecode and session flags describe
 * the call and can be replaced through their setters.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MaterialDataRequest implements IMTOPDataObject {

    public int materialType;

    public long categoryId; // 当前分类 id

    public long templateId;

    public int pageSize;
    public int currentPage;

    private String API_NAME = "mtop.acp.taopai.template.material.list";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;


    /**
     * A new request asks for page 1 with 50 items per page; any later page needs currentPage
     * raised by the caller.
     */
    public MaterialDataRequest() {
        pageSize = 50;
        currentPage = 1;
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
