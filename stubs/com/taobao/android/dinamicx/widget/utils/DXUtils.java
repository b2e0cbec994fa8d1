// Stand-in for the DinamicX renderer's helpers. The stand-in keeps layout gravity in Android's Gravity form,
// so no conversion is left to do.
package com.taobao.android.dinamicx.widget.utils;

public class DXUtils {

    public static int transformToNativeGravity(int gravity) {
        return gravity;
    }
}
