/*
 * Shared action names, intent extra keys and request codes for picking or shooting media, passing
 * template data and driving speech recognition.
 */
package com.alibaba.wireless.launcher.biz.video.tool.practice.common.constant;

public interface IntentConst {

    String ACTION_PICK_VIDEO = "pickVideo";
    String ACTION_PICK_IMAGE = "pickImage";
    String ACTION_PICK_COVER = "pickCover";
    String ACTION_SHOOT_VIDEO = "shootVideo";
    String ACTION_SHOOT_IMAGE = "shootImage";
    String ACTION_PICK_TEMPLATE = "pickTemplate";
    String KEY_CAMERA_MODE = "isCameraMode";

    String ACTION_PICK_UPLOAD_LITE = "pickUploadLite";
    String ACTION_PICK_ALBUM = "pickAlbum";

    /* video intent extra key */
    String KEY_VIDEO_COVER_PATH = "coverPath";
    String KEY_VIDEO_PATH = "videoPath";
    String OFFER_ID = "offerId";
    /**
     * The four request codes run from 101 to 104 and are all distinct, so a returned result can be
     * matched to the pick flow that started it.
     */
    int REQUEST_CODE_PICK_VIDEO = 101;
    int REQUEST_CODE_PICK_COVER = 102;
    int REQUEST_CODE_PICK_ALBUM = 103;
    int REQUEST_CODE_PICK_UPLOAD_LITE = 104;

    String KEY_TEMPLATE_DATA = "template_data";
    String KEY_MATERIAL_PATH = "material_path";
    String KEY_TITLE = "title";
    String KEY_URL = "url";

    String SPEECH_RECOGNIZER_INIT = "speechRecognizerInit";
    String SPEECH_RECOGNIZER_DESTROY = "speechRecognizerDestroy";
    String START_RECORDING = "startRecording";
    String END_RECORDING = "endRecording";

}
