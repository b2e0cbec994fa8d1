/*
 * Plain data holder for the demand-offer payload: a list of offer records, each with numeric offer
 * and category ids, a leaf category name, a main picture and more picture urls, read through
 * getters that return the public fields.
 */
package com.alibaba.wireless.livecore.alinn.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The offers a live wants recognized in its picture (the demand list), each with its category and
 * pictures.
 */
public class DemandOfferData implements IMTOPDataObject {

    public List<DemandOfferInfoData> offers;

    public List<DemandOfferInfoData> getOffers() {
        return offers;
    }

    public static class DemandOfferInfoData implements IMTOPDataObject {
        /**
         * The snake_case names match the payload keys; these primitive longs stay 0 when a key is
         * absent.
         */
        public long offer_id;
        public long cat_lv1_id;
        public long cat_leaf_id;
        public String cat_leaf_name;
        public String main_pic;
        public List<String> image_list;

        public long getOffer_id() {
            return offer_id;
        }

        public long getCat_lv1_id() {
            return cat_lv1_id;
        }

        public long getCat_leaf_id() {
            return cat_leaf_id;
        }

        public String getCat_leaf_name() {
            return cat_leaf_name;
        }

        public String getMain_pic() {
            return main_pic;
        }

        public List<String> getImage_list() {
            return image_list;
        }
    }
}
