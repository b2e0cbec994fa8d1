package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * The content of a group; it travels with the group in intents, so it is serializable.
 */
public class GroupContent implements java.io.Serializable {
}
