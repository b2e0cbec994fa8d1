package com.taobao.messagesdkwrapper.messagesdk.msg.model;

public class MessageUpdateData {
}
