package com.taobao.taopai.business.project;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import android.text.TextUtils;

import com.taobao.taopai.business.music2.request.list.MusicInfo;
import com.taobao.taopai.clip.TPVideoBean;
import com.taobao.taopai.business.project.json.Metadata1;
import com.taobao.taopai.business.request.recordtag.TagInfo;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.FilterTrack;
import com.taobao.tixel.dom.v1.TextTrack;
import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.Track;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and edits a project's document tree: the root group holds a group named "video" whose
 * children are the video clips in play order. Track times are seconds, as in the document.
 */
public class ProjectCompat {

    /** A new, empty project document. */
    public static TixelDocument createDocument() {
        return new TixelDocument();
    }

    /** The length of the clip's content that plays: from its in point to its out point, in seconds. */
    public static float getContentDuration(VideoTrack track) {
        return track.getOutPoint() - track.getInPoint();
    }

    static final String VIDEO_TRACK_GROUP = "video";

    private static final String OUTPUT_DIR = "taopai";

    /** Float property of a clip: its place among the clips when it was added. */
    private static final int PROPERTY_RAW_INDEX = 0x7f000001;

    /** Object property of an audio track: the music's id in the music library. */
    private static final int PROPERTY_TID = 0x7f000002;

    /** Float property of an audio track: the music's type. */
    private static final int PROPERTY_AUDIO_TYPE = 0x7f000003;

    public static long getAudioTypeId(AudioTrack track) {
        return track == null ? 0 : (long) track.getFloatProperty(PROPERTY_AUDIO_TYPE, 0);
    }

    /** Where the played part of the music starts, in milliseconds (0 without music). */
    public static long getAudioTimeRangeStartMillis(AudioTrack track) {
        return track == null ? 0 : (long) (track.getInPoint() * 1000);
    }

    /** Float property of a track: its audio volume (1 is the recorded loudness). */
    private static final int PROPERTY_VOLUME = 0x7f000004;

    /** Float property of an audio track: where the music scrolls to, in milliseconds. */
    private static final int PROPERTY_SCROLL = 0x7f000005;

    /** Object property of an audio track: the music's name. */
    private static final int PROPERTY_MUSIC_NAME = 0x7f000006;

    /** Removes the project's music track. */
    public static void clearAudioTrack(Project project) {
        AudioTrack track = getAudioTrack(project);
        if (track != null && track.getParentNode() != null) {
            track.getParentNode().removeChild(track);
        }
    }

    /** A new music track of the project's document, not yet in the tree. */
    public static AudioTrack createAudioTrack(Project project) {
        return project.getDocument().createNode(AudioTrack.class);
    }

    /** The project's music becomes the track (replacing any earlier one). */
    public static void setAudioTrack(Project project, AudioTrack track) {
        clearAudioTrack(project);
        project.getDocument().getDocumentElement().appendChild(track);
    }

    public static void setAudioType(AudioTrack track, int type) {
        track.setFloatProperty(PROPERTY_AUDIO_TYPE, type);
    }

    /** Fills the track from a music of the library: its file, id, name, type and played range. */
    public static void set(AudioTrack track, MusicInfo info) {
        track.setPath(info.filePath);
        track.setObjectProperty(PROPERTY_TID, info.musicId);
        track.setObjectProperty(PROPERTY_MUSIC_NAME, info.name);
        setAudioType(track, info.type);
        if (info.musicAttr != null) {
            setAudioTimeRangeMillis(track, info.musicAttr.in, info.musicAttr.out);
            setScrollMillis(track, info.musicAttr.scroll);
        }
    }

    /** The music of the track as the library describes it. */
    public static MusicInfo toMusicInfo(AudioTrack track) {
        MusicInfo info = new MusicInfo();
        info.filePath = track.getPath();
        info.musicId = getTrackTid(track);
        info.name = (String) track.getObjectProperty(PROPERTY_MUSIC_NAME);
        info.type = (int) getAudioTypeId(track);
        info.musicAttr = new MusicInfo.MusicAttr();
        info.musicAttr.in = getAudioTimeRangeStartMillis(track);
        info.musicAttr.out = (long) (track.getOutPoint() * 1000);
        info.musicAttr.scroll = (long) track.getFloatProperty(PROPERTY_SCROLL, 0);
        return info;
    }

