/*
 * Payload of a link query. result holds a success flag and a LinksDTO of seven String fields that
 * mix link values with card layout values.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryLinksResponseData implements IMTOPDataObject {

    public ResultDTO result;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public static class ResultDTO {

        /**
         * Boxed Boolean, null when absent.
         */
        public Boolean success;
        public LinksDTO links;

        static {
            Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
        }

        public static class LinksDTO {

            /**
             * The card dimensions arrive as strings, so code that uses them must parse them and
             * handle null or non-numeric text.
             */
            public String cardBottomMargin;
            public String cardHeight;
            public String prodDialog;
            public String miniOffer;
            public String promotionUrl;
            public String factoryCardLink;
            public String changeCardUrl;

            static {
                Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
            }
        }
    }
}
