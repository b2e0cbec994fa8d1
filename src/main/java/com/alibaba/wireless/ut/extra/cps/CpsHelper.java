package com.alibaba.wireless.ut.extra.cps;

import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports to the tracking the sign-ins that sales attribution counts.
 */
public class CpsHelper {

    public static void uploadLogin() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("userId", LoginStorage.getInstance().getUserId());
        DataTrack.getInstance().customEvent("cps_login", "Page_Login", args);
    }
}
