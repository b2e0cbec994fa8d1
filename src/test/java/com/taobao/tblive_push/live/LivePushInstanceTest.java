/*
 * Builds a LivePushInstance and records every push state name, push status callback and camera
 * event in one list, then checks the order in which they arrive. startPreview puts a SurfaceView
 * into the given parent and reports the preview state before the camera opens and starts
 * previewing. After initPushEngine in RTP mode, startLive walks the states up to connected and
 * then success, and stopLive reports ended. The instance is destroyed after each test.
 */
package com.taobao.tblive_push.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.living.api.TBPushConfig;
import com.taobao.tixel.api.android.camera.CameraClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePushInstanceTest {

    /**
     * Shared by all listeners, so the assertions check the combined order of state changes, status
     * callbacks and camera events; the test clears it between phases.
     */
    private final List<String> mEvents = new ArrayList<>();
    private LivePushInstance mPush;

    @Before
    public void createAsTheAnchorsPushCentreDoes() {
        TBLSConfig config = new TBLSConfig.Builder()
                .setAppKey("appkey")
                .setPreferFrontCamera(true)
                .setLocalUserId("anchor")
                .setAccsBindUserId("anchor")
                .setEnv(0)
                .setVideoDefinition(TBConstants.VideoDefinition.HighDefinition)
                .build();
        mPush = new LivePushInstance(RuntimeEnvironment.getApplication(), config, true);
        // Each state change is stored by its enum name, which the expected lists spell out.
        mPush.setPushStatusChangeListener(state -> mEvents.add(state.name()));
        mPush.setPushStatusListener(new LivePushInstance.IPushStatusListener() {
            @Override
            public void onError(String errorEvent, int errorCode, String errorMsg) {
                mEvents.add("error");
            }

            @Override
            public void onSuccess() {
                mEvents.add("success");
            }

            @Override
            public void onConnectionLost() {
                mEvents.add("lost");
            }

            @Override
            public void onConnectionInterrupted() {
                mEvents.add("interrupted");
            }

            @Override
            public void onBlueToothDeviceConnected() {
            }

            @Override
            public void onBlueToothDeviceDisconnected() {
            }

            @Override
            public void onPoorPerformanceOfCameraCapture() {
            }
        });
        // Only open, preview start and stop are recorded; configure, error and switch events are
        // ignored.
        mPush.setOnCameraEventListener(new TBLiveMediaSDKEngine.OnCameraEventListener() {
            @Override
            public void onOpen(CameraClient camera) {
                mEvents.add("cameraOpen");
            }

            @Override
            public void onConfigure(CameraClient camera) {
            }

            @Override
            public void onPreviewStart(CameraClient camera) {
                mEvents.add("cameraPreview");
            }

            @Override
            public void onStop(CameraClient camera) {
                mEvents.add("cameraStop");
            }

            @Override
            public void onError(CameraClient camera, int error, @NonNull Exception e) {
            }

            @Override
            public void onSwitchCamera() {
            }
        });
    }

    @After
    public void destroy() {
        // Called after every test on the instance that the @Before method built.
        mPush.destroy();
    }

    /**
     * Runs the main looper's pending tasks once. startLive is followed by two passes, so tasks
     * queued during the first pass also run.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rtpPushGoesFromPreviewToConnected() {
        RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        // Preview starts before any push engine exists, and the parent's first child must then be
        // a SurfaceView.
        mPush.startPreview(parent);
        idle();
        assertTrue(parent.getChildAt(0) instanceof SurfaceView);
        assertEquals(List.of("TBMediaSDKStatePreviewStarted", "cameraOpen", "cameraPreview"), mEvents);

        mEvents.clear();
        // The push engine is set up in RTP mode only after the preview, and startLive then gets a
        // room id and an address.
        mPush.initPushEngine(new TBPushConfig.Builder().setLocalUserId("anchor")
                .setPushStreamMode(TBConstants.PushStreamMode.MODE_RTP).build());
        mPush.startLive("room1", "artc://room1");
        idle();
        idle();
        assertEquals(List.of("TBMediaSDKStateStarting", "TBMediaSDKStateAvaiable", "TBMediaSDKStateCreateChannel",
                "TBMediaSDKStateStarted", "TBMediaSDKStateConnected", "success"), mEvents);

        mEvents.clear();
        // No idle comes between stopLive and the assertion, so the ended state is delivered during
        // the call itself.
        mPush.stopLive();
        assertEquals(List.of("TBMediaSDKStateEnded"), mEvents);
    }
}
