package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.view.View;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;

/**
 * A page of the share pager: a card built for one share type, which shares itself to the
 * channel the user picks.
 */
public interface ICardView {
    void init(String cardName, ShareContext shareContext);

    void onChannelClick(String channelName);

    void onStateChanged(boolean isSelected);

    View getCardView();

    String getCardViewName();
}
