package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks a component service (cid, methodName, params) whether to show a pop layer after a share, through the component gateway.
 */
public class ShowPoplayerRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.taobao.widgetService.getJsonComponent";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String cid;
    public String methodName;
    public String params;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
