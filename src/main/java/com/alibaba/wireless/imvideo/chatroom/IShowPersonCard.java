/*
 * showPersonCard always returns null, so callers must handle null.
 */
package com.alibaba.wireless.imvideo.chatroom;

public class IShowPersonCard {
    public Object showPersonCard() {
        return null;
    }
}
