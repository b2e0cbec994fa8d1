// Stand-in for the DinamicX renderer's event: which event of the template happened.
package com.taobao.android.dinamicx.expression.event;

public class DXEvent {

    private final long eventId;

    public DXEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
