package com.alibaba.wireless.im.util;

import com.alibaba.wireless.wangwang.util.WWAliUtil;

/**
 * Splits an IM account name ("cnalichn" + login id) into its site prefix and short name.
 */
public class IMNameUtil {

    public static String getShortName(String nick) {
        return nick == null ? "" : WWAliUtil.getName(nick);
    }

    public static String getPrefix(String nick) {
        return WWAliUtil.hasPrefix(nick) ? nick.substring(0, 8) : "";
    }
}
