package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.Map;

/**
 * Send group message parameters class
 */
public class SendMessageParam {
    // Group ID
    public long groupId = 0;
    // Content type
    public ContentType contentType = ContentType.Text;
    // Message content
    public String content = "";
    // Extension field
    public Map<String, Object> ext;
    // Local extension field
    public Map<String, Object> localExt;

    /**
     * ext and localExt start as null and print as null. GroupMessage.toMessage is the place that
     * turns null maps into empty ones.
     */
    @Override
    public String toString() {
        return "SendMessageParam{" +
                "groupId=" + groupId +
                ", contentType=" + contentType +
                ", content='" + content + '\'' +
                ", ext=" + ext +
                ", localExt=" + localExt +
                '}';
    }
}
