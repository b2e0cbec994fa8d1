package com.alibaba.wireless.livecore.mtop;

import java.io.Serializable;
import java.util.List;

/**
 * The types of a live room's offers as the offer-list calls return them.
 */
public class LiveOfferData implements Serializable {

    public static class Offer implements Serializable {
        /** seckillStatus: this offer's seckill runs. */
        public static final int SECKILL_RUNNING = 1;
        /** seckillStatus: a seckill of another offer runs. */
        public static final int SECKILL_OTHER_RUNNING = 2;

        public String offerId;
        public String subject;
        public String image;
        public String detailUrl;
        public String minPrice;
        public String maxPrice;
        public String fixedPrice;
        /** Position in the live's list as shown ("1", "2" ...); offerIndex is the one the server sent. */
        public String index;
        public String offerIndex;
        public String offerTags;
        public String tagIconUrl;
        public List<String> tagIconList;
        public String bgColor;
        public String priceTagImageUrl;
        public String offerMaskImageUrl;
        public String activityId;
        public boolean canSeckill;
        public boolean canRecordVideo;
        public boolean top;
        public int seckillStatus;
        public long seckillEndTime;
        /** Seconds into the replay where this offer is explained. */
        public int offsetTime;
        public FlowInfo flowInfo;
        public GroupPurchase groupPurchase;
        public Selection selection;
        public List<ServiceTag> serviceTagItems;
        /** The offer's explaining video, played when the offer is picked (event 5048). */
        public VideoModel videoModel;

        public boolean isSeckilling() {
            return seckillStatus == SECKILL_RUNNING;
        }

        public boolean isOtherSeckilling() {
            return seckillStatus == SECKILL_OTHER_RUNNING;
        }

        public boolean isGroupOnSale() {
            return groupPurchase != null && groupPurchase.status == GroupPurchase.STATUS_RUNNING;
        }

        public boolean isDisableGroupOnSale() {
            return groupPurchase != null && groupPurchase.status == GroupPurchase.STATUS_DISABLED;
        }
    }

    /** The reward for recording the offer's explanation. */
    public static class VideoModel implements Serializable {
        public String playUrl;
    }

    public static class FlowInfo implements Serializable {
        public String status;
        public String scoreTips;
        public String toastReward;
    }

    /** Group buying of an offer. */
    public static class GroupPurchase implements Serializable {
        public static final int STATUS_RUNNING = 1;
        /** Another group buy runs, so this one can't start. */
        public static final int STATUS_DISABLED = 2;

        public boolean canSponsor;
        public int status;
        public long endTime;
    }

    /** The live in which the offer was picked. */
    public static class Selection implements Serializable {
        public String liveId;
    }

    public static class ServiceTag implements Serializable {
        public String text;
        public String color;
    }
}
