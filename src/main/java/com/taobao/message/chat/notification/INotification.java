package com.taobao.message.chat.notification;

/**
 * A notification of a message: performNotify shows it and returns its id (or a negative/zero
 * value when it was not shown).
 */
public interface INotification {

    int performNotify();
}
