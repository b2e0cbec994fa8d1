/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.res;

import android.content.res.AssetManager;

public class AssetUtil {
    public static byte[] getByteArray(AssetManager arg0, String arg1) {
        return null;
    }
}
