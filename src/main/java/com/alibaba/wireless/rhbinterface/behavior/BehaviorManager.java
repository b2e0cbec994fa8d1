/*
 * Lazily supplies one shared BehaviorProtocol, which ObjectFetcher builds from a class name the
 * first time getInstance is called.
 */
package com.alibaba.wireless.rhbinterface.behavior;

import com.alibaba.wireless.rhbinterface.ObjectFetcher;

/**
 * 调用启动后采集管理类接口
 */

public class BehaviorManager {
    /**
     * This holder class is initialized only on the first getInstance call. INSTANCE stays null if
     * ObjectFetcher returns null.
     */
    private static class Holder{
        private static final BehaviorProtocol INSTANCE = (BehaviorProtocol) ObjectFetcher.getObjectFromClassName("com.alibaba.wireless.behavior.BehaviorManager");
    }

    public static BehaviorProtocol getInstance() {
        return Holder.INSTANCE;
    }

}
