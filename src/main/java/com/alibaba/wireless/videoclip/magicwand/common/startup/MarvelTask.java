/*
 * Forces MarvelBox to load and run its static initializers through Class.forName. A
 * ClassNotFoundException only prints a stack trace, so startup continues.
 */
package com.alibaba.wireless.videoclip.magicwand.common.startup;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

public class MarvelTask {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public void init(){
        try {
            Class.forName(MarvelBox.class.getCanonicalName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
