/*
 * Carries the mtop API name, version and flags of the dynamic share call in its public fields,
 * next to the share's own parameters.
 */
package com.alibaba.wireless.share.mtop;

import com.alibaba.wireless.share.model.DynamicPageContent;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the share service for the short link, card template and channels of a share.
 */
public class DynamicShareRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.wireless.share.dynamic.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String originalUrl;
    public boolean encrypt;
    public String scene;
    public String shareType;
    public boolean useZhiToken;
    public boolean useSystemShare;
    public String templateUrl;
    public String shareContentTemplate;
    public String bizParam;
    /**
     * Both nested objects start non-null, so callers can set their fields directly.
     */
    public DynamicPageContent pageContent = new DynamicPageContent();
    public DynamicShareExtraInfo extraInfo = new DynamicShareExtraInfo();
}
