package com.alibaba.wireless.live.business.player.event;

/**
 * An event of the viewer's room screen, posted on the EventBus to the room's parts.
 */
public class LiveEvent {

    public enum EventType {
        /** The screen was opened again for the room (not from the float window). */
        BACK_TO_LIVE,
        /** The back key went down on the room screen. */
        KEY_BACK_DOWN
    }

    public final EventType type;
    public final Object data;

    public LiveEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
