package com.alibaba.wireless.im.init.mtop;

import com.alibaba.wireless.imvideo.model.mtop.SubAccountInfoData;

/**
 * The account a chat is dispatched to (targetAccount, targetUserId), as the video chat's
 * sub-account answer holds it.
 */
public class SubAccountInfo extends SubAccountInfoData {
}
