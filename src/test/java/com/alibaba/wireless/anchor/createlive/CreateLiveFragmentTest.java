/*
 * Opens the live activity in create-live mode and checks its layout and behaviour. openCreatePage
 * first sets up what the page needs: the app, the dynamic-feature installer, a fake hardware H.264
 * encoder, granted camera, audio and Bluetooth permissions, and a logged-in test account. One test
 * checks where the Start button and the four tools sit and what an empty-form tap does. The other
 * hands the advance form an empty offer result and checks that its list is unchanged.
 */
package com.alibaba.wireless.anchor.createlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

/**
 * The create-live page shows Start (开始直播) at the bottom under its four tools; tapping it with an
 * empty form checks the form and asks for the cover first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateLiveFragmentTest {

    @Test
    public void startShowsItsWordAndChecksTheForm() {
        Application app = RuntimeEnvironment.getApplication();
        ArtcLiveActivity activity = openCreatePage(app);

        FrameLayout start = activity.findViewById(R.id.btn_start_live);
        assertEquals("开始直播", ((TextView) start.getChildAt(0)).getText().toString());
        // Tool ids in left-to-right order; the loop below compares each one with the one before
        // it.
        int[] tools = {R.id.camera_switch, R.id.camera_beauty, R.id.product, R.id.share};
        for (int i = 0; i < tools.length; i++) {
            View tool = activity.findViewById(tools[i]);
            // Each tool must end above the top of Start, must share camera_switch's top (one row),
            // and must start further right than the previous tool. The check is skipped for index
            // 0, which has no previous tool.
            assertTrue(tool.getBottom() <= start.getTop());
            assertEquals(activity.findViewById(R.id.camera_switch).getTop(), tool.getTop());
            assertTrue(i == 0 || tool.getLeft() > activity.findViewById(tools[i - 1]).getLeft());
        }

        // The click runs on the main thread; idling lets any posted toast appear before the check.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(app.getString(R.string.ple_ready_cover)));
    }

    @Test
    public void theAdvanceFormKeepsItsOffersWhenThePickerHasSentNone() {
        ArtcLiveActivity activity = openCreatePage(RuntimeEnvironment.getApplication());
        RecyclerView goods = activity.findViewById(R.id.recycler_goods);
        // The item count is taken before the call so the assertion below can compare against it.
        int shown = goods.getAdapter().getItemCount();

        AdvanceLiveFragment advance = null;
        // If several advance fragments exist the last one wins; if none exists, advance stays null
        // and the call below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdvanceLiveFragment) {
                advance = (AdvanceLiveFragment) fragment;
            }
        }

        // What the page hands on when the offer picker closes before sending any offers.
        advance.getProductData(activity.getProductJsonStr());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown, goods.getAdapter().getItemCount());
    }

    /**
     * Order matters: the app, installer, encoder, permissions and login are all set up before the
     * activity is built, so its creation sees them.
     */
    private static ArtcLiveActivity openCreatePage(Application app) {
        AppUtil.setApplication(app);
        CigsawInstaller.INSTANCE.init(app);
        // Adds a hardware-accelerated AVC encoder (1280x720) to Robolectric's codec list, so the
        // page's encoder lookup finds one.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.h264.encoder")
                .setIsEncoder(true).setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build())
                .build());
        // Granting these up front means opening the page raises no runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT);
        // Login is initialised in the DEV environment and a test account is logged in before the
        // page opens.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "anchor", "secret");
        Intent intent = new Intent(app, ArtcLiveActivity.class)
                .putExtra(ArtcLiveActivity.SHOW_TYPE, ArtcLiveActivity.TYPE_CREATE_LIVE);
        // setup() runs create, start and resume; visible() attaches the window, so views get real
        // positions for the getTop and getBottom checks.
        ArtcLiveActivity activity = Robolectric.buildActivity(ArtcLiveActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
