package com.taobao.messagesdkwrapper.messagesdk.msg.model;

/**
 * Progress of a message being sent; the first report of a message says it has just been created.
 */
public class SendMessageProgress {

    private boolean newMessageCreate;

    public boolean isNewMessageCreate() {
        return newMessageCreate;
    }

    public void setNewMessageCreate(boolean newMessageCreate) {
        this.newMessageCreate = newMessageCreate;
    }
}
