/*
 * Holds one offer tab parsed from JSON: its display text, offer count and tab name.
 */
package com.alibaba.wireless.anchor.live.offer.model;

public class AnchorOfferTab {
        /**
         * 优惠项标题显示
         */
        public String text;
        /**
         * 优惠项的数量
         */
        public int num;
        public String tab;
}
