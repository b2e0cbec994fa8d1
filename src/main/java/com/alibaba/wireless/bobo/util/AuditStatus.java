package com.alibaba.wireless.bobo.util;

/**
 * Audit states of the live room as the audit-status service names them (its "status" value).
 */
public enum AuditStatus {
    NOPASS("NOPASS");

    private final String type;

    AuditStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
