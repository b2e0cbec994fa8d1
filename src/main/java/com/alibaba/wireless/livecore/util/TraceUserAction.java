package com.alibaba.wireless.livecore.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.livecore.common.UTCoreTypes;

/**
 * Arguments that go with a traced action of the viewer.
 */
public class TraceUserAction {

    /** The room's tracking arguments (from the page link) as a JSON object text. */
    public static String getTraceUserArgs() {
        return JSON.toJSONString(UTCoreTypes.getUtArgs());
    }
}
