/*
 * Starts the live screen in create-live mode under Robolectric and checks its first decision,
 * which depends on whether ShadowMediaCodecList lists a hardware-accelerated AVC encoder. With no
 * such encoder, create() alone ends in a toast and a finish. With one registered and a user signed
 * in through the login SDK, the screen stays open and requests camera, microphone and
 * Bluetooth-connect permissions.
 */
package com.alibaba.wireless.anchor.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

/**
 * The live screen checks first that the phone can push a live (hardware H.264 encoder of the
 * dynamic media module, which this build holds); without one it says so and closes, with one a
 * signed-in anchor is asked for the camera and microphone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtcLiveActivityTest {

    private Intent intent;

    /**
     * Runs before each test: both tests need the app held by AppUtil, the Cigsaw installer set up,
     * and the same create-live intent.
     */
    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        CigsawInstaller.INSTANCE.init(RuntimeEnvironment.getApplication());
        intent = new Intent(RuntimeEnvironment.getApplication(), ArtcLiveActivity.class)
                .putExtra(ArtcLiveActivity.SHOW_TYPE, ArtcLiveActivity.TYPE_CREATE_LIVE);
    }

    @Test
    public void closesOnAPhoneWithoutHardwareH264Encoder() {
        // Only create() is run; the encoder check and the finish both happen inside it, because no
        // codec is registered in this test.
        ArtcLiveActivity activity = Robolectric.buildActivity(ArtcLiveActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        assertEquals("亲，这款手机暂不支持直播~~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForCameraAndMicrophoneOnAPhoneThatCanGoLive() {
        // Registers one hardware AVC encoder with a 1280 by 720 video format and empty profile and
        // color lists, which is enough for the screen's support check to pass.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.h264.encoder")
                .setIsEncoder(true).setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build())
                .build());
        // Login is set up in its dev environment and a password login is made, so the anchor is
        // signed in before the screen asks for permissions.
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "anchor", "secret");

        ArtcLiveActivity activity = Robolectric.buildActivity(ArtcLiveActivity.class, intent).create().get();

        assertFalse(activity.isFinishing());
        // assertArrayEquals is order-sensitive, so the request must list camera, then record
        // audio, then Bluetooth connect.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT},
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
