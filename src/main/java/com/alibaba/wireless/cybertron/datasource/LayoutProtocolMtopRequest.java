package com.alibaba.wireless.cybertron.datasource;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request for a cybertron page's layout protocol. param is the JSON of the page options, with the
 * page URL under "URL".
 */
public class LayoutProtocolMtopRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.cybertron.layout.protocol.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String sceneName = null;
    public String param = null;

    public String getSceneName() {
        return sceneName;
    }

    public String getParam() {
        return param;
    }
}
