/*
 * Models one page of an offer list: the payload holds the page's items, its page number and size,
 * and a hasMore flag. Each item implements IOffer, mapping that interface's getters onto its own
 * fields, so list code can handle these items through IOffer.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.anchor.notice.IOffer;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class GoldOfferListResponse extends BaseOutDo {
    public GoldOfferListData data;

    @Override
    public GoldOfferListData getData() {
        return data;
    }

    public void setData(GoldOfferListData data) {
        this.data = data;
    }

    public static class GoldOfferListData implements IMTOPDataObject {
        public List<Offer> items;
        public int pageNo;
        public int pageSize;
        public boolean hasMore;

        public static class Offer implements IOffer {
            public String image;
            public String offerId;
            public String subject;
            public double minPrice;
            public String detailUrl;
            public String offerTagIconUrl;
            public String type = "";

            @Override
            public String getOfferName() {
                return subject;
            }

            @Override
            public String getOfferPrice() {
                // Formats the price with Double.toString, so 12.5 gives "12.5" and 12 gives
                // "12.0".
                return "" + minPrice;
            }

            @Override
            public String getImageUrl() {
                return image;
            }

            @Override
            public String getId() {
                return offerId;
            }

            @Override
            public boolean isValid() {
                return valid;
            }

            /**
             * Starts true, so an item counts as valid unless code sets this to false.
             */
            public boolean valid = true;

            @Override
            public boolean isZdzb() {
                // type starts as an empty string, so this is false until type is set to "ZDZB";
                // calling equals on the literal also gives false when type is null.
                return "ZDZB".equals(type);
            }

            @Override
            public String getTagIconUrl() {
                return offerTagIconUrl;
            }
        }
    }


}
