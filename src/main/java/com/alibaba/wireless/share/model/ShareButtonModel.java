package com.alibaba.wireless.share.model;

/**
 * A channel button of the share sheet, read from the channel config asset: its name, icon (a URL
 * or a drawable name), the app package it shares to, the share type ShareHelper dispatches on,
 * the name used in tracking, whether a poplayer may follow, and whether it shows even when its
 * app is not installed.
 */
public class ShareButtonModel {
    private String name;
    private String icon;
    private String packageName;
    private int shareType;
    private String typeLog;
    private boolean canShowPoplayer;
    private boolean fixChannel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTypeLog() {
        return typeLog;
    }

    public void setTypeLog(String typeLog) {
        this.typeLog = typeLog;
    }

    public boolean isCanShowPoplayer() {
        return canShowPoplayer;
    }

    public void setCanShowPoplayer(boolean canShowPoplayer) {
        this.canShowPoplayer = canShowPoplayer;
    }

    public boolean isFixChannel() {
        return fixChannel;
    }

    public void setFixChannel(boolean fixChannel) {
        this.fixChannel = fixChannel;
    }
}
