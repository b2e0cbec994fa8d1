/*
 * Checks that the emoji page of the sticker panel shows one cell per file in the material zip,
 * followed by the tip row. The test builds a zip with two entries and writes a canned
 * material-list response that points at that zip's file URI. The response goes into a temporary
 * folder whose path is in a system property. It then creates the presenter over an activity and
 * polls the RecyclerView's adapter until it has items.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.OnStickerCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerData;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The emoji page of the sticker panel: the category's files fill the grid, the tip row after them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiPresenterTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Clears the folder property so a later test does not read this test's responses.
     */
    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, or null if there is
     * none. A view that is neither a RecyclerView nor a ViewGroup ends the loop at once.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void everyEmojiFileGetsACellBeforeTheTipRow() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        File zip = responses.newFile("emoji.zip");
        // Both entries are left empty, and the test expects one cell per entry, so two.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.putNextEntry(new ZipEntry("b.png"));
        }
        // The response lists one material whose resourceUrl is the local zip's file URI.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.tspeditor.videomaterial.list_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.tspeditor.videomaterial.list\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"model\":[{\"tid\":3801,\"version\":1,\"resourceUrl\":\"" + zip.toURI() + "\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callbacks are empty because the test never selects a sticker or closes the dialog.
        EmojiPresenter presenter = new EmojiPresenter(activity, new MaterialCategoryBean(), new OnStickerCallback() {
            public void onStickerSelect(StickerData data) {
            }

            public void onDialogClose() {
            }
        });
        // performCreate builds the view, and the adapter is read right after it and then polled.
        presenter.performCreate();
        RecyclerView.Adapter<?> adapter = findList(presenter.getView()).getAdapter();
        // Polls at most 100 rounds of 50 ms, about five seconds, and idles the main looper each
        // round. It stops once the adapter reports any item.
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Two file cells of view type 0 plus the tip row of view type 10000 make 3 items.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(10000, adapter.getItemViewType(2));
    }
}
