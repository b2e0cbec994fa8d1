/*
 * Starts MaActivity with an ACTION_VIEW intent before each test and passes scan results built by
 * scanned to handleMaResult, checking where each kind of code leads. A sign-in link sends a
 * discern request answered from a reply file, and assertConfirmScreenOpens polls until
 * QrCodeLoginActivity starts with the returned token. The album test reaches the same point by
 * drawing the link into a PNG and returning it from the picker. Product codes are broadcast, gray
 * links in a release build change nothing, and preview links open DinamicPreviewActivity, whose
 * container is polled for a rendered card. Native graphics mode lets real bitmaps be drawn and
 * saved.
 */
package com.alibaba.wireless.seller.home.homepage.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.ma.QrCodeLoginActivity;
import com.alibaba.wireless.roc.DinamicPreviewActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AliSettings;
import com.alibaba.wireless.util.AppUtil;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The scan screen: what a scanned code leads to depends on its kind and text; a preview code
 * shows its template with the mock data it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaActivityTest {

    /**
     * A fresh folder per test holds reply files and the files the tests create.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Rebuilt by setUp for each test.
     */
    private MaActivity activity;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // setup runs the lifecycle through resume, so the views can be found at once.
        activity = Robolectric.buildActivity(MaActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Wraps one result of the given type and text in a MultiMaScanResult holding a one-element
     * array, the shape handleMaResult takes.
     */
    private static MultiMaScanResult scanned(MaScanType type, String text) {
        MaScanResult result = new MaScanResult();
        result.type = type;
        result.text = text;
        MultiMaScanResult results = new MultiMaScanResult();
        results.maScanResults = new MaScanResult[]{result};
        return results;
    }

    @Test
    public void signInCodeOpensTheConfirmScreenWithTheServersToken() throws Exception {
        // The album button exists in the layout; the album test clicks it.
        assertNotNull(activity.findViewById(R.id.btn_album));
        // The discern reply carries the token "tk-9" that the confirm screen must receive.
        Files.write(new File(responses.getRoot(), "com.taobao.mtop.login.scan.discern_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"token\":\"tk-9\"}}".getBytes(StandardCharsets.UTF_8));

        assertTrue(activity.handleMaResult(scanned(MaScanType.QR, "https://login.example.com/rl/abc")));
        assertConfirmScreenOpens();
    }

    /** The same code in a picture from the album: the picture is decoded and leads the same way. */
    @Test
    public void signInCodeInAnAlbumPictureOpensTheConfirmScreen() throws Exception {
        Files.write(new File(responses.getRoot(), "com.taobao.mtop.login.scan.discern_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"token\":\"tk-9\"}}".getBytes(StandardCharsets.UTF_8));
        // A 240x240 module matrix; each pixel is copied black or white, and the PNG is saved at
        // quality 100.
        BitMatrix code = new QRCodeWriter().encode("https://login.example.com/rl/abc", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = responses.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The click starts a picker for a result; receiveResult then returns the saved file's URI
        // as if the user had picked it.
        activity.findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, MaActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertConfirmScreenOpens();
    }

    private void assertConfirmScreenOpens() throws InterruptedException {
        ShadowActivity.IntentForResult started = null;
        // Up to 40 rounds of 50 ms, about 2 s; each sleep comes before idle so the background
        // request can post, and peek leaves the started intent unconsumed.
        for (int i = 0; i < 40 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).peekNextStartedActivityForResult();
        }
        assertNotNull(started);
        // The started screen must be the sign-in confirm screen, and it must carry the token from
        // the reply.
        assertEquals(QrCodeLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("tk-9", started.intent.getStringExtra("token"));
    }

    @Test
    public void productCodeIsBroadcastAndTheScreenCloses() {
        // The scanned text is expected back unchanged as the "barcode_result" extra.
        assertTrue(activity.handleMaResult(scanned(MaScanType.PRODUCT, "6901234567892")));
        // The first broadcast the application sent.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("action_barcode_decode", broadcast.getAction());
        assertEquals("6901234567892", broadcast.getStringExtra("barcode_result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grayLinkScannedInAReleaseBuildLeavesTheGrayEnvironmentOff() {
        // Marks the run as a release build before the gray link is scanned.
        Global.setDebug(false);
        assertTrue(activity.handleMaResult(scanned(MaScanType.QR, "https://m.example/page.html?__setGray__=true&grayTime=1")));
        // Neither the gray flag nor the SDK debug flag is turned on, yet the screen still closes.
        assertFalse(Global.isGray());
        assertFalse(AliSettings.TAO_SDK_DEBUG);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewCodeWithoutItsParameterClosesTheScreen() {
        // The preview path with no previewParam query at all.
        assertTrue(activity.handleMaResult(scanned(MaScanType.QR, "https://m.taobao.com/homepage/preview.htm")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewCodeShowsTheTemplateWithItsMockData() throws Exception {
        // The template file's content is not checked; the mock data only needs a URL that points
        // to it.
        File template = responses.newFile("card.zip");
        Files.write(template.toPath(), "template".getBytes(StandardCharsets.UTF_8));
        File mock = responses.newFile("mock.json");
        // A one-element array naming the template's name, version and file URL, plus a field for
        // it to show.
        Files.write(mock.toPath(), ("[{\"template\":{\"name\":\"card\",\"version\":\"1\",\"url\":\"" + template.toURI()
                + "\"},\"title\":\"新品\"}]").getBytes(StandardCharsets.UTF_8));

        // Uri.encode keeps the inner "previewInfo=" pair and its file URI together as a single
        // query value.
        assertTrue(activity.handleMaResult(scanned(MaScanType.QR, "https://m.taobao.com/homepage/preview.htm?previewParam="
                + Uri.encode("previewInfo=" + mock.toURI()))));
        // The intent the scan screen started is then used to build the preview activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        DinamicPreviewActivity preview = Robolectric.buildActivity(DinamicPreviewActivity.class, started).setup().get();
        ViewGroup container = preview.findViewById(R.id.dinamic_container);
        // Up to 100 rounds of 30 ms, about 3 s, until the card is added.
        for (int i = 0; i < 100 && container.getChildCount() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One child means one card was rendered from the mock data.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void previewLeftBeforeItsMockDataArrivesStaysEmpty() throws Exception {
        // The template URL points at the mock file itself; since the download only runs after
        // destroy, its content doesn't matter.
        File mock = responses.newFile("mock.json");
        Files.write(mock.toPath(), ("[{\"template\":{\"name\":\"card\",\"version\":\"1\",\"url\":\"" + mock.toURI()
                + "\"}}]").getBytes(StandardCharsets.UTF_8));
        // Built directly with the PREVIEW_INFO extra, without going through the scan screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DinamicPreviewActivity.class)
                .putExtra(DinamicPreviewActivity.PREVIEW_INFO, mock.toURI().toString());
        // AsyncTask work is held on this executor until runAll, so the download can finish after
        // the activity has gone.
        PausedExecutorService download = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(download);
        ActivityController<DinamicPreviewActivity> preview =
                Robolectric.buildActivity(DinamicPreviewActivity.class, intent).setup();
        ViewGroup container = preview.get().findViewById(R.id.dinamic_container);
        // Torn down before any held work has run.
        preview.pause().stop().destroy();
        // The held download runs now, so its result arrives after destroy.
        download.runAll();
        // A fixed 30 rounds of 30 ms with no early exit, because the expected state is that
        // nothing appears.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The container from the destroyed activity must have stayed empty.
        assertEquals(0, container.getChildCount());
    }
}
