/*
 * Maps an action config type to a template type code: shoot (1) becomes 2 and cut (2) becomes 3.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home;

import com.alibaba.wireless.depdog.Dog;

public class TemplateTypeAdapter {
    private static final int ACTION_CONFIG_TYPE_CUT = 2;
    private static final int ACTION_CONFIG_TYPE_SHOOT = 1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static int getTemplateType(int actionConfigType) {
        if (actionConfigType == ACTION_CONFIG_TYPE_SHOOT) {
            //拍摄
            return 2;
        } else if (actionConfigType == ACTION_CONFIG_TYPE_CUT) {
            //剪辑
            return 3;
        }else {
            // Any other input, including 0 or a negative value, yields 0.
            return 0;
        }
    }



}
