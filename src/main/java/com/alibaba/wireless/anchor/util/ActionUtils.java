/*
 * Holds string constants for the anchor module: a module name, keys for the live id, input stream
 * URL, 720 flag, live parameters and anchor-station origin, and keys for a login change, self-live
 * state and four host page URLs.
 */
package com.alibaba.wireless.anchor.util;

public class ActionUtils {
    public static final String ANCHOR_MODULE_NAME = "anchor_tlog";

    public static final String LIVE_ID = "live_id";
    public static final String INPUT_STREAM_URL = "input_stream_url";
    public static final String USE_720 = "use_720";
    public static final String LIVE_PARAMS = "live_params";
    public static final String FROM_ANCHOR_STATION = "from_anchor_station";


    public static final String TBLIVE_MY_PAGE_LOGIN_CHANGED = "my_page_login_changed";
    public static final String TBLIVE_IS_SELF_LIVE = "is_self_live";
    public static final String TBLIVE_HOST_ADVICE_URL = "TBLIVE_HOST_ADVICE_URL";
    public static final String TBLIVE_HOST_COOPERATION_URL = "TBLIVE_HOST_COOPERATION_URL";
    public static final String TBLIVE_HOST_LIVEDATA_URL = "TBLIVE_HOST_LIVEDATA_URL";
    public static final String TBLIVE_HOST_PROFILEPAGE_URL = "TBLIVE_HOST_PROFILEPAGE_URL";
}
