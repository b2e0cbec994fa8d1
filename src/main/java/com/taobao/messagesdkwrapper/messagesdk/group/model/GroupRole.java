package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum GroupRole {
    Leader
}
