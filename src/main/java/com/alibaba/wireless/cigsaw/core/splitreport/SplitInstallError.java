/*
 * An immutable record of one failed split install: name, error code and an optional cause, printed
 * together by toString so reporters can log it directly.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

public class SplitInstallError {
    public final String splitName;
    public final int errorCode;
    public final Throwable cause;

    public SplitInstallError(String splitName, int errorCode, Throwable cause) {
        this.splitName = splitName;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "{splitName=" + splitName + ", errorCode=" + errorCode + ", cause=" + cause + "}";
    }
}
