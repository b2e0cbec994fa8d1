/* Stand-in for Google Play Core (split install): no dynamic-feature delivery exists on this host. */
package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;

    public SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded,
                                    long totalBytesToDownload, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public List<String> moduleNames() {
        return new ArrayList<>(moduleNames);
    }

    /** No store confirmation exists here. */
    public PendingIntent resolutionIntent() {
        // A null here holds even for a REQUIRES_USER_CONFIRMATION session, unlike Play Core, where
        // such a session carries the PendingIntent to show the user.
        return null;
    }

    @Override
    public String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode=" + errorCode
                + ", bytesDownloaded=" + bytesDownloaded + ", totalBytesToDownload=" + totalBytesToDownload
                + ", moduleNames=" + moduleNames + "}";
    }
}
