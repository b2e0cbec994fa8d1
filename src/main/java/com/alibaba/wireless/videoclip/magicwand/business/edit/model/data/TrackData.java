/*
 * Holds all tracks of an edit together with an index of their clips by id. Tracks made by
 * createNewTrack receive this object as their DataChangeListener, so each add or remove on a
 * track's clip list updates the map through the onAdd and onRemove overloads. Id lookups read the
 * map, and getTrack then scans the tracks for the one holding the found clip.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackData implements BaseTrackInfo.DataChangeListener {

    /**
     * Keyed by clip id. A second clip with the same id replaces the first, and removing either
     * clip drops the entry.
     */
    private Map<String, BaseClip> maps;
    private List<BaseTrackInfo> trackInfoList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TrackData() {
        maps = new HashMap<>();
        trackInfoList = new ArrayList<>();
    }

    public BaseTrackInfo createNewTrack(int clipType) {
        // Passing this as the listener is what ties the new track's clip list to the id map.
        BaseTrackInfo trackInfo = TrackFactory.createTrackInfo(clipType, this);
        trackInfoList.add(trackInfo);
        return trackInfo;
    }

    public List<BaseTrackInfo> getTrackInfoList() {
        return trackInfoList;
    }

    public BaseClip getClip(String clipId) {
        return maps.get(clipId);
    }

    public boolean existClip(String clipId) {
        return maps.containsKey(clipId);
    }

    public long getMainTrackDurationUs() {
        long result = 0;
        for (BaseTrackInfo trackInfo : trackInfoList) {
            if (trackInfo.getType() == DataConst.CLIP_TYPE_MAIN) {
                // With several main tracks the last one in the list decides, not the longest; with
                // none the result is 0.
                result = trackInfo.getTrackDuration();
            }
        }
        return result;
    }

    public long getTotalTrackDuration() {
        long result = 0;
        for (BaseTrackInfo trackInfo : trackInfoList) {
            // Reads the protected mClipList directly, which the shared package allows. The result
            // is the latest clip end on any track, 0 when there are no clips.
            for (BaseClip clipInfo : (List<BaseClip>) trackInfo.mClipList) {
                if (clipInfo.getEndTimeUs() > result) {
                    result = clipInfo.getEndTimeUs();
                }
            }
        }
        return result;
    }

    public BaseTrackInfo getTrack(String clipId){
        BaseClip clipInfo = getClip(clipId);
        // An id that is not in the map returns null without scanning the tracks.
        if(clipInfo == null){
            return null;
        }

        for (BaseTrackInfo trackInfo : trackInfoList) {
            if(trackInfo.exist(clipInfo)){
                return trackInfo;
            }
        }
        return null;
    }

    @Override
    public void onAdd(BaseClip clip){
        // The key is the clip id at the time of adding; changing the id later leaves the clip
        // stored under its old key.
        maps.put(clip.getClipId(), clip);
    }

    @Override
    public void onAdd(List<BaseClip> clipList){
        if(clipList == null){
            return;
        }
        for (BaseClip clip : clipList) {
            maps.put(clip.getClipId(), clip);
        }
    }

    @Override
    public void onRemove(BaseClip clip){
        maps.remove(clip.getClipId());
    }

    @Override
    public void onRemove(List<BaseClip> clipList){
        if(clipList == null){
            return;
        }
        for (BaseClip clip : clipList) {
            maps.remove(clip.getClipId());
        }
    }
}
