/*
 * Plain bean handed to the @ picker as a Serializable intent extra. Each field is private and has
 * a getter and a setter that perform no checks, so every value, null included, is kept exactly as
 * set. The fields are only Strings and ints, so the whole object serializes with the default Java
 * mechanism.
 */
package com.taobao.message.groupchat.groupat;

import java.io.Serializable;

/**
 * A contact (type 1) or group (type 2) handed to the @ picker in its intent.
 */
public class MessageBoxShareContact implements Serializable {
    /**
     * The type is stored as given; nothing here limits it to 1 or 2.
     */
    private int contactType;
    private String userId;
    private String ccode;
    private int recordNum;
    private String displayName;
    private String nick;
    private String headUrl;
    private int headIcon;

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(int headIcon) {
        this.headIcon = headIcon;
    }
}
