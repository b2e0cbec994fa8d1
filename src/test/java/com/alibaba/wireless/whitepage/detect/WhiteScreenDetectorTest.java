/*
 * Checks the detector against two 100 by 200 bitmaps drawn with native graphics: a plain white one
 * and one whose lower half alternates red and blue columns. The first test publishes a temp
 * directory under UploaderCreator.DIR_PROPERTY for the upload and runs both checks on a worker
 * thread. It then idles the main looper until the listener has heard two events, and expects
 * exactly a white report followed by an upload report, so the two-colour shot must raise nothing.
 * The second test turns on binarization and expects the white report alone.
 */
package com.alibaba.wireless.whitepage.detect;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.whitepage.WhiteScreenCase;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A one-colour shot is a white screen: the listener hears of it and of its uploaded screenshot; a
 * shot with two halves of different colours is not. A white shot is also found when binarized first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteScreenDetectorTest {

    /**
     * Clears the upload directory property so it does not carry into other tests.
     */
    @After
    public void tearDown() {
        System.clearProperty(UploaderCreator.DIR_PROPERTY);
    }

    @Test
    public void whiteShotIsReportedAndUploaded() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        File storage = Files.createTempDirectory("storage").toFile();
        System.setProperty(UploaderCreator.DIR_PROPERTY, storage.getPath());
        List<String> heard = new ArrayList<>();
        // Records callbacks in arrival order, so the expected list pins both which events occur
        // and their order.
        IWhiteScreenListener2 listener = new IWhiteScreenListener2() {
            @Override
            public void onWhiteScreenHappen(WhiteScreenCase whiteScreenCase) {
                heard.add("white");
            }

            @Override
            public void onSnapshotUploaded(WhiteScreenCase whiteScreenCase) {
                heard.add("uploaded");
            }
        };
        Bitmap white = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // The top half (y 0 to 99) stays white; for y 100 to 199, even x is red and odd x is blue,
        // so the shot is not one colour.
        Bitmap halves = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.WHITE);
        for (int x = 0; x < 100; x++) {
            for (int y = 100; y < 200; y++) {
                halves.setPixel(x, y, x % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }

        // The checks run off the main thread. The halves shot goes first, so any report from it
        // would come before the white one and break the expected list.
        Thread worker = new Thread(() -> {
            new WhiteScreenDetector().checkWhiteScreen(new WhiteScreenCase(), halves, listener);
            new WhiteScreenDetector().checkWhiteScreen(new WhiteScreenCase(), white, listener);
        });
        worker.start();
        worker.join();
        // Callbacks posted to the main looper only run when it is idled: up to 50 rounds of 20 ms,
        // stopping once two events are heard.
        for (int i = 0; i < 50 && heard.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("white", "uploaded"), heard);
    }

    @Test
    public void whiteShotIsReportedWithBinarization() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        IWhiteScreenListener2 listener = new IWhiteScreenListener2() {
            @Override
            public void onWhiteScreenHappen(WhiteScreenCase whiteScreenCase) {
                heard.add("white");
            }

            @Override
            public void onSnapshotUploaded(WhiteScreenCase whiteScreenCase) {
            }
        };
        Bitmap white = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        WhiteScreenDetector detector = new WhiteScreenDetector();
        // Binarization runs before the check, and a white shot must still be reported.
        detector.setNeedBinarizationPreprocess(true);

        // No upload directory is set here and the upload callback ignores calls, so only the white
        // report is asserted; the join waits for the check to finish.
        Thread worker = new Thread(() -> detector.checkWhiteScreen(new WhiteScreenCase(), white, listener));
        worker.start();
        worker.join();

        assertEquals(List.of("white"), heard);
    }
}
