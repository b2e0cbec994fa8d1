/*
 * showChattedOfferEntry always returns null, so callers must handle null.
 */
package com.alibaba.wireless.imvideo.chatroom;

public class IShowChattedOffer {
    public Object showChattedOfferEntry() {
        return null;
    }
}