    /** The played part of the music, in milliseconds. */
    public static void setAudioTimeRangeMillis(AudioTrack track, float startMillis, float endMillis) {
        track.setInPoint(startMillis / 1000);
        track.setOutPoint(endMillis / 1000);
    }

    public static void setScrollMillis(AudioTrack track, float scrollMillis) {
        track.setFloatProperty(PROPERTY_SCROLL, scrollMillis);
    }

    /** Volume of the music (1 without music). */
    public static float getMusicTrackAudioVolume(Project project) {
        AudioTrack track = getAudioTrack(project);
        return track == null ? 1 : track.getFloatProperty(PROPERTY_VOLUME, 1);
    }

    public static void setMusicTrackAudioVolume(Project project, float volume) {
        AudioTrack track = getAudioTrack(project);
        if (track != null) {
            track.setFloatProperty(PROPERTY_VOLUME, volume);
        }
    }

    /** Volume of the clips' own sound. */
    public static float getPrimaryTrackAudioVolume(Project project) {
        return getVideoTrackGroup(project).getFloatProperty(PROPERTY_VOLUME, 1);
    }

    public static void setPrimaryTrackAudioVolume(Project project, float volume) {
        getVideoTrackGroup(project).setFloatProperty(PROPERTY_VOLUME, volume);
    }

    /** Keeps (true) or mutes (false) the clips' own sound. */
    public static void setNeedAudio(Project project, boolean needAudio) {
        setPrimaryTrackAudioVolume(project, needAudio ? 1 : 0);
    }

    /** The project's clips become the recorded clips, in order. */
    public static void setClipList(Project project, List<TPVideoBean> clips) {
        TrackGroup group = getVideoTrackGroup(project);
        while (group.hasChildNodes()) {
            group.removeChild(group.getFirstChild());
        }
        project.getDocument().setDuration(0);
        for (TPVideoBean clip : clips) {
            addClip(project, group.getChildNodes().size(), clip.videoFile, clip.getTimelineDurationUs());
        }
    }

    /** Whether the clips' own sound is kept (not muted). */
    public static boolean getNeedAudio(Project project) {
        return getPrimaryTrackAudioVolume(project) > 0;
    }

    /** Float properties of a text label: its in and out points as parts (0..1) of the video. */
    private static final int PROPERTY_RELATIVE_IN = 0x7f000007;

    private static final int PROPERTY_RELATIVE_OUT = 0x7f000008;

    public static int getInPointMillis(Track track) {
        return Math.round(track.getInPoint() * 1000);
    }

    public static void setInPointMillis(Track track, int millis) {
        track.setInPoint(millis / 1000f);
    }

    public static int getOutPointMillis(Track track) {
        return Math.round(track.getOutPoint() * 1000);
    }

    public static void setOutPointMillis(Track track, int millis) {
        track.setOutPoint(millis / 1000f);
    }

    /** Length of the clips in seconds. */
    private static float getSlicesDuration(TrackGroup slices) {
        float duration = 0;
        for (Node child : slices.getChildNodes()) {
            Track clip = (Track) child;
            duration += clip.getOutPoint() - clip.getInPoint();
        }
        return duration;
    }

    /** Keeps the label's time range as parts of the clips' length, so it follows later cuts. */
    public static void writeRelativeTimeRange(Track track, TrackGroup slices) {
        float duration = getSlicesDuration(slices);
        if (duration <= 0) {
            return;
        }
        track.setFloatProperty(PROPERTY_RELATIVE_IN, track.getInPoint() / duration);
        track.setFloatProperty(PROPERTY_RELATIVE_OUT, track.getOutPoint() / duration);
    }

    /** Sets the label's time range from its parts of the clips' current length. */
    public static void readRelativeTimeRange(Track track, TrackGroup slices) {
        float in = track.getFloatProperty(PROPERTY_RELATIVE_IN, -1);
        float out = track.getFloatProperty(PROPERTY_RELATIVE_OUT, -1);
        if (in < 0 || out < 0) {
            return;
        }
        float duration = getSlicesDuration(slices);
        track.setInPoint(in * duration);
        track.setOutPoint(out * duration);
    }

    /** The label's box edges, in parts (0..1) of the picture's width and height. */
    public static void setLeftUNorm(TextTrack track, float value) {
        track.setLeftValue(value);
    }

    public static void setTopUNorm(TextTrack track, float value) {
        track.setTopValue(value);
    }

    public static void setRightUNorm(TextTrack track, float value) {
        track.setRightValue(value);
    }

