package com.alibaba.wireless.image.phenix.spy;

import com.taobao.phenix.common.UnitedLog;

/**
 * Formats the image loader's log lines with the image module's prefix.
 */
public class AliFormatLog implements UnitedLog.FormatLog {

    @Override
    public String format(String module, String message) {
        return "[AliImage][" + module + "] " + message;
    }
}
