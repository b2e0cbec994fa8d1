package com.taobao.messagesdkwrapper.messagesdk.msg.model;

/**
 * How a message reminds its receiver; a remind type of 0 means it does not.
 */
public class Reminder implements java.io.Serializable {

    private int remindType;

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }
}
