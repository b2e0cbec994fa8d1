// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): value conversions
// between Java results and engine values.
package com.taobao.android.weex_framework.util;

import com.taobao.android.weex_framework.MUSValue;

public class MUSUtils {
    public static MUSValue castToMUSValue(Object value) {
        if (value instanceof MUSValue) {
            return (MUSValue) value;
        }
        if (value instanceof String) {
            return MUSValue.ofString((String) value);
        }
        return MUSValue.ofJSON(value);
    }
}
