package com.alibaba.wireless.spacex.util;

import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;

/**
 * Helpers of the remote-config service.
 */
public class SpacexUtils {

    public static String getExceptionMsg(String where, Throwable e) {
        return where + ": " + (e == null ? "" : e.getClass().getSimpleName() + " " + e.getMessage());
    }

    /**
     * A config entry is usable when it holds a value.
     */
    public static boolean isDataValid(ConfigDataModel data) {
        return data != null && data.getDataValue() != null;
    }
}
