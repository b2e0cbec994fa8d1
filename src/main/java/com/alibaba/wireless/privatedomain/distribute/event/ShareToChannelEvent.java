/*
 * Event value that carries the name of a chosen share channel.
 */
package com.alibaba.wireless.privatedomain.distribute.event;

public class ShareToChannelEvent {
    public String channelName;
    public ShareToChannelEvent(String channelName){
        this.channelName = channelName;
    }
}
