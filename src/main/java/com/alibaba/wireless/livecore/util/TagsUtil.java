package com.alibaba.wireless.livecore.util;

import com.alibaba.wireless.anchor.util.LiveTagsUtil;

/**
 * Live tag parsing for the live-room lists; the same rule as the anchor side's LiveTagsUtil.
 */
public class TagsUtil {

    public static String[] parseLiveTags(String liveTags) {
        return LiveTagsUtil.parseLiveTags(liveTags);
    }
}
