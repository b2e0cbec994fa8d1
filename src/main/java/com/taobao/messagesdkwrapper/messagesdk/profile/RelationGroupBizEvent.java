package com.taobao.messagesdkwrapper.messagesdk.profile;

/**
 * Listener handed to the native relation service; only the native side calls it.
 */
public interface RelationGroupBizEvent {
}
