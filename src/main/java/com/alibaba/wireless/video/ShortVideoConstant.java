package com.alibaba.wireless.video;

import com.alibaba.wireless.video.base.Key;
import com.alibaba.wireless.video.shortvideo.personal.data.CollectionDataSource;

/**
 * Keys of the values the short-video pages share through their ValueSpace.
 */
public class ShortVideoConstant {

    public static class PRIVATE_VIDEO_LIST {
        /** Position in the collection list that the player should show. */
        public static final Key<Integer> TARGET_VIDEO_POSITION = Key.define("targetVideoPosition");
    }

    public static class CLASS_KEY {
        /** The collection's data source, shared by the player and the collection dialog. */
        public static final Key<CollectionDataSource> CLASS_CollectionDataSource = Key.define("CollectionDataSource");
    }
}
