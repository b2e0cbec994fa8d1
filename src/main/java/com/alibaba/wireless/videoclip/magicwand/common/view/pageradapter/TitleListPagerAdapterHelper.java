/*
 * Turns an array of string resource ids into a list of their text, in the same order, read through
 * the application's resources; an empty array gives an empty list.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleListPagerAdapterHelper {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static List<String> createListFromResArray(int[] resIds) {
        final List<String> list = new ArrayList<>();
        for (int resId : resIds) {
            list.add(AppUtil.getApplication().getString(resId));
        }
        return list;
    }
}
