/*
 * Collects shared string keys and integer-coded enums for media editing: parameter keys, clip
 * action names, clip type names, the two MapType labels, seek phases and the ORANGE_ namespace and
 * key. These are plain values, so both sides of an exchange must use the same constant for a
 * lookup to match.
 */
package com.alibaba.marvel;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class Const {
    static {Dog.watch(314, "com.alibaba.media:marvel");}

    /**
     * The string values often differ from the constant names (for example, KEY_SUB_TYPE is
     * "tex_type"), so log and compare by value rather than by name.
     */
    public static final String KEY_SUB_TYPE = "tex_type";
    public static final String KEY_RES_REMOTE = "tex_remote_id";
    public static final String KEY_RES_VERSION = "tex_version";
    public static final String KEY_MODE = "mode";
    public static final String KEY_PARAM_WIDTH = "param_width";
    public static final String KEY_PARAM_HEIGHT = "param_height";
    public static final String KEY_OUTPUT_PATH = "output_path";
    public static final String KEY_CONFIG_BACKGROUND = "config_background";
    public static final String KEY_LOOK_UP_INTENSITY = "lookup_intensity";
    public static final String KEY_SOURCE_TYPE = "source_type";
    public static final String KEY_PATH = "path";
    public static final String KEY_START_TIME_US = "startTimeUs";
    public static final String KEY_STOP_TIME_US = "stopTimeUs";
    public static final String KEY_PLAY_START_TIME_US = "playStartTimeUs";
    public static final String KEY_PLAY_STOP_TIME_US = "playStopTimeUs";
    public static final String KEY_TIME_POINT_US = "timePointUs";
    public static final String KEY_SPEED = "speed";
    public static final String KEY_VOLUME = "volume";
    public static final String KEY_DURATION_US = "durationUs";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLIP_TYPE = "clipType";
    public static final String KEY_TRACK_ID = "trackId";
    /**
     * kClipId ("clip_id") and KEY_CLIP_ID ("clipId") are different strings, so a lookup made with
     * one will not find an entry stored under the other.
     */
    public static final String kClipId = "clip_id";
    public static final String KEY_CLIP_ID = "clipId";
    public static final String KEY_ATTR_TYPE = "attrType";
    public static final String KEY_ACTION_TYPE = "actionType";
    public static final String ACTION_ADD_CLIP = "addClip";
    public static final String ACTION_MODIFY_CLIP = "modifyClip";
    /**
     * ACTION_MODIFY_ATTR is "modifyClipAttr", not "modifyAttr", so it must match that exact text.
     */
    public static final String ACTION_MODIFY_ATTR = "modifyClipAttr";
    public static final String ACTION_MOVE_CLIP = "moveClip";
    public static final String ACTION_SPLIT_CLIP = "splitClip";
    public static final String ACTION_CHANGE_VOLUME = "changeVolume";
    public static final String ACTION_CHANGE_SOURCE_TIME = "changeSourceTime";
    public static final String ACTION_CHANGE_PLAY_TIME = "changePlayTime";
    public static final String ACTION_CHANGE_SPEED = "changeSpeed";
    public static final String CLIP_TYPE_MAIN = "main";
    public static final String CLIP_TYPE_STICKER = "sticker";
    public static final String CLIP_TYPE_TRANSITION = "transition";
    public static final String CLIP_TYPE_MAGIC = "magic";
    public static final String CLIP_TYPE_LOOKUP = "lookup";
    /**
     * CLIP_ATTR_LOOKUP has the same value as CLIP_TYPE_LOOKUP, so a bare string check cannot tell
     * a lookup clip type from a lookup attribute.
     */
    public static final String CLIP_ATTR_LOOKUP = "lookup";
    public static final String CLIP_TYPE_MUSIC = "music";
    public static final String CLIP_TYPE_CUSTOMIZE = "customize";
    /**
     * These parameter keys are capitalised, unlike the snake_case and camelCase keys above.
     */
    public static final String kParamPosX = "PosX";
    public static final String kParamPosY = "PosY";
    public static final String kParamScale = "Scale";
    public static final String kParamRotate = "Rotate";

    /**
     * toString is overridden to return the label, so string concatenation of ClipBase yields
     * "ClipInfo", not the constant's name.
     */
    public enum MapType {
        ClipBase("ClipInfo"),
        ClipAttr("ClipAttr");

        String type;

        MapType(String type) {
            this.type = type;
        }

        public String value() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Codes start at 1, so callers must pass value() and not ordinal(): SeekStart gives 2, while
     * its ordinal is 1.
     */
    @Keep
    public enum SeekFlag {
        SeekGoing(1),
        SeekStart(2),
        SeekEnd(3);

        int flag;

        SeekFlag(int flag) {
            this.flag = flag;
        }

        public int value() {
            return flag;
        }
    }

    public static final String ORANGE_NAMESPACE = "marvel_android";
    public static final String ORANGE_KEY_HEVC_WHITELIST_PHONES = "hevc_whitelist";
}
