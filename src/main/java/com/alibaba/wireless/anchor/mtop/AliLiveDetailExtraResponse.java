/*
 * Models the response of a call for a live room's extra details: the outer class keeps the payload
 * privately and hands it out through getData, and the nested classes give the payload's shape. The
 * payload groups view and dig counts, share settings, auto-demand settings, a lottery and an offer
 * list, styles, a mini-app target, an announcement and two activity entries.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AliLiveDetailExtraResponse extends BaseOutDo {
    /**
     * Written through setData and read through getData; it stays null until set.
     */
    private AliLiveDetailExtraData data;

    public void setData(AliLiveDetailExtraData data) {
        this.data = data;
    }

    @Override
    public AliLiveDetailExtraData getData() {
        return data;
    }

    public static class AliLiveDetailExtraData implements IMTOPDataObject {
        public int digNum;
        public int viewNum;
        public String shareUrl;
        public String shareTemplate;
        /**
         * Whether auto demand is on arrives as text, not a boolean, so it must be compared as a
         * string.
         */
        public String enableAutoDemand;
        public String autoDemandPackageId;
        public String autoDemandPackageName;
        public MessageProviderExtend.LotteryInnerData processingLottery;
        public List<MessageProviderExtend.OfferModel> sendOfferList;
        public List<StyleData> styleDatas;
        public String liveroomType;
        public MiniAppConfig miniAppConfig;
        public LiveAnnouncementModel liveAnnouncementModel;
        public String marketingUrl;
        /**
         * The two activity entries differ only in the join flag's name and the rank icon that only
         * the 920 entry has.
         */
        public ActivityModel820 activityModel820;
        public ActivityModel920 activityModel920;

        public class LiveAnnouncementModel {
            public String userId;
            public String content;
            public String id;
            public String liveId;
        }

    }

    /**
     * The 820 activity entry of the room: its room type, whether it joined, its rank and rank page.
     */
    public static class ActivityModel820 {
        public String liveRoomType;
        public boolean isJoin820;
        public String rank;
        public String rankPageUrl;
    }

    /**
     * The 920 activity entry of the room, with the rank's background icon.
     */
    public static class ActivityModel920 {
        public String liveRoomType;
        public boolean isJoin920;
        public String rank;
        public String rankPageUrl;
        public String rankIcon;
    }

    public static class MiniAppConfig {
        public String miniappOriginalId;
        public String miniappPagePath;
    }

}
