/*
 * Holds a paged MTOP list of favorite offers three levels deep: data.model holds paging counts and
 * modelList, each Model_Model wraps a Model_Model_Model with the offer fields. Model_Model
 * implements IOffer by reading through that inner model, so list code can treat these entries like
 * other IOffer sources.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.anchor.notice.IOffer;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class MyShopFavoriteOfferResponse extends BaseOutDo {

    public MyShopFavoriteOfferData data;

    @Override
    public MyShopFavoriteOfferData getData() {
        return data;
    }

    public void setData(MyShopFavoriteOfferData data) {
        this.data = data;
    }

    public static class MyShopFavoriteOfferData implements IMTOPDataObject {

        public Model model;

        /**
         * count, pageIndex and totalCount describe one page of results; modelList holds that
         * page's entries.
         */
        public static class Model {
            public int count;
            public int pageIndex;
            public int totalCount;
            public List<Model_Model> modelList;

        }

        /**
         * Adapts one entry to IOffer. The name, price, image and id getters fall back to an empty
         * string when the inner model is null, so callers get "" rather than a
         * NullPointerException. The inner fields themselves may still be null.
         */
        public static class Model_Model implements IOffer {
            public String contentType;
            public Model_Model_Model model;
            public boolean valid;

            @Override
            public String getOfferName() {
                if (model != null) {
                    return model.name;
                }
                return "";
            }

            @Override
            public String getOfferPrice() {
                if (model != null) {
                    return model.price;
                }
                return "";
            }

            @Override
            public String getImageUrl() {
                if (model != null) {
                    return model.image;
                }
                return "";
            }

            /**
             * Always empty, so no tag icon is shown for favorite entries.
             */
            @Override
            public String getTagIconUrl() {
                return "";
            }

            /**
             * valid is a primitive boolean with no initializer, so an entry whose payload omits it
             * counts as invalid.
             */
            @Override
            public boolean isValid() {
                return valid;
            }

            public String contentId;

            @Override
            public String getId() {
                if (model != null) {
                    return model.offerId;
                }
                return "";
            }

            /**
             * Always false for this source.
             */
            @Override
            public boolean isZdzb() {
                return false;
            }
        }

        /**
         * The raw offer record. Only offerId, name, image and price feed the IOffer getters; the
         * remaining fields are read directly by whatever uses them.
         */
        public static class Model_Model_Model implements IMTOPDataObject {
            public String offerId;
            public String name;
            public String image;
            public String price;
            public String unit;
            public boolean priceAuth;
            public boolean picAuth;
            public String sellerMemberId;
            public boolean similarOfferTag;
            public boolean sameOfferTag;

            public Model_Model_Model() {
            }
        }
    }
}
