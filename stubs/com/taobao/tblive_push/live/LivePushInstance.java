// Stand-in for the live push SDK's push instance: the anchor's handle on the app's push engine
// (the live media engine, mixing when asked), whose states it hands to the anchor's listeners.
package com.taobao.tblive_push.live;

import android.content.Context;
import android.opengl.EGLSurface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.taobao.artc.api.ArtcStats;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.living.api.TBPushConfig;
import com.taobao.tixel.api.android.camera.CameraClient;

import java.util.Map;

/**
 * Engine states reach the push status listener as: connected, success; retrying, connection
 * interrupted; error, connection lost; an engine error, error; frames too slow, poor camera
 * performance. The status change listener hears every state.
 */
public class LivePushInstance {

    public interface IPushStatusChangeListener {
        void onPushStatusChange(TBConstants.TBMediaSDKState state);
    }

    public interface IPushStatusListener {
        void onError(String errorEvent, int errorCode, String errorMsg);

        void onSuccess();

        void onConnectionLost();

        void onConnectionInterrupted();

        void onBlueToothDeviceConnected();

        void onBlueToothDeviceDisconnected();

        void onPoorPerformanceOfCameraCapture();
    }

    private Context mContext;
    private TBLiveMediaSDKEngine mTBMediaSDK;
    private IPushStatusListener mPushStatusListener;
    private IPushStatusChangeListener mPushStatusChangeListener;
    private TBLiveMediaSDKEngine.OnCameraEventListener mCameraEventListener;
    private TBLiveMediaSDKEngine.OnEglSurfaceEventListener mSurfaceEventListener;

    public LivePushInstance(Context context, TBLSConfig config, boolean mixRender) {
        mContext = context;
        TBLiveMediaSDKEngine.OnTBMediaSDKStateListener stateListener = new TBLiveMediaSDKEngine.OnTBMediaSDKStateListener() {
            @Override
            public void onTBMediaSDKState(TBConstants.TBMediaSDKState state) {
                if (mPushStatusChangeListener != null) {
                    mPushStatusChangeListener.onPushStatusChange(state);
                }
                IPushStatusListener l = mPushStatusListener;
                if (l == null) {
                    return;
                }
                switch (state) {
                    case TBMediaSDKStateConnected:
                        l.onSuccess();
                        break;
                    case TBMediaSDKStateConnectionRetry:
                        l.onConnectionInterrupted();
                        break;
                    case TBMediaSDKStateError:
                        l.onConnectionLost();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTBMediaSDKError(Map errorMap) {
                if (mPushStatusListener != null) {
                    Object code = errorMap == null ? null : errorMap.get("errorCode");
                    Object reason = errorMap == null ? null : errorMap.get("reason");
                    Object msg = errorMap == null ? null : errorMap.get("errorMsg");
                    mPushStatusListener.onError(String.valueOf(reason), code instanceof Integer ? (Integer) code : -1,
                            String.valueOf(msg != null ? msg : reason));
                }
            }

            @Override
            public void onRtcStats(ArtcStats stats) {
            }

            @Override
            public void onUserDefinedSei(String sei) {
            }

            @Override
            public void onVideoFpsTooSlow() {
                if (mPushStatusListener != null) {
                    mPushStatusListener.onPoorPerformanceOfCameraCapture();
                }
            }

            @Override
            public void onTBLiveEncoderSoftware(boolean isSoftEnc) {
            }

            @Override
            public void onBlueToothDeviceConnected() {
                if (mPushStatusListener != null) {
                    mPushStatusListener.onBlueToothDeviceConnected();
                }
            }

            @Override
            public void onBlueToothDeviceDisconnected() {
                if (mPushStatusListener != null) {
                    mPushStatusListener.onBlueToothDeviceDisconnected();
                }
            }

            @Override
            public void onTBMediaSDKLiveChannelId(String channelId) {
            }
        };
        TBLiveMediaSDKEngine.OnCameraEventListener cameraListener = new TBLiveMediaSDKEngine.OnCameraEventListener() {
            @Override
            public void onOpen(CameraClient camera) {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onOpen(camera);
                }
            }

            @Override
            public void onConfigure(CameraClient camera) {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onConfigure(camera);
                }
            }

            @Override
            public void onPreviewStart(CameraClient camera) {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onPreviewStart(camera);
                }
            }

            @Override
            public void onStop(CameraClient camera) {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onStop(camera);
                }
            }

