// Stand-in for the image loader's disk cache set-up: local images are read from their own files, so no
// disk cache is made.
package com.taobao.phenix.compat;

import com.taobao.phenix.common.UnitedLog;

public class Alivfs4Phenix {

    public static void setupDiskCache() {
        UnitedLog.log(android.util.Log.INFO, "Cache", "local images only: no disk cache");
    }
}
