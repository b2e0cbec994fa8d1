package com.alibaba.wireless.share.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * How one channel shares, as the share service answers it: as a card, a mini app, an image
 * (a screenshot of the rendered template or a picture URL) or else as text, with or without a
 * token and through the system share sheet or the app's own SDK.
 */
public class ChannelSetting implements Serializable {
    public static final String STYLE_CARD = "card";
    public static final String STYLE_MINI_APP = "miniApp";
    public static final String STYLE_IMAGE = "image";
    public static final String IMAGE_SCREENSHOT = "screenshot";
    public static final String IMAGE_PIC_URL = "picUrl";

    public String channelName;
    public String shareStyle;
    public String imageType;
    public String miniAppId;
    /** Base64 image of the rendered card, set from the page. */
    public String image;
    public String imageUrl;
    public String shareContent;
    public boolean useToken;
    public boolean useSystemShare;
    public DynamicShareModel shareInfo;

    public boolean isShareCard() {
        return STYLE_CARD.equals(shareStyle);
    }

    public boolean isShareMiniApp() {
        return STYLE_MINI_APP.equals(shareStyle);
    }

    public boolean isShareImage() {
        return STYLE_IMAGE.equals(shareStyle);
    }

    public boolean isShareScreenshot() {
        return isShareImage() && IMAGE_SCREENSHOT.equals(imageType);
    }

    public boolean isSharePicUrl() {
        return isShareImage() && IMAGE_PIC_URL.equals(imageType);
    }

    public boolean isUseToken() {
        return useToken;
    }

    public boolean isUseSystemShare() {
        return useSystemShare;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * The channel's own picture, else the one of the share.
     */
    public String getShareImageUrl(String defaultUrl) {
        return TextUtils.isEmpty(imageUrl) ? defaultUrl : imageUrl;
    }
}
