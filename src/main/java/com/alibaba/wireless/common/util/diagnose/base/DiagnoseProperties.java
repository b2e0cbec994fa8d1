package com.alibaba.wireless.common.util.diagnose.base;

import java.util.Properties;

/**
 * Diagnose properties: an entry without key or value is left out (an error text is null when the
 * exception had no message), where plain Properties would throw.
 */
public class DiagnoseProperties extends Properties {

    @Override
    public synchronized Object put(Object key, Object value) {
        if (key == null || value == null) {
            return null;
        }
        return super.put(key, value);
    }
}
