/*
 * Keeps a short form of a message, as ConversationContent holds for its last message: text
 * content, send time, status, type, a MsgCode and a sender Target. Every accessor reads or writes
 * its field directly.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class MessageSummary implements java.io.Serializable {

    private String content;
    private long sendTime;
    private int status;
    private int msgType;
    /**
     * code and sender are shared references, so a change to that MsgCode or Target made elsewhere
     * changes this summary too.
     */
    private MsgCode code;
    private Target sender;

    public MessageSummary() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public MsgCode getCode() {
        return code;
    }

    public void setCode(MsgCode code) {
        this.code = code;
    }

    public Target getSender() {
        return sender;
    }

    public void setSender(Target sender) {
        this.sender = sender;
    }

    /**
     * The nested code and sender print through MsgCode.toString and Target.toString.
     */
    @Override
    public String toString() {
        return "MessageSummary{" +
                "content=" + content +
                ", sendTime=" + sendTime +
                ", status=" + status +
                ", msgType=" + msgType +
                ", code=" + code +
                ", sender=" + sender +
                "}";
    }
}
