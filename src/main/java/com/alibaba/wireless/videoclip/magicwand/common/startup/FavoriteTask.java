/*
 * Startup step that initializes the FavoriteModelManager singleton when InitTaskManager runs it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.startup;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.model.favorite.FavoriteModelManager;

class FavoriteTask {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    void init(){
        FavoriteModelManager.getInstance().init();
    }
}
