package com.alibaba.wireless.livecore.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The data of the on-demand offer call: the selections of a live replay, each an offer with the
 * replay's play URL and the second at which the offer is explained. The live data provider takes
 * it as the call's answer (with its result model).
 */
public class TimeShiftOfferData extends BaseOutDo {

    public List<Offer> selectionList;
    public ResultModel resultModel;

    @Override
    public Object getData() {
        return selectionList;
    }

    /** The offer the room opens at: the first selection, or null without one. */
    public Offer convert() {
        return selectionList != null && !selectionList.isEmpty() ? selectionList.get(0) : null;
    }

    public static class ResultModel {
        public String message;
    }

    public static class Offer implements IMTOPDataObject {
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
