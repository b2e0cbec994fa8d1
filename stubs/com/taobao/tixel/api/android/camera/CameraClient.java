/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.android.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.taopai.camera.DefaultVideoStrategy;
import com.taobao.taopai.graphics.SurfaceTextureHolder;
import com.taobao.tixel.android.camera.StreamConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera device. start opens it and reports open, configure and preview start to the
 * callback (on the main thread), stop reports stop; there is no sensor, so no frames reach the
 * output targets or the preview receiver. Facing 0 is the front camera, 1 the back one.
 */
public class CameraClient {

    public interface Callback {
        void onOpen(CameraClient camera);

        void onConfigure(CameraClient camera);

        void onPreviewStart(CameraClient camera);

        void onStop(CameraClient camera);

        void onError(CameraClient camera, int error, Exception e);
    }

    /**
     * Capture parameters by key.
     */
    public static class CaptureParameterSet {
        private final Map<Integer, Integer> values = new HashMap<>();

        public void setInteger(int key, int value) {
            values.put(key, value);
        }
    }

    private Object facing;

    private boolean recordingHint;

    private Boolean flashlight;

    private Object activeCameraCharacteristicSet;

    private StreamConfiguration activeStreamConfiguration;

    private Callback callback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DefaultVideoStrategy videoStrategy;

    private PreviewReceiver previewReceiver;

    private final List<SurfaceTextureHolder> outputTargets = new ArrayList<>();

    private final CaptureParameterSet captureParameterSet = new CaptureParameterSet();

    private boolean started;

    public CameraClient() {
    }

    public CameraClient(Context context, Callback callback) {
        this.callback = callback;
    }

    public StreamConfiguration getActiveStreamConfiguration() {
        return activeStreamConfiguration;
    }

    /** Width of the preview the camera delivers (0 until a preview size is configured). */
    public int getPreviewDisplayWidth() {
        int[] size = activeStreamConfiguration == null ? null : activeStreamConfiguration.getPreviewSize();
        return size == null || size.length < 2 ? 0 : size[0];
    }

    /** Height of the preview the camera delivers (0 until a preview size is configured). */
    public int getPreviewDisplayHeight() {
        int[] size = activeStreamConfiguration == null ? null : activeStreamConfiguration.getPreviewSize();
        return size == null || size.length < 2 ? 0 : size[1];
    }

    public Object getActiveCameraCharacteristicSet() {
        return activeCameraCharacteristicSet;
    }

    public void setFlashlight(Boolean flashlight) {
        this.flashlight = flashlight;
    }

    public boolean hasFrontFacingCamera() {
        return false;
    }

    public void setRecordingHint(boolean recordingHint) {
        this.recordingHint = recordingHint;
    }

    public void setFacing(Object facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing instanceof Integer ? (Integer) facing : 1;
    }

    public void setVideoStrategy(DefaultVideoStrategy strategy) {
        this.videoStrategy = strategy;
    }

    public void setPreviewCaptureObserver(PreviewReceiver receiver) {
        this.previewReceiver = receiver;
    }

    public void addOutputTarget(SurfaceTextureHolder target) {
        if (!outputTargets.contains(target)) {
            outputTargets.add(target);
        }
    }

    public CaptureParameterSet getCaptureParameterSetAdapter() {
        return captureParameterSet;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || callback == null) {
                    return;
                }
                callback.onOpen(CameraClient.this);
                if (videoStrategy != null) {
                    // the stream is configured at the preview size the strategy picks
                    activeStreamConfiguration = new StreamConfiguration();
                    activeStreamConfiguration.setPreviewSize(new int[]{videoStrategy.getPreviewWidth(), videoStrategy.getPreviewHeight()});
                }
                callback.onConfigure(CameraClient.this);
                callback.onPreviewStart(CameraClient.this);
            }
        });
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (callback != null) {
            callback.onStop(this);
        }
    }
}
