package com.taobao.message.kit.util;

import de.greenrobot.event.EventBus;

/**
 * The event bus the message modules share: group changes are posted on it and the group chat
 * layers subscribe to it.
 */
public class EventBusHelper {

    public static EventBus getEventBusInstance() {
        return EventBus.getDefault();
    }
}