            @Override
            public void onError(CameraClient camera, int error, @NonNull Exception e) {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onError(camera, error, e);
                }
            }

            @Override
            public void onSwitchCamera() {
                if (mCameraEventListener != null) {
                    mCameraEventListener.onSwitchCamera();
                }
            }
        };
        TBLiveMediaSDKEngine.OnEglSurfaceEventListener surfaceListener = new TBLiveMediaSDKEngine.OnEglSurfaceEventListener() {
            @Override
            public void eglSurfaceCreated(EGLSurface surface) {
                if (mSurfaceEventListener != null) {
                    mSurfaceEventListener.eglSurfaceCreated(surface);
                }
            }

            @Override
            public void eglSurfaceChanged(EGLSurface surface, int format, int width, int height) {
                if (mSurfaceEventListener != null) {
                    mSurfaceEventListener.eglSurfaceChanged(surface, format, width, height);
                }
            }

            @Override
            public void eglSurfaceDestroyed(EGLSurface surface) {
                if (mSurfaceEventListener != null) {
                    mSurfaceEventListener.eglSurfaceDestroyed(surface);
                }
            }
        };
        mTBMediaSDK = mixRender
                ? TBLiveMediaSDKEngine.createMix(context, config, null, stateListener, null, cameraListener, surfaceListener)
                : TBLiveMediaSDKEngine.create(context, config, null, stateListener, null, cameraListener, surfaceListener);
    }

    public void setPushStatusListener(IPushStatusListener listener) {
        mPushStatusListener = listener;
    }

    public void setPushStatusChangeListener(IPushStatusChangeListener listener) {
        mPushStatusChangeListener = listener;
    }

    public void setOnCameraEventListener(TBLiveMediaSDKEngine.OnCameraEventListener listener) {
        mCameraEventListener = listener;
    }

    public void setOnSurfaceEventListener(TBLiveMediaSDKEngine.OnEglSurfaceEventListener listener) {
        mSurfaceEventListener = listener;
    }

    public void setMusicModeEnable(boolean enable) {
        mTBMediaSDK.setMusicModeEnable(enable);
    }

    public void enableCameraMirror(boolean mirror) {
        mTBMediaSDK.setFrontCameraMirrored(mirror);
    }

    /**
     * Mirrors the pushed picture (main and link-live stream alike).
     */
    public void setPushMirror(boolean mirror) {
        mTBMediaSDK.setPushMirror(mirror, mirror);
    }

    public void attachEGLSurface(EGLSurface surface) {
        mTBMediaSDK.attachEGLSurface(surface);
    }

    public void attachSurfaceHolder() {
        mTBMediaSDK.attachSurfaceHolder();
    }

    public void startPreview(RelativeLayout parent) {
        mTBMediaSDK.startPreview(parent);
    }

    public void initPushEngine(TBPushConfig config) {
        mTBMediaSDK.initPushStreamEngine(config);
    }

    public void startLive(String roomId, String streamUrl) {
        mTBMediaSDK.startLive(roomId, streamUrl);
    }

    public void stopLive() {
        mTBMediaSDK.stopLive();
    }

    /**
     * The page stopped: the camera preview stops.
     */
    public void onStop() {
        mTBMediaSDK.stopPreview();
    }

    public void destroy() {
        mTBMediaSDK.stopPreview();
        mTBMediaSDK.deInit();
    }

    public void switchCamera() {
        mTBMediaSDK.switchCamera();
    }

    public void setFaceBeautyParams(TBConstants.BeautyType type, boolean enable, float value) {
        mTBMediaSDK.setFaceBeautyParams(type, enable, value);
    }

    public void setFilter(String path, boolean enable, float intensity) {
        mTBMediaSDK.setFilter(path, enable, intensity);
    }

    public void setShape(Map<TBConstants.ShapeType, Float> params, boolean enable) {
        mTBMediaSDK.setShape(params, enable);
    }

    public void enableBeauty(boolean enable) {
        mTBMediaSDK.setFaceBeautyEnable(enable);
    }

    public int registerLiveMediaPlugin(String name, TBLiveMediaPlugin plugin) {
        return mTBMediaSDK.registerPlugin(name, plugin);
    }

    public void unregisterLiveMediaPlugin(String name) {
        mTBMediaSDK.unregisterPlugin(name);
    }

    public TBLiveMediaPlugin findLiveMediaPlugin(String name) {
        return mTBMediaSDK.findPlugin(name);
    }
}
