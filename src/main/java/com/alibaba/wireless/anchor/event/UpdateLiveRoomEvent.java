/*
 * Carries a room number, which stays null until assigned after construction.
 */
package com.alibaba.wireless.anchor.event;

public class UpdateLiveRoomEvent {
    public UpdateLiveRoomEvent() {
    }

    public String roomNo;
}
