package com.alibaba.wireless.privatedomain.distribute.view.listener;

/**
 * Click on a channel of the share channel list.
 */
public interface OnChannelClickListener {
    void onChannelClick(int position, String channelName);
}
