package com.alibaba.wireless.livecore.mtop;

import java.util.List;

/**
 * The data of the on-demand offer call: the selections of a live replay, each an offer with the
 * replay's play URL and the second at which the offer is explained.
 */
public class TimeShiftOfferData {

    public List<Offer> selectionList;

    public static class Offer {
        public String offerId;
        /** The offer's picture, title and price as the replay's selections name them. */
        public String mainPic;
        public String title;
        public String price;
        public String selectionPlayUrl;
        /** Seconds into the replay. */
        public int offsetTime;
        /** True when the current stream already is the replay, so only a seek is needed. */
        public boolean isReplay;
    }
}
