package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Send group message progress/result class
 */
public class SendGroupMessageProgress {
    // Send status
    public int sendStatus = 0;
    // Whether a new message is created
    public boolean newMessageCreate = false;
    // Message object
    public GroupMessage message = new GroupMessage();
    // Send progress
    public int progress = 0;

    /**
     * message starts as an empty GroupMessage, not null, and is printed in full through
     * GroupMessage.toString.
     */
    @Override
    public String toString() {
        return "SendGroupMessageProgress{" +
                "sendStatus=" + sendStatus +
                ", newMessageCreate=" + newMessageCreate +
                ", message=" + message +
                ", progress=" + progress +
                '}';
    }
}
