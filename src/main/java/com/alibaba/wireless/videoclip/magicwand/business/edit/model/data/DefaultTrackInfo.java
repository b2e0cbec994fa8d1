/*
 * Track of DefaultClipInfo clips that also keeps three side lists: resource infos, media paths,
 * and a linked list of the same media paths. These lists are separate from the clip list, so
 * changing them neither marks the track dirty nor notifies the listener. Subclasses still supply
 * getType.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ResourceInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class DefaultTrackInfo extends BaseTrackInfo<DefaultClipInfo> {

    private final List<ResourceInfo> mResourceList = new ArrayList<>();
    private final List<String> mMediaPathList = new ArrayList<>();
    /**
     * Filled together with mMediaPathList by addMediaPath, but kept as its own LinkedList object.
     */
    private final LinkedList<String> mMediaFramePathList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultTrackInfo(@NonNull DataChangeListener listener) {
        super(listener);
        mMediaFramePathList = new LinkedList<>();
    }

    public void addResourceInfo(ResourceInfo target) {
        mResourceList.add(target);
    }

    public List<ResourceInfo> getResourceList() {
        return mResourceList;
    }

    /**
     * The getters hand out the live lists, so callers change this track's state directly.
     */
    public LinkedList<String> getMediaFramePathList() {
        return mMediaFramePathList;
    }

    public List<String> getMediaPathList() {
        return mMediaPathList;
    }

    public void addMediaPath(String mediaPath) {
        mMediaPathList.add(mediaPath);
        // Each path goes into both lists, so they begin equal; changes made later through one
        // getter are not copied to the other list.
        mMediaFramePathList.add(mediaPath);
    }

}
