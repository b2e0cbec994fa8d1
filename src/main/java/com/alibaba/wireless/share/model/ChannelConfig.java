/*
 * Holds one list of channel settings for each share form, and none of the lists is ever null: the
 * fields start as empty lists, and each setter turns a null argument into a new empty list.
 */
package com.alibaba.wireless.share.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a share, by what they share: cards, images and links.
 */
public class ChannelConfig implements Serializable {
    private List<ChannelSetting> shareCard = new ArrayList<>();
    private List<ChannelSetting> shareImage = new ArrayList<>();
    private List<ChannelSetting> shareLink = new ArrayList<>();

    public List<ChannelSetting> getShareCard() {
        return shareCard;
    }

    /**
     * The list passed in is stored itself, not copied, so later changes by the caller show through
     * the getter.
     */
    public void setShareCard(List<ChannelSetting> shareCard) {
        this.shareCard = shareCard == null ? new ArrayList<ChannelSetting>() : shareCard;
    }

    public List<ChannelSetting> getShareImage() {
        return shareImage;
    }

    public void setShareImage(List<ChannelSetting> shareImage) {
        this.shareImage = shareImage == null ? new ArrayList<ChannelSetting>() : shareImage;
    }

    public List<ChannelSetting> getShareLink() {
        return shareLink;
    }

    public void setShareLink(List<ChannelSetting> shareLink) {
        this.shareLink = shareLink == null ? new ArrayList<ChannelSetting>() : shareLink;
    }
}
