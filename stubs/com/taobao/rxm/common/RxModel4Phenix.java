// Stand-in for the image loader's scheduling switches: kept for the loader.
package com.taobao.rxm.common;

public class RxModel4Phenix {

    private static volatile boolean usePostAtFront;
    private static volatile boolean useNewThread;

    public static void setUsePostAtFront(boolean use) {
        usePostAtFront = use;
    }

    public static boolean isUsePostAtFront() {
        return usePostAtFront;
    }

    public static void setUseNewThread(boolean use) {
        useNewThread = use;
    }
}
