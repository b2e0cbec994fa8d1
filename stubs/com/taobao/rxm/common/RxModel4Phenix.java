// Stand-in for the image loader's threading switches; results are always delivered through the main
// thread's queue.
package com.taobao.rxm.common;

public class RxModel4Phenix {

    private static volatile boolean usePostAtFront;
    private static volatile boolean useNewThread;

    public static void setUsePostAtFront(boolean use) {
        usePostAtFront = use;
    }

    public static void setUseNewThread(boolean use) {
        useNewThread = use;
    }
}
