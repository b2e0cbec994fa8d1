package com.alibaba.wireless.im.widget.convitem;

import com.alibaba.wireless.im.ui.home.custom.DefaultConversationViewItem;

/**
 * Row of a buyer-seller conversation (conversation type 7) in the seller's list. It shows nothing
 * beyond a conversation row, so it is the default row.
 */
public class BuyerOrderConversationViewItem extends DefaultConversationViewItem {
}
