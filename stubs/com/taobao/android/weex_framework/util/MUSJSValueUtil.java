// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): turns Java data
// into a value of the page's script engine. The engine's native core is not in this host, so no
// value is made (0) and the failure is recorded.
package com.taobao.android.weex_framework.util;

import com.alibaba.fastjson.JSON;
import com.taobao.android.weex_framework.MUSDKInstance;

public class MUSJSValueUtil {

    private static native long nativeJSONToJSValue(long instancePtr, String json);

    public static long convertJavaToJS(MUSDKInstance instance, Object data) {
        try {
            return nativeJSONToJSValue(instance.getNativePtr(), data == null ? null : JSON.toJSONString(data));
        } catch (UnsatisfiedLinkError e) {
            MUSLog.e("MUSJSValueUtil", "convertJavaToJS error: " + e);
            return 0;
        }
    }
}