    public static void setBottomUNorm(TextTrack track, float value) {
        track.setBottomValue(value);
    }

    public static TrackGroup getVideoTrackGroup(Project project) {
        TrackGroup root = project.getDocument().getDocumentElement();
        Node group = getChildTrackByName(root, VIDEO_TRACK_GROUP);
        if (group instanceof TrackGroup) {
            return (TrackGroup) group;
        }
        TrackGroup created = project.getDocument().createNode(TrackGroup.class);
        created.setName(VIDEO_TRACK_GROUP);
        return root.appendChild(created);
    }

    public static Node getChildTrackByName(Node parent, String name) {
        for (Node child : parent.getChildNodes()) {
            if (name.equals(child.getName())) {
                return child;
            }
        }
        return null;
    }

    public static void clearVideoTrackList(Project project) {
        TrackGroup group = getVideoTrackGroup(project);
        while (group.hasChildNodes()) {
            group.removeChild(group.getFirstChild());
        }
        project.getDocument().setDuration(0);
    }

    public static void setVideoSize(Project project, int width, int height) {
        project.getDocument().setCanvasSize(width, height);
    }

    public static void setRatio(Project project, int ratio) {
        project.setRatio(ratio);
    }

    /**
     * Appends a clip of the file at {@code path} that plays from {@code inPoint} seconds to the
     * file's end, and makes the document as long as all its clips.
     */
    /**
     * Adds a recorded clip at the index of the clip list: the file plays whole, for durationUs
     * microseconds of the timeline. Clips after it start later.
     */
    public static VideoTrack addClip(Project project, int index, String path, long durationUs) {
        TixelDocument document = project.getDocument();
        VideoTrack track = document.createNode(VideoTrack.class);
        track.setPath(path);
        track.setOriginalPath(path);
        track.setInPoint(0);
        track.setOutPoint(durationUs / 1e6f);
        track.setFloatProperty(PROPERTY_RAW_INDEX, index);
        TrackGroup group = getVideoTrackGroup(project);
        if (index >= 0 && index < group.getChildNodes().size()) {
            group.insertBefore(track, group.getChildNodes().get(index));
        } else {
            group.appendChild(track);
        }
        updateClipTimes(project);
        return track;
    }

    /** Removes the clip at the index of the clip list; later clips move up. */
    public static void removeVideoTrackByIndex(Project project, int index) {
        VideoTrack track = getVideoTrackByIndex(project, index);
        if (track != null) {
            getVideoTrackGroup(project).removeChild(track);
            updateClipTimes(project);
        }
    }

    /**
     * Removes the clips of the recorded files left in the list (null entries are clips kept);
     * the kept clips stay in their order.
     */
    public static void removeMontageClips(Project project, List<TPVideoBean> removed) {
        TrackGroup group = getVideoTrackGroup(project);
        for (TPVideoBean bean : removed) {
            if (bean == null) {
                continue;
            }
            for (Node child : new ArrayList<>(group.getChildNodes())) {
                if (child instanceof VideoTrack && TextUtils.equals(((VideoTrack) child).getPath(), bean.videoFile)) {
                    group.removeChild(child);
                    break;
                }
            }
        }
        updateClipTimes(project);
    }

    /** Each clip starts where the one before ends; the project lasts as long as its clips. */
    private static void updateClipTimes(Project project) {
        float start = 0;
        for (Node child : getVideoTrackGroup(project).getChildNodes()) {
            VideoTrack clip = (VideoTrack) child;
            clip.setStartTime(start);
            start += clip.getOutPoint() - clip.getInPoint();
        }
        project.getDocument().setDuration(start);
    }

    public static VideoTrack addVideoTrack(Project project, String path, float inPoint) {
        TixelDocument document = project.getDocument();
        VideoTrack track = document.createNode(VideoTrack.class);
        track.setPath(path);
        track.setOriginalPath(path);
        track.setInPoint(inPoint);
        track.setOutPoint(Math.max(inPoint, getMediaDurationMillis(path) / 1000f));
        TrackGroup group = getVideoTrackGroup(project);
        float start = 0;
        for (Node child : group.getChildNodes()) {
            VideoTrack clip = (VideoTrack) child;
            start += clip.getOutPoint() - clip.getInPoint();
        }
        track.setStartTime(start);
        track.setFloatProperty(PROPERTY_RAW_INDEX, group.getChildNodes().size());
        group.appendChild(track);
        document.setDuration(start + track.getOutPoint() - track.getInPoint());
        return track;
    }

