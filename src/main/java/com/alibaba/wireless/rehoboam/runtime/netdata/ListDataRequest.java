/*
 * Holds the fixed settings for the activity-instance list request: API name, version, encode and
 * session flags, and an empty JSON params string. It also reads a gray flag from the InitDataPre
 * key "rehoboamDebugModel", defaulting to false, when each instance is constructed.
 */
package com.alibaba.wireless.rehoboam.runtime.netdata;

import com.alibaba.wireless.InitDataPre;

public class ListDataRequest {
    private String API_NAME = "mtop.alibaba.cbu.rehoboam.activityinstance.getbyuserid";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;
    private String params = "{}";
    private boolean containsGray = InitDataPre.getInstance().getBoolean("rehoboamDebugModel", false);
    public boolean startUpApp=true;

}
