package com.alibaba.wireless.flowgateway.req;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Uploads one flow-gateway trace (the link wake-up and its arguments) to the backend.
 */
public class FlowRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.1688.flowgateway.trace.upload";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String params = null;
}
