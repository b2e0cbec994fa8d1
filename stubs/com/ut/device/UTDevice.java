// Stand-in for the analytics SDK's device id: the one com.ta.utdid2.device.UTDevice keeps.
package com.ut.device;

import android.content.Context;

public class UTDevice {

    public static String getUtdid(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdid(context);
    }
}
