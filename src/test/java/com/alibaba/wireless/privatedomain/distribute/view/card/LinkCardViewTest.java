/*
 * Checks that clicking the share-link card's preview opens a loading dialog that closes once the
 * link-creation response arrives. The response is written as a JSON file into a temporary folder
 * named by the mtop.mock.dir property. The property is set before each test and cleared after it,
 * so it does not outlast this class. Because the response arrives asynchronously, the test
 * alternates 20 ms sleeps with main-looper idles while the dialog is showing, for up to about two
 * seconds.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The share-link card: previewing asks the backend stand-in to create the link first. */
@RunWith(RobolectricTestRunner.class)
public class LinkCardViewTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void previewOfACardWithoutOfferDataClosesTheLoadingDialogWhenTheLinkIsCreated() throws Exception {
        // The file name is the API name plus its version, and the response reports success with
        // result "a1b2".
        Files.write(new File(responses.getRoot(), "mtop.1688.wl.microsupply.forward.create_1.0.json").toPath(),
                ("{\"api\":\"mtop.1688.wl.microsupply.forward.create\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"result\":\"a1b2\"}}").getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkCardView card = new LinkCardView(activity);
        ShareContext shareContext = new ShareContext();
        shareContext.offerId = "42";
        card.init(ShareContext.TYPE_LINK, shareContext);

        card.findViewById(R.id.share_preview).performClick();
        // Read right after the click, so the latest dialog Robolectric recorded is the one opened
        // by preview.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(loading.isShowing());
        // The created link is expected not to be stored on the share context in this case.
        assertNull(shareContext.linkUrl);
    }
}