    /** Width / height of the video; 0 while the size is unknown. */
    public static float getAspectRatio(Project project) {
        return project.getHeight() > 0 ? project.getWidth() / (float) project.getHeight() : 0;
    }

    /** The clip's place among the clips when it was added; -1 for a track that is no clip. */
    public static int getRawIndex(Track track) {
        return (int) track.getFloatProperty(PROPERTY_RAW_INDEX, -1);
    }

    /** The material id (music, filter ...) of the track; null without a track or id. */
    public static String getTrackTid(Track track) {
        Object tid = track == null ? null : track.getObjectProperty(PROPERTY_TID);
        return tid == null ? null : tid.toString();
    }

    public static long getDurationMillis(Project project) {
        return Math.round(project.getDocument().getDuration() * 1000.0);
    }

    /** The project's length in seconds. */
    public static float getDurationS(Project project) {
        return project.getDocument().getDuration();
    }

    /** The filter track the recorder applied; null without a filter. */
    public static FilterTrack getRecorderFilter(Project project) {
        return findByType(project.getDocument().getDocumentElement(), FilterTrack.class);
    }

    /** Width and height of the video reduced to their smallest whole ratio; null while unknown. */
    public static Pair<Integer, Integer> getVideoAspect(Project project) {
        int width = project.getWidth();
        int height = project.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int a = width;
        int b = height;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return new Pair<>(width / a, height / a);
    }

    /** Where the cover image of the project's video is written. */
    public static File getVideoCoverPath(Context context, Project project, boolean ihome) {
        File dir = new File(context.getCacheDir(), OUTPUT_DIR);
        dir.mkdirs();
        return new File(dir, (ihome ? "ihome-cover-" : "cover-") + System.currentTimeMillis() + ".jpg");
    }

    /** Where the project's video is written when it is exported or copied. */
    public static File createVideoOutputPath(Context context, Project project) {
        File dir = new File(context.getCacheDir(), OUTPUT_DIR);
        dir.mkdirs();
        return new File(dir, "video-" + System.currentTimeMillis() + ".mp4");
    }

    private static long getMediaDurationMillis(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    /** The first node of the type in the tree under parent (parent included); null if none. */
    public static <T extends Node> T findByType(Node parent, Class<T> type) {
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        for (Node child : parent.getChildNodes()) {
            T found = findByType(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The project's music track; null without music. */
    public static AudioTrack getAudioTrack(Project project) {
        return findByType(project.getDocument().getDocumentElement(), AudioTrack.class);
    }

    /** Whether the track plays nothing: no track or no file. */
    public static boolean isEmpty(AudioTrack track) {
        return track == null || TextUtils.isEmpty(track.getPath());
    }

    /** The clip at the index in play order; null past the last clip. */
    public static VideoTrack getVideoTrackByIndex(Project project, int index) {
        TrackGroup group = getVideoTrackGroup(project);
        if (index < 0 || index >= group.getChildNodes().size()) {
            return null;
        }
        Node clip = group.getChildNodes().get(index);
        return clip instanceof VideoTrack ? (VideoTrack) clip : null;
    }

    private static Metadata1 getMetadata(Project project) {
        Metadata metadata = project.getDocument().getMetadata();
        return metadata instanceof Metadata1 ? (Metadata1) metadata : null;
    }

    /**
     * Whether the project's video needs no export: it names a finished video file
     * (trivialVideoPath) no larger than maxSize bytes.
     */
    public static boolean isTrivial(Project project, long maxSize) {
        String path = getTrivialPath(project);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() <= maxSize;
    }

    /** The finished video file the project stands for; null when it must be exported. */
    public static String getTrivialPath(Project project) {
        Metadata1 metadata = getMetadata(project);
        return metadata == null ? null : metadata.trivialVideoPath;
    }

    /** The tag the video was recorded under; null without one. */
    public static TagInfo getActiveTag(Project project) {
        Metadata1 metadata = getMetadata(project);
        return metadata == null ? null : metadata.recordTagInfo;
    }

    /** Whether the exported video is also saved to the gallery (publish option saveToDCIM). */
    public static boolean isSaveEnabled(Project project) {
        Metadata1 metadata = getMetadata(project);
        return metadata != null && metadata.publishOptions != null && metadata.publishOptions.saveToDCIM;
    }
}
