package com.taobao.message.uikit.util;

import com.taobao.tao.image.ImageStrategyConfig;

/**
 * Image settings of the message pages.
 */
public class ImageTool {

    /**
     * The size strategy chat pictures are loaded with; the business name and id are those the
     * message centre's group list uses.
     */
    public static ImageStrategyConfig imageStrategyConfig = ImageStrategyConfig.newBuilderWithName("default", 72).build();
}
