/*
 * An immutable description of one split as parsed from the split-info asset. Its lists are kept as
 * passed in, not copied, and getApkDataForMaster scans the APK entries for the one whose abi is
 * "master".
 */
package com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo;

import java.util.List;

/**
 * A feature split of the app: its name, whether it ships inside the base APK, the splits it
 * depends on, and its APKs by ABI ("master" is the one holding code).
 */
public class SplitInfo {
    private final String splitName;
    private final boolean builtIn;
    private final List<String> dependencies;
    private final List<ApkData> apkData;

    public SplitInfo(String splitName, boolean builtIn, List<String> dependencies, List<ApkData> apkData) {
        this.splitName = splitName;
        this.builtIn = builtIn;
        this.dependencies = dependencies;
        this.apkData = apkData;
    }

    public String getSplitName() {
        return splitName;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    /**
     * Returns the first entry whose abi is exactly "master", or null when none matches. The APK
     * list must be non-null; SplitInfoManagerService always passes a list.
     */
    public ApkData getApkDataForMaster() {
        for (ApkData data : apkData) {
            if ("master".equals(data.abi)) {
                return data;
            }
        }
        return null;
    }

    public static class ApkData {
        private final String abi;
        private String url;
        private final String md5;
        private final long size;

        public ApkData(String abi, String url, String md5, long size) {
            this.abi = abi;
            this.url = url;
            this.md5 = md5;
            this.size = size;
        }

        public String getAbi() {
            return abi;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public long getSize() {
            return size;
        }
    }
}
