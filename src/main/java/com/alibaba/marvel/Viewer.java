/*
 * Java face of a native viewer: each public control call forwards straight to a matching native
 * method, and native code calls back into the private nativeCallback methods, which relay events
 * to the registered listeners. The handle fields nativeProjectId, nativeViewId and globalObjCache
 * are shared with native code. The constructor sets the project handle before native
 * initialisation runs. destroy releases native state once, whether it is called directly or from
 * finalize. Listeners can be set or replaced at any time; while one is unset, its event is
 * dropped.
 */
package com.alibaba.marvel;

import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnErrorListener;
import com.alibaba.marvel.java.OnFrameUpdateListener;
import com.alibaba.marvel.java.OnPrepareListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.marvel.java.OnScreenCaptureCallback;
import com.alibaba.marvel.java.OnSeekListener;
import com.alibaba.marvel.java.OnStartListener;
import com.alibaba.marvel.java.OnStopListener;
import com.alibaba.marvel.java.ScaleType;
import com.alibaba.marvel.java.SurfaceTextureContainer;
import com.alibaba.wireless.depdog.Dog;

import java.nio.ByteBuffer;

@Keep
public class Viewer {
    private static final int VIEWER_ACTION_SCREEN_CAPTURE = 1;

    //! native api wrapper
    private native void cInit();

    private native void cAttachToSurfaceView(SurfaceView view);

    private native void cAttachToTextureView(TextureView view);

    private native void cAttachToSurfaceTextureContainer(SurfaceTextureContainer container);

    private native void cSetScaleType(int scaleType);

    private native void cSetBackground(int backgroundColor);

    private native int cPrepare();

    private native int cStart();

    private native void cStop();

    private native void cPause();

    private native void cSeekTo(long timeUs, int flag);

    private native void cSetAutoStop(long duration);

    private native long cGetDurationUs();

    private native void cDestroy();

    private native void cScreenCapture(int width, int height, OnScreenCaptureCallback callback);

    //! inner listener impl object holders
    private OnStartListener startListener;
    private OnStopListener stopListener;
    private OnCompleteListener completeListener;
    private OnFrameUpdateListener frameUpdateListener;
    private OnProgressListener progressListener;
    private OnPrepareListener prepareListener;
    private OnSeekListener seekListener;
    private OnErrorListener errorListener;
    private OnScreenCaptureCallback screenCaptureCallback;

    //! -- below attributes are used by java-native code, needs @Keep  ---
    @Keep
    private long nativeProjectId = 0;
    @Keep
    private long nativeViewId = 0;
    @Keep
    private long globalObjCache = 0;
    //! -- above attributes are used by java-native code, needs @Keep  ---


    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * Package-private, so instances are created inside this package; the project handle is stored
     * before cInit so that native initialisation can read it from the field.
     */
    Viewer(long project) {
        nativeProjectId = project;
        cInit();
    }

    /**
     * The three overloads route a SurfaceView, TextureView or SurfaceTextureContainer to separate
     * native entry points; the Java side keeps no reference to the target.
     */
    public void attachTo(SurfaceView view) {
        cAttachToSurfaceView(view);
    }

    public void attachTo(TextureView view) {
        cAttachToTextureView(view);
    }

    public void attachTo(SurfaceTextureContainer container) {
        cAttachToSurfaceTextureContainer(container);
    }

    /**
     * Only the enum's int value crosses to native code.
     */
    public void setScaleType(ScaleType scaleType) {
        cSetScaleType(scaleType.value());
    }

    public void setBackground(int color) {
        cSetBackground(color);
    }

    /**
     * Returns the native result code unchanged; the prepare listener is driven separately, through
     * nativeCallbackPrepare.
     */
    public int prepare() {
        return cPrepare();
    }

    public int start() {
        return cStart();
    }

    public void pause() {
        cPause();
    }

    public void stop() {
        cStop();
    }

    /**
     * The time is named in microseconds, matching getDurationUs, and the seek flag is passed as
     * its int value.
     */
    public void seekTo(long timeUs, Const.SeekFlag seekFlag) {
        cSeekTo(timeUs, seekFlag.value());
    }

    public void setAutoStop(long duration) {
        cSetAutoStop(duration);
    }

    public long getDurationUs() {
        return cGetDurationUs();
    }


    //! -- Listener setters ---
    public void setOnStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public void setOnStopListener(OnStopListener listener) {
        this.stopListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setOnFrameUpdateListener(OnFrameUpdateListener listener) {
        this.frameUpdateListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnPrepareListener(OnPrepareListener listener) {
        this.prepareListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }


    //! screen capture for viewer
    public void screenCapture(int outputVideoWidth, int outputVideoHeight,
                              OnScreenCaptureCallback cb) {
        // Width and height are the requested output size, passed unchanged together with the
        // callback to native code.
        cScreenCapture(outputVideoWidth, outputVideoHeight, cb);
    }

    /**
     * Calls destroy so native state is released even if the owner never does; destroy's zero check
     * turns this into a no-op after an explicit destroy.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * Synchronized and guarded by nativeViewId, so only the first of several calls reaches
     * cDestroy; zeroing both fields afterwards makes later calls, such as the one from finalize,
     * skip native teardown.
     */
    synchronized void destroy() {
        if (nativeViewId != 0) {
            cDestroy();
            nativeViewId = 0;
            globalObjCache = 0;
        }
    }


    //! -- below methods are called from native code. needs @Keep

    @Keep
    private void nativeCallbackStart() {
        // Native code calls these methods by name, hence @Keep; the start, stop, prepare,
        // complete, seek, frame update, progress and error relays each drop the event when no
        // listener is set.
        if (startListener != null) {
            startListener.onStart();
        }
    }

    @Keep
    private void nativeCallbackStop() {
        if (stopListener != null) {
            stopListener.onStop();
        }
    }

    @Keep
    private void nativeCallbackPrepare() {
        if (prepareListener != null) {
            prepareListener.onPrepared();
        }
    }

    @Keep
    private void nativeCallbackComplete() {
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @Keep
    private void nativeCallbackSeek(long timeUs) {
        if (seekListener != null) {
            seekListener.onSeek(timeUs);
        }
    }

    @Keep
    private void nativeCallbackFrameUpdate() {
        if (frameUpdateListener != null) {
            frameUpdateListener.onFrameUpdate();
        }
    }

    @Keep
    private void nativeCallbackProgress(float progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Keep
    private void nativeCallbackError(String codeDomain, String msg, int code, String extraData) {
        if (errorListener != null) {
            errorListener.onError(codeDomain, msg, code, extraData);
        }
    }

    @Keep
    private void nativeCallbackScreenCapture(int bufferWidth, int bufferHeight, ByteBuffer buffer) {
        // The width and height describe the captured buffer and are supplied by native code
        // together with the ByteBuffer.
        screenCaptureCallback.onCapture(bufferWidth, bufferHeight, buffer);
    }
}
