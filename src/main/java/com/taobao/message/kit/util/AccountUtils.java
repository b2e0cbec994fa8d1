package com.taobao.message.kit.util;

import com.alibaba.wireless.wangwang.util.WWAliUtil;

/**
 * Long nicks of the message SDK: the account's site prefix (such as "cnalichn") followed by its
 * short nick.
 */
public class AccountUtils {

    /**
     * The nick without its site prefix; a nick without one comes back as it is.
     */
    public static String getShortNick(String longNick) {
        return WWAliUtil.getName(longNick);
    }

    /**
     * The site prefix of a long nick, or "" when it has none.
     */
    public static String getPrefixFromUserLongNick(String longNick) {
        return WWAliUtil.hasPrefix(longNick) ? longNick.substring(0, 8) : "";
    }
}
