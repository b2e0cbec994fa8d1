/*
 * Parses a page's parameters from its link. from() copies every query parameter into a raw map,
 * then uses reflection to fill each non-static field whose name, or its snake-case form, appears
 * in the query, converting the text to the field's type. The switches behind hasFaceBeautifier,
 * hasFaceReshaper and hasRecordFilterEntry have no field; they read the raw map through isOn. The
 * remaining getters return the values that from() filled.
 */
package com.taobao.taopai.business.common.model;

import android.net.Uri;
import java.io.Serializable;
import java.util.Map;

public class TaopaiParams implements Serializable {
    private boolean uniPublishBizType;

    /** The lens the recorder opens with: 0 front, 1 back. */
    private int defaultLensFacing;

    /**
     * Raw query values keyed by the name used in the link; isOn reads only this map, so a switch
     * needs no field of its own.
     */
    private Map<String,String> parameters = new java.util.HashMap<>();

    private RecordingGuide recordingGuide;

    private boolean poseActive;

    private boolean qianniuDetailBizType;

    private Object publishVideoQuality;

    private Long imageStickerTemplateId;

    /** Longest clip the cut page keeps, in seconds; 0: no limit. */
    public float maxDurationSF;

    private boolean musicEditorMode;

    private boolean filterEditorMode;

    private boolean cutEditorMode;

    private boolean subtitleOff;

    private boolean videoEffectOff;

    private boolean musicOff;

    private boolean qianniuTemplateScene;

    private Long productTemplateId;

    private int contentChannelCode;

    public String bizLine;

    public String uri;

    public String bizScene;

    public String elements;

    /**
     * Stays -1 when the link does not name it.
     */
    public int defaultAspectRatio = -1;

    public boolean syncUpload;

    public boolean syncUploadVideoCover;

    public String coverImageCdnUrl;

    public boolean isDegradeTaopai;

    public int desiredVideoWidth;

    public String outPutDir;

    public boolean isSetRatio;

    public boolean enableCutTouch;

    public String bizType;

    public int photoMin;

    public boolean enableImageGoods;

    public boolean enableImageCut;

    public boolean enableImageTag;

    public boolean enableImageEdit;

    public boolean enableImageSticker;

    public boolean enableImageFilter;

    public int theme;

    public String umiMissionId;

    public String missionId;

    public String videoPath;

    public String returnPage;

    public boolean syncPublish;

    public int[] cameraPictureSize;

    public int[] cameraVideoSize;

    public boolean highResPhoto;

    public String selectedPoseId;

    public String coverImagePath;

    public String materialId;

    public Map<String, String> trackParams;

    public boolean pasterEntryOff;

    public boolean recordMusicOff;

    public String bizCode;

    public String onionFittingScene;

    public String itemIds;

    public String itemId;

    public String videoPreset;

    public int getContentChannelCode() {
        return contentChannelCode;
    }

    public Long getProductTemplateId() {
        return productTemplateId;
    }

    /**
     * A null link gives an object with every field at its default, including a null uri.
     */
    public static TaopaiParams from(Uri uri) {
        TaopaiParams params = new TaopaiParams();
        if (uri == null) {
            return params;
        }
        // A query parameter named uri replaces this value in the field loop below.
        params.uri = uri.toString();
        // The link's parameters, as the page trackers report them.
        if (uri.isHierarchical()) {
            // For a repeated name, getQueryParameter keeps only the first value.
            for (String name : uri.getQueryParameterNames()) {
                params.parameters.put(name, uri.getQueryParameter(name));
            }
        }
        // Each query parameter fills the field of the same name.
        if (!uri.isHierarchical()) {
            return params;
        }
        // getDeclaredFields lists this class's own fields, private ones included.
        for (java.lang.reflect.Field field : TaopaiParams.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String value = uri.getQueryParameter(field.getName());
            if (value == null) {
                // the links name them in snake case (biz_scene for bizScene)
                value = uri.getQueryParameter(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase());
            }
            if (value == null) {
                continue;
            }
            try {
                // Needed because most fields are private.
                field.setAccessible(true);
                // Only String, boolean, int, long and float fields, boxed or not, are filled;
                // maps, arrays, Object and RecordingGuide fields keep their defaults.
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(params, value);
                } else if (type == boolean.class || type == Boolean.class) {
                    // "true" in any case, or "1", sets the field; "0", "yes" and anything else set
                    // it to false.
                    field.set(params, Boolean.parseBoolean(value) || "1".equals(value));
                } else if (type == int.class || type == Integer.class) {
                    // "1.5" or an out-of-range value throws NumberFormatException and leaves the
                    // default.
                    field.set(params, Integer.parseInt(value));
                } else if (type == long.class || type == Long.class) {
                    field.set(params, Long.parseLong(value));
                } else if (type == float.class || type == Float.class) {
                    field.set(params, Float.parseFloat(value));
                }
            } catch (NumberFormatException | IllegalAccessException ignored) {
                // a malformed value keeps the field's default
            }
        }
        return params;
    }

    /** The record page's beauty tab, unless the link turns it off (record_beauty_off). */
    public boolean hasFaceBeautifier() {
        // For example, record_beauty_off=1 makes this return false.
        return !isOn("record_beauty_off");
    }

    /** The record page's face-shape tab, unless the link turns it off (record_face_off). */
    public boolean hasFaceReshaper() {
        return !isOn("record_face_off");
    }

    /**
     * A missing parameter gives parseBoolean(null), which is false, so the switch counts as off.
     */
    private boolean isOn(String parameter) {
        String value = parameters.get(parameter);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public boolean isQianniuTemplateScene() {
        return qianniuTemplateScene;
    }

    /**
     * Answers false for every bit.
     */
    public boolean hasFeatureBit(int arg0) {
        return false;
    }

    public boolean isMusicOff() {
        return musicOff;
    }

    public boolean isVideoEffectOff() {
        return videoEffectOff;
    }

    public boolean isSubtitleOff() {
        return subtitleOff;
    }

    public boolean isCutEditorMode() {
        return cutEditorMode;
    }

    public boolean isFilterEditorMode() {
        return filterEditorMode;
    }

    public boolean isMusicEditorMode() {
        return musicEditorMode;
    }

    public float getMaxDurationSF() {
        return maxDurationSF;
    }

    public Long getImageStickerTemplateId() {
        return imageStickerTemplateId;
    }

    public Object getPublishVideoQuality() {
        return publishVideoQuality;
    }

    public boolean isQianniuDetailBizType() {
        return qianniuDetailBizType;
    }

    public boolean isPoseActive() {
        return poseActive;
    }

    public RecordingGuide getRecordingGuide() {
        return recordingGuide;
    }

    /**
     * Returns the live map, so changes to it alter what isOn reports.
     */
    public Map<String,String> getParameters() {
        return parameters;
    }

    public int getDefaultLensFacing() {
        return defaultLensFacing;
    }

    /** The record page's filter button, unless the link turns it off (record_filter_off). */
    public boolean hasRecordFilterEntry() {
        return !isOn("record_filter_off");
    }

    /** The caller hands its own cover (cover_image_path) for the video. */
    public boolean useSuppliedPosterImage() {
        // An empty path counts as no cover.
        return coverImagePath != null && !coverImagePath.isEmpty();
    }

    public boolean isUniPublishBizType() {
        return uniPublishBizType;
    }

    /**
     * from() never fills this type, so getRecordingGuide stays null.
     */
    public static class RecordingGuide {
        /** Which step of the recording guide the result belongs to. */
        public int index;
    }
}
