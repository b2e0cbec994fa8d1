package com.taobao.taopai.utils;

import android.media.MediaFormat;

import com.taobao.tixel.dom.v1.Track;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

/**
 * Media facts as a track tree for the session's mission report.
 */
public class TrackingSupport {

    /** A group named after the format's MIME type, spanning its duration (seconds). */
    public static TrackGroup toTrackTree(MediaFormat format) {
        TrackGroup group = new TrackGroup();
        group.setName(format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : null);
        if (format.containsKey(MediaFormat.KEY_DURATION)) {
            group.setOutPoint(format.getLong(MediaFormat.KEY_DURATION) / 1000000f);
        }
        return group;
    }

    /** The video file as a track: its path, and its duration (seconds) as the out point. */
    public static Track getMediaMetadata(String path) {
        VideoTrack track = new VideoTrack();
        track.setPath(path);
        track.setOutPoint(com.taobao.taopai.business.util.MediaUtil.getVideoDuration(path) / 1000f);
        return track;
    }
}
