package com.alibaba.wireless.livecore.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking arguments of the live room that is open: the query of the link it was opened with.
 */
public class UTCoreTypes {

    public static String mUriQuery = "";

    /**
     * The parameters of mUriQuery as a new map (a=1&b=2 gives {a=1, b=2}).
     */
    public static Map<String, String> getUtArgs() {
        Map<String, String> args = new HashMap<>();
        if (TextUtils.isEmpty(mUriQuery)) {
            return args;
        }
        Uri uri = Uri.parse("live://room?" + mUriQuery);
        for (String name : uri.getQueryParameterNames()) {
            args.put(name, uri.getQueryParameter(name));
        }
        return args;
    }
}
