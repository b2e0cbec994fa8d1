package com.alibaba.wireless.share.mtop;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Extra data of a dynamic share: the card the receiver sees when the share token is recognised,
 * and the offer tags.
 */
public class DynamicShareExtraInfo implements IMTOPDataObject {
    public AliTokenInfo aliTokenInfo = new AliTokenInfo();
    public List<String> tags = new ArrayList<>();

    public static class AliTokenInfo implements IMTOPDataObject {
        public String title;
        public String desc;
        public String iconLink;
        public String leftBtnText;
        public String rightBtnText;
        public String rightBtnLink;
        public String bizType;
        public String source;
        public String offerId;
    }
}
