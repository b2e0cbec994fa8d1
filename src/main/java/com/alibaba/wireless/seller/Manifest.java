/*
 * Constant strings that name permissions, grouped in a nested permission class so call sites read
 * Manifest.permission.NAME.
 */
package com.alibaba.wireless.seller;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.alibaba.wireless.seller.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.alibaba.wireless.seller.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.alibaba.wireless.seller.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.alibaba.wireless.seller.permission.PUSH_WRITE_PROVIDER";
        /**
         * Unlike the four names above, this one sits under a taopai segment rather than the
         * permission segment.
         */
        public static final String THUMBNAIL_PROVIDER = "com.alibaba.wireless.seller.taopai.THUMBNAIL_PROVIDER";
    }
}
