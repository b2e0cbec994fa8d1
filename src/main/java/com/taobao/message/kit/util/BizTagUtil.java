package com.taobao.message.kit.util;

/**
 * Business tags of the message pages.
 */
public class BizTagUtil {

    /**
     * A page that tells which business it belongs to (id and name), for logs and monitoring.
     */
    public interface BizTag {
        int bizId();

        String bizName();
    }
}
