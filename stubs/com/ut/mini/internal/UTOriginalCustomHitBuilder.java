// Stand-in for the UT analytics SDK's raw hit builder: page, event id and three arguments as given.
package com.ut.mini.internal;

import com.ut.mini.UTHitBuilders;

import java.util.Map;

public class UTOriginalCustomHitBuilder extends UTHitBuilders.UTHitBuilder {

    public UTOriginalCustomHitBuilder(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        if (args != null) {
            properties.putAll(args);
        }
        properties.put("page", page);
        properties.put("eventId", String.valueOf(eventId));
        properties.put("arg1", arg1);
        properties.put("arg2", arg2);
        properties.put("arg3", arg3);
    }
}
