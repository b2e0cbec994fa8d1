/*
 * Sends one analytics custom event, "message_arrive", for each arriving system message, with its
 * channel id, agoo message id and detail link as string properties, through one shared instance.
 */
package com.alibaba.wireless.msg.util;

import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;
import com.alibaba.wireless.ut.UTLog;

import java.util.HashMap;

/**
 * Reports message arrivals to analytics.
 */
public class TraceUtil {

    private static final TraceUtil INSTANCE = new TraceUtil();

    public static TraceUtil instance() {
        return INSTANCE;
    }

    public void traceMessageArrive(SystemMessage message) {
        // A null message reports nothing.
        if (message == null) {
            return;
        }
        HashMap<String, String> props = new HashMap<String, String>();
        // String.valueOf sends a null object value as the text "null" instead of dropping the
        // property.
        props.put("channelId", String.valueOf(message.getChannelId()));
        props.put("agooMessageId", String.valueOf(message.getAgooMessageId()));
        props.put("url", String.valueOf(message.getDetailLink()));
        UTLog.customEvent("message_arrive", props);
    }
}
