package com.alibaba.wireless.share.model;

import java.io.Serializable;

/**
 * The share service's answer: the share id, the short link, the card template page and the
 * channels to offer.
 */
public class DynamicShareModel implements Serializable {
    public String shareId;
    public String shortUrl;
    public String templateUrl;
    public ChannelConfig channelConfig;
}
