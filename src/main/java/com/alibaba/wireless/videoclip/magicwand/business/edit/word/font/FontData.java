/*
 * Font list entry: the flag marks the system-font row, which carries no material detail, while
 * other rows hold one from the list request.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

/**
 * @Desc 字体实体类
 */
public class FontData extends BaseData {
    public boolean isSystemFont;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FontData(boolean isSystemFont) {
        this.isSystemFont = isSystemFont;
    }
}
