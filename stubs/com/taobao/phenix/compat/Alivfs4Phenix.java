// Stand-in for the image loader's disk cache set-up: the loader stand-in decodes local images
// only and keeps no disk cache, so there is nothing to set up.
package com.taobao.phenix.compat;

public class Alivfs4Phenix {

    public static void setupDiskCache() {
    }
}
