package com.alibaba.wireless.livecore.core;

import java.io.Serializable;

/**
 * Bodies of the live room's messages, read from a message's JSON data.
 */
public class MessageProviderExtend {

    /** Offers sent into the room: how many the live holds now. */
    public static class OfferModel implements Serializable {
        public int count;
    }

    /**
     * A warning for the room: punishType 1 warns the live, 2 warns the user userId; reasonText is
     * shown.
     */
    public static class AlterModel implements Serializable {
        public int punishType;
        public String userId;
        public String reasonText;
    }

    /** The platform ended the live liveId. */
    public static class ForceEndModel implements Serializable {
        public String liveId;
    }

    /** The lottery running in the room. */
    public static class LotteryInnerData implements Serializable {
    }
}
