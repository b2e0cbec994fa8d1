package com.alibaba.wireless.anchor.view.pulishoffer.yunfei;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks for the freight templates of the seller account a goods publication goes to.
 */
public class YunfeiRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.1688.live.freight.template.list";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    private String mainUserLoginId;

    public String getMainUserLoginId() {
        return mainUserLoginId;
    }

    public void setMainUserLoginId(String mainUserLoginId) {
        this.mainUserLoginId = mainUserLoginId;
    }
}
