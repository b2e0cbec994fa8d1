package com.alibaba.wireless.share.platforms.factory;

import com.alibaba.wireless.share.ShareHelper;
import com.alibaba.wireless.share.platforms.IShare;

/**
 * The share channel of a share type (1 WeChat friends, 2 WeChat moments, 3 DingTalk, 4 SMS,
 * 5 save to album): the channel ShareHelper shares through. Another type gives null.
 */
public class ShareChannelFactory {

    public static IShare getShareChannel(int shareType) {
        return ShareHelper.channelOf(shareType);
    }
}
