/*
 * Runs the startup steps in a fixed sequence on the caller's thread: MarvelBox class loading,
 * favorites model initialization, then ActivityMonitor.init().
 */
package com.alibaba.wireless.videoclip.magicwand.common.startup;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.ActivityMonitor;

public class InitTaskManager {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public void init(){
        new MarvelTask().init();
        new FavoriteTask().init();

        ActivityMonitor.init();

    }
}
