package com.alibaba.wireless.msg.messagev2.basemodel;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A system message carried by an Agoo push, parsed by fastjson from the push body. The channel
 * fields and the Agoo id are copied onto it before it is dispatched.
 */
public class SystemMessage implements IMTOPDataObject {

    /**
     * Page opened when the notification is clicked.
     */
    private String detailLink;
    private String channelId;
    private String channelName;
    private String notifyIconUrl;
    private String agooMessageId;
    /**
     * 1 when the message comes from a notification click.
     */
    private int notify;

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getNotifyIconUrl() {
        return notifyIconUrl;
    }

    public void setNotifyIconUrl(String notifyIconUrl) {
        this.notifyIconUrl = notifyIconUrl;
    }

    public String getAgooMessageId() {
        return agooMessageId;
    }

    public void setAgooMessageId(String agooMessageId) {
        this.agooMessageId = agooMessageId;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }
}
