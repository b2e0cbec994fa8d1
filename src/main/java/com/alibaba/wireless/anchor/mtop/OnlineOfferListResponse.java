/*
 * Holds a paged MTOP list of online offers: data.resultModel carries totalCount, totalPage and
 * offerList. Each Offer implements IOffer by returning its own fields, so it plugs into the same
 * list code as other IOffer sources.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.anchor.notice.IOffer;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class OnlineOfferListResponse extends BaseOutDo {

    public OnlineOfferListData data;

    @Override
    public OnlineOfferListData getData() {
        return data;
    }

    public void setData(OnlineOfferListData data) {
        this.data = data;
    }

    public static class OnlineOfferListData implements IMTOPDataObject {

        public ResultModel resultModel;

        public static class ResultModel {
            public int totalCount;
            public int totalPage;
            public List<Offer> offerList;
        }

        public static class Offer implements IOffer {
            public String subject;
            public String detailUrl;
            public String image;
            public String offerId;
            public double minPrice;
            /**
             * Defaults to true, so an offer counts as valid unless the payload sets it to false.
             * This is the reverse of the favorites entries, which default to false.
             */
            public boolean valid = true;

            @Override
            public String getOfferName() {
                // Returned as is, with no empty-string fallback, so this may be null.
                return subject;
            }

            @Override
            public String getOfferPrice() {
                // Built by string concatenation of the double, so 12.5 gives "12.5" and 12 gives
                // "12.0". The result is never null and always has a decimal part.
                return minPrice + "";
            }

            @Override
            public String getImageUrl() {
                return image;
            }

            @Override
            public String getTagIconUrl() {
                // Always empty; online offers carry no tag icon.
                return "";
            }

            @Override
            public String getId() {
                return offerId;
            }

            @Override
            public boolean isZdzb() {
                return false;
            }

            @Override
            public boolean isValid() {
                return valid;
            }
        }
    }
}
