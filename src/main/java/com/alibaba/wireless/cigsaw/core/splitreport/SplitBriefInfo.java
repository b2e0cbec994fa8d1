/*
 * An immutable report entry. Name, version and built-in flag are public fields, the install flag
 * is read through its getter, and toString prints all four for log lines. Cigsaw fills it with a
 * null version and ALREADY_INSTALLED.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

/**
 * A split in a report. Install flag: 1 installed by this request, 2 was already installed.
 */
public class SplitBriefInfo {
    public static final int FIRST_INSTALLED = 1;
    public static final int ALREADY_INSTALLED = 2;

    public final String splitName;
    public final String version;
    public final boolean builtIn;
    private final int installFlag;

    public SplitBriefInfo(String splitName, String version, boolean builtIn, int installFlag) {
        this.splitName = splitName;
        this.version = version;
        this.builtIn = builtIn;
        this.installFlag = installFlag;
    }

    public int getInstallFlag() {
        return installFlag;
    }

    @Override
    public String toString() {
        return "{splitName=" + splitName + ", version=" + version + ", builtIn=" + builtIn + ", installFlag=" + installFlag + "}";
    }
}
