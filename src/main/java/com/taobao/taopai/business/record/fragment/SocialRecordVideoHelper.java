/*
 * Static helpers for the record screen. They post local broadcasts about camera errors and
 * permission changes, decide on and perform ratio crops of captured images, check a recorded file,
 * and set the image-picker limit from a launch URI. In high-resolution photo mode they also pick
 * matching picture and preview sizes for the active camera. The methods keep no shared state and
 * work only on their arguments; setCameraStreamParams relies on the private checks at the end of
 * the class.
 */
package com.taobao.taopai.business.record.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.taopai.business.bean.record.VideoRatio;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.ImageConfig;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.SizeUtils;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.TimedImage;
import com.taobao.taopai.utils.TPConstants;
import com.taobao.taopai.utils.TPVideoUtil;
import com.taobao.tixel.android.camera.StreamConfiguration;
import com.taobao.tixel.android.camera.StreamConfigurationMapCompat;
import com.taobao.tixel.api.android.camera.CameraClient;

import java.util.ArrayList;
import java.util.List;

/***
 * 录制页面的静态辅助方法
 */
public class SocialRecordVideoHelper {

    /***
     * 通知使用者摄像头出现异常信息
     *
     * @param context
     * @param e
     */
    static void notifyCameraError(Context context, Exception e) {
        // Sent through LocalBroadcastManager, so only receivers in this process see it. The type
        // extra is 1 when the exception message contains "permission" and 0 otherwise, including
        // when the message is null or empty.
        Intent intent = new Intent("CameraController.BROADCAST_ACTION_OPEN_CAMERA_ERROR");
        int errorType;
        String msg = e.getMessage();
        if (!TextUtils.isEmpty(msg) && msg.contains("permission")) {
            errorType = 1;
        } else {
            errorType = 0;
        }
        intent.putExtra("CameraController.TYPE_OPEN_CAMERA_ERROR_TYPE", errorType);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /***
     * 通知录制权限发生变化
     *
     * @param context
     */
    static void notifyRecordPermissionChange(Context context) {
        Intent intent = new Intent("RECORD_PERMISSION_CHANGE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 根据拍摄的图片是否接近设定的比例，判断是否需要居中裁剪
     *
     * @param timedImage
     * @param ratio
     * @return
     */
    static boolean isCropNeeded(TimedImage<?> timedImage, int ratio) {
        int w, h;
        int orientation = timedImage.getOrientation();
        // For orientation values 5 through 8, width and height are swapped before the ratio test,
        // so a 4000x3000 image with orientation 6 is checked as 3000x4000.
        if (orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8) {
            w = timedImage.getHeight();
            h = timedImage.getWidth();
        } else {
            w = timedImage.getWidth();
            h = timedImage.getHeight();
        }
        float f = 0;
        switch (ratio) {
            case VideoRatio.VIDEO_RATIO_9_16:
                f = 9f / 16f;
                break;
            case VideoRatio.VIDEO_RATIO_1_1:
                f = 1f;
                break;
            case VideoRatio.VIDEO_RATIO_16_9:
                f = 16f / 9f;
                break;
            case VideoRatio.VIDEO_RATIO_3_4:
                f = 3f / 4f;
                break;
        }
        // Returns true when the oriented size does not match the target ratio per
        // SizeUtils.isSameRatio; for example, a 3000x4000 frame checked against 3:4 gives false.
        return !SizeUtils.isSameRatio(new int[] { w, h }, f);
    }

    /**
     * 视频路径为空，或视频不可读且重命名失败时返回false
     *
     * @param videoPath
     * @param outPath
     * @return
     */
    static boolean verifyVideoFileValid(String videoPath, String outPath) {
        // Short-circuit order matters: the rename is tried only when videoPath is non-empty and
        // not readable, and a readable path returns true without touching outPath.
        if (!TextUtils.isEmpty(videoPath) && (TPVideoUtil.videoIsReadable(videoPath)
            || TPVideoUtil.renameVideoFile(outPath, videoPath))) {
            return true;
        }

        return false;
    }

    static void initPissaro(Uri uri, TaopaiParams taopaiParams) {
        int imageCount = 1;
        if (uri != null) {

            // The photo_max query parameter sets how many images may be picked; a missing
            // parameter keeps the default of 1, and an empty value also gives 1.
            String photoMaxStr = Uri.decode(uri.getQueryParameter("photo_max"));

            if (photoMaxStr != null) {
                // Any parse failure, such as "abc", falls back to 1 instead of propagating.
                try {
                    imageCount = photoMaxStr.equals("") ? 1 : Integer.parseInt(photoMaxStr);
                } catch (Throwable e) {
                    e.toString();
                    imageCount = 1;
                }
            }
        }
        // The limit is capped at 9, so photo_max=12 becomes 9; when pose mode is active, the limit
        // is forced to 1 whatever the URI says.
        imageCount = Math.min(imageCount, 9);

        imageCount = taopaiParams.isPoseActive() ? 1 : imageCount;
        ImageConfig.Config(taopaiParams, imageCount);
    }

    static void setCameraStreamParams(
        CameraClient cameraClient,
        MediaEditorSession session,
        TaopaiParams taopaiParams) {
        try {
            // Nothing changes unless a camera client exists, highResPhoto is set while the record
            // mode is "record_mode_pic", and OrangeUtil.isCloseHighResPhoto() returns false.
            if (null == cameraClient || !isHighResPhoto(session, taopaiParams) || OrangeUtil.isCloseHighResPhoto()) {
                return;
            }
            StreamConfiguration streamConfiguration = cameraClient.getActiveStreamConfiguration();
            if (null == streamConfiguration) {
                return;
            }
            // The characteristic object is cast to StreamConfigurationMapCompat, and the preview
            // candidates are its SurfaceTexture output sizes.
            StreamConfigurationMapCompat configurationMapCompat =
                (StreamConfigurationMapCompat) cameraClient.getActiveCameraCharacteristicSet().getObject(5);
            int[][] previewSizes = configurationMapCompat.getOutputSizes(SurfaceTexture.class);
            List<int[]> pictureSizes = new ArrayList<>();

            // Picture candidates are the high-resolution JPEG sizes followed by the regular JPEG
            // sizes. Each is copied into a fresh two-element {width, height} array, and either
            // list may be absent.
            int[][] highResolution = configurationMapCompat.getHighResolutionOutputSize(ImageFormat.JPEG);
            if (highResolution != null) {
                for (int[] size : highResolution) {
                    pictureSizes.add(new int[] { size[0], size[1] });
                }
            }

            int[][] jpeg = configurationMapCompat.getOutputSizes(ImageFormat.JPEG);
            if (jpeg != null) {
                for (int[] size : jpeg) {
                    pictureSizes.add(new int[] { size[0], size[1] });
                }
            }

            int[][] pictureSizeArray = pictureSizes.toArray(new int[pictureSizes.size()][2]);
            // Falls back to TPConstants.DEFAULT_CAMERA_PICTURE_SIZE when both configured
            // dimensions are zero or negative. The requested ratio comes from that size; for
            // example, 4000x3000 gives 1.333.
            int[] pictureSize = isCameraPictureSizeEmpty(taopaiParams) ?
                TPConstants.DEFAULT_CAMERA_PICTURE_SIZE :
                taopaiParams.cameraPictureSize;

            float pictureRatio = pictureSize[0] * 1.0f / pictureSize[1];
            // The chosen size replaces the requested one, so the preview ratio computed below
            // follows the size the camera will actually output.
            pictureSize = SizeUtils.guardedGetClosestSizeByRatio(pictureSizeArray, pictureSize, pictureRatio);

            streamConfiguration.setPictureSize(pictureSize);
            // The recording hint is cleared because this path only runs in picture record mode.
            streamConfiguration.setRecordingHint(false);

            // previewSize 比例要和pictureSize一致
            float previewRatio = pictureSize[0] * 1.0f / pictureSize[1];
            int[] previewSize = isCameraVideoSizeEmpty(taopaiParams) ?
                TPConstants.DEFAULT_CAMERA_VIDEO_SIZE :
                taopaiParams.cameraVideoSize;
            previewSize = SizeUtils.guardedGetClosestSizeByRatio(previewSizes, previewSize, previewRatio);
            streamConfiguration.setPreviewSize(previewSize);
            // The sizes take effect only on commit. Any exception in this method is logged and not
            // rethrown, so the caller never sees a failure.
            streamConfiguration.commit();
        } catch (Exception e) {
            Log.e("SocialRecordVideoHelper", "", e);
        }
    }

    /**
     * Crops from the top-left corner: the width is screenWidth and the height follows the ratio.
     * With screenWidth 1080 this gives 1080 for 1:1, 607 for 16:9 and 1440 for 3:4, while 9:16
     * uses screenHeight.
     */
    static Bitmap getCropBitmap(final int screenWidth, final int screenHeight, int ratio, Bitmap bitmap) {

        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = screenWidth;
        switch (ratio) {
            case VideoRatio.VIDEO_RATIO_9_16:
                rect.bottom = screenHeight;
                break;
            case VideoRatio.VIDEO_RATIO_1_1:
                rect.bottom = screenWidth;
                break;
            case VideoRatio.VIDEO_RATIO_16_9:
                rect.bottom = (int) (screenWidth * 9f / 16f);
                break;
            case VideoRatio.VIDEO_RATIO_3_4:
                rect.bottom = (int) (screenWidth * 4f / 3f);
                break;
            default:
                break;
        }
        int h = bitmap.getHeight();
        // The height is capped at the bitmap's own height, so the crop never runs past its bottom
        // edge.
        if (rect.bottom > h) {
            rect.bottom = h;
        }
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, 0, rect.right, rect.bottom, null, false);
        // The source bitmap is recycled whenever a new one was created, so callers must not use
        // the bitmap they passed in after this returns.
        if (bitmap != null && cropBitmap != bitmap) {
            bitmap.recycle();
        }
        return cropBitmap;
    }

    static boolean isUseSticker(MediaEditorSession session) {
        List<DecorationEditor.Decoration> decorations = session.getDecorationEditor()
            .getDecorations("type_paster");
        // True only when at least one decoration of type "type_paster" exists; a null list counts
        // as none.
        return !(decorations == null || decorations.isEmpty());
    }

    private static boolean isHighResPhoto(MediaEditorSession editorSession, TaopaiParams taopaiParams) {
        if (null == editorSession) {
            return false;
        }
        String recordMode = editorSession.getRecordEditor().getRecordMode();
        // High-res mode applies only in picture record mode with highResPhoto set; a null session
        // gives false.
        return taopaiParams.highResPhoto && "record_mode_pic".equals(recordMode);
    }

    private static boolean isCameraVideoSizeEmpty(TaopaiParams taopaiParams) {
        // A size counts as empty only when both dimensions are zero or negative.
        return taopaiParams.cameraVideoSize[0] <= 0 && taopaiParams.cameraVideoSize[1] <= 0;
    }

    private static boolean isCameraPictureSizeEmpty(TaopaiParams taopaiParams) {
        return taopaiParams.cameraPictureSize[0] <= 0 && taopaiParams.cameraPictureSize[1] <= 0;
    }
}
