/*
 * Immutable report made through its Builder. The Builder constructor requires module, point, error
 * code and message. extInfo is optional and stays null when extInfo() is never called. build
 * copies the Builder's values into the final fields, so one Builder can produce several reports.
 */
package com.taobao.message.kit.provider;

import java.util.Map;

/**
 * One failure report: module, point, error code and message, and extra tags.
 */
public class MonitorErrorParam {

    public final String module;
    public final String point;
    public final String errCode;
    public final String errMsg;
    public final Map<String, Object> extInfo;

    private MonitorErrorParam(Builder builder) {
        module = builder.module;
        point = builder.point;
        errCode = builder.errCode;
        errMsg = builder.errMsg;
        // Only the map reference is taken, so later changes to the caller's map show in the
        // report.
        extInfo = builder.extInfo;
    }

    public static class Builder {
        private final String module;
        private final String point;
        private final String errCode;
        private final String errMsg;
        private Map<String, Object> extInfo;

        public Builder(String module, String point, String errCode, String errMsg) {
            this.module = module;
            this.point = point;
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * Replaces any earlier map and returns the Builder for chaining.
         */
        public Builder extInfo(Map<String, Object> extInfo) {
            this.extInfo = extInfo;
            return this;
        }

        public MonitorErrorParam build() {
            return new MonitorErrorParam(this);
        }
    }
}
