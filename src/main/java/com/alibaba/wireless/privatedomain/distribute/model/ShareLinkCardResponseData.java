/*
 * Nested MTOP payload for a link card: the top-level model carries a targetUrl, a ShareModelData
 * with title, des and iconUrl, and a ShareRef with loginId, inviteCode and imgUrl.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareLinkCardResponseData implements IMTOPDataObject {
    public ShareModel model;

    public static class ShareModel implements IMTOPDataObject {
        public String targetUrl;
        public ShareModelData data;
        public ShareRef referrer;
    }

    public static class ShareModelData implements IMTOPDataObject {
        public String title;
        public String des;
        public String iconUrl;

    }

    public static class ShareRef implements IMTOPDataObject {
        public String loginId;
        public String inviteCode;
        public String imgUrl;
    }

}
