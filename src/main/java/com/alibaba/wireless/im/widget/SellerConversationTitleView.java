package com.alibaba.wireless.im.widget;

import com.alibaba.wireless.im.ui.home.custom.ConversationTitleView;

/**
 * The title bar of the seller's message home, registered by the seller's IM start. It adds no
 * buttons and shows the page name like the plain title.
 */
public class SellerConversationTitleView extends ConversationTitleView {
}
