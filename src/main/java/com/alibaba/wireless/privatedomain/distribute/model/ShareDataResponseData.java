package com.alibaba.wireless.privatedomain.distribute.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Share data of a moment: a title and the share types (link, posters) the sheet offers.
 */
public class ShareDataResponseData implements IMTOPDataObject {
    public ShareModel model;

    public static class ShareModel implements IMTOPDataObject {
        public String title;
        public List<ShareType> types;
    }

    public static class ShareType implements IMTOPDataObject {
        public String typeName;
        public String typeKey;
        public String typeUrl;
        public String shareModelId;
        public List<ShareType> typeSubUrls;
    }
}
