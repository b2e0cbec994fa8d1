/*
 * Runs the create-live flow end to end under Robolectric. Gateway replies are written as JSON
 * files into a temporary folder named by the mtop.mock.dir property. A hardware AVC encoder and
 * the three media permissions are set up, and an anchor logs in before the live screen starts.
 * startLiveWithParams then submits a filled form. The test checks the room's views, lets the
 * countdown run, and waits for the media engine to log a push built from the startLiveFeed reply.
 */
package com.alibaba.wireless.anchor.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;

import com.alibaba.wireless.anchor.createlive.support.LiveJumpInfo;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A valid create-live form starts the live: the live screen shows the room with its top bar and,
 * after the countdown, pushes on the feed id that the gateway's startLiveFeed service answers (its
 * findOnlineFeedModelByUserId service saying no live is online).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtcLiveRoomTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * The property is process-wide, so it is cleared after each test; otherwise later tests would
     * read this folder, which the rule deletes.
     */
    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes a success reply for one gateway service: for startLiveFeed the file is
     * mtop.mbox.fc.common.gateway_2.0_startLiveFeed.json, holding
     * {"ret":["SUCCESS::ok"],"data":{"success":true,"model":...}}. The model JSON is spliced in
     * unescaped, so it must itself be valid JSON.
     */
    private void answer(String service, String model) throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0_" + service + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true,\"model\":" + model + "}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startingTheLiveShowsTheRoom() throws Exception {
        // Set first, so the requests made in this test read their replies from the folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        answer("findOnlineFeedModelByUserId", "{}");
        answer("startLiveFeed", "{\"feedId\":\"90001\",\"inputStreamUrl\":\"rtmp://push.example/live/90001\"}");
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        CigsawInstaller.INSTANCE.init(app);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.h264.encoder")
                .setIsEncoder(true).setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build())
                .build());
        // Granted ahead of time: the same three permissions that the screen requests on a capable
        // phone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "anchor", "secret");
        Intent intent = new Intent(app, ArtcLiveActivity.class)
                .putExtra(ArtcLiveActivity.SHOW_TYPE, ArtcLiveActivity.TYPE_CREATE_LIVE);
        ArtcLiveActivity activity = Robolectric.buildActivity(ArtcLiveActivity.class, intent).setup().get();
        // Runs the tasks that setup posted to the main looper before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();

        LiveJumpInfo form = new LiveJumpInfo();
        form.title = "Spring wholesale";
        form.coverUrl = "https://img.example/cover.jpg";
        form.feed = 4;
        form.preOfferIds = "11,22,33,44";
        activity.startLiveWithParams(form);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getMainFragment().getView());
        assertNotNull(activity.findViewById(R.id.live_person_current_count));
        assertNotNull(activity.findViewById(R.id.bt_close));

        // Moves the main looper's clock seven seconds ahead so the countdown's delayed tasks run.
        // The push may complete elsewhere, so the loop below polls up to 50 times, 100 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Room id 90001 and the URL are the feedId and inputStreamUrl of the startLiveFeed reply.
        String push = "startLive roomid:90001 ,rtmpurl:rtmp://push.example/live/90001";
        for (int i = 0; i < 50 && !pushed(push); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pushed(push));
    }

    /**
     * True only if a line logged under the media engine's tag equals the message exactly;
     * different spacing would not match.
     */
    private static boolean pushed(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TBMediaSDKMixEngineImpl")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
