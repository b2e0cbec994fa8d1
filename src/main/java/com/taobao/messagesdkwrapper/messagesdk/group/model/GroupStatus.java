/*
 * The states a group can be in: normal, quit, disbanded.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum GroupStatus {
    StatusNormal,
    Quit,
    Disband
}
