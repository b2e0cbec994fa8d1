package com.taobao.messagesdkwrapper.messagesdk.group.model;

public class Group {
}
