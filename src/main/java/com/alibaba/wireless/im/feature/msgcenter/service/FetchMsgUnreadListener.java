package com.alibaba.wireless.im.feature.msgcenter.service;

import com.alibaba.wireless.im.util.UnreadCountHelper;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

/**
 * Fetches the unread numbers from the message centre: its categories are fetched again and kept.
 */
public class FetchMsgUnreadListener implements UnreadCountHelper.FetchUnreadListener {

    @Override
    public void onFetchUnread() {
        SystemMessageService.getInstance().fetchAllCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> categories) {
            }
        });
    }
}
