package com.alibaba.wireless.depdog;

/**
 * A bundled package seen at its watch slot, and whether it has been reported.
 */
class PackageInfo {
    final int idx;
    String packageName;
    boolean upload;

    PackageInfo(int idx, String packageName) {
        this.idx = idx;
        this.packageName = packageName;
    }
}
