/*
 * Kinds of message content; UNKNOWN comes first, at ordinal 0.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum ContentType {
    UNKNOWN,
    Text,
    Image,
    Audio,
    Video,
    File,
    URL,
    Position,
    SystemText,
    AtText,
    DXCard,
    RESOURCE
}
