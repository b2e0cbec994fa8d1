package com.taobao.taolive.sdk.model.message;

/**
 * Room messages of the live SDK.
 */
public class TBLiveMessage {

    /** A viewer joined (message type 102): the room's joined total then. */
    public static class JoinNotify {
        public long totalCount;
    }
}
