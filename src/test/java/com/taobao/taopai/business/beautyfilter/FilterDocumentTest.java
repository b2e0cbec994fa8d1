/*
 * Checks when a downloaded filter counts as ready. unzipped lays out a cache folder with an image
 * and, optionally, a filter.json document. FilterManager is then asked for filter details, or
 * given a download URL, and the main looper is idled. Only a folder whose document reads should be
 * reported ready and get its dirPath set. A folder without a document keeps status 0 and no
 * dirPath.
 */
package com.taobao.taopai.business.beautyfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taobao.taopai.business.beautysticker.JsonParse;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.paster.MaterialContent;
import com.taobao.taopai.dlc.DefaultCacheStorage;
import com.taobao.taopai.dlc.DefaultDownloadableContentCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A downloaded filter or sticker is ready once its unzipped folder's document reads; a folder
 * without one stays not ready.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDocumentTest {

    /**
     * Each test gets a fresh temporary cache root, so folders from one test never show up in
     * another.
     */
    @Rule
    public TemporaryFolder cacheRoot = new TemporaryFolder();

    private File unzipped(DefaultCacheStorage storage, String tid, String url, String document) throws Exception {
        // The folder lives where the storage resolves content for this tid and URL, so the manager
        // finds it under the same key.
        File dir = storage.resolveContentPath("14", tid, url);
        dir.mkdirs();
        // Each folder gets a one-byte lut.png; only the document, written when non-null, decides
        // readiness.
        Files.write(new File(dir, "lut.png").toPath(), new byte[]{1});
        if (document != null) {
            Files.write(new File(dir, "filter.json").toPath(), document.getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    /**
     * A filter entry carrying only its tid and zip URL.
     */
    private static FilterRes1 filter(String tid, String url) {
        FilterRes1 res = new FilterRes1();
        res.tid = tid;
        res.zipUrl = url;
        return res;
    }

    @Test
    public void aFilterWithItsDocumentIsReadyAndAStickerNamesItsImages() throws Exception {
        DefaultCacheStorage storage = new DefaultCacheStorage(new File[]{cacheRoot.getRoot()});
        // f1 gets a document naming lut.png; f2 gets the same folder without one.
        File warm = unzipped(storage, "f1", "https://cdn.example/f1.zip", "{\"filters\":[{\"lut\":\"lut.png\"}]}");
        unzipped(storage, "f2", "https://cdn.example/f2.zip", null);
        FilterManager manager = new FilterManager(RuntimeEnvironment.getApplication(), DataService.newInstance(),
                new DefaultDownloadableContentCache(storage), 0, -1L, null);
        // Index 0 is an empty entry, so f1 sits at 1 and f2 at 2, the positions passed to the
        // detail requests below.
        ArrayList<FilterRes1> list = new ArrayList<>(Arrays.asList(new FilterRes1(),
                filter("f1", "https://cdn.example/f1.zip"), filter("f2", "https://cdn.example/f2.zip")));
        manager.initBeautyFilterRes(list);
        final List<String> ready = new ArrayList<>();
        manager.setMaterialCallback(new FilterManager.MaterialCallback() {
            public void onFilterUpdate(ArrayList<FilterRes1> effect) {
            }

            public void onFaceUpdate() {
            }

            public void updateFilterItemStatus(String url) {
                ready.add(url);
            }

            public void onItemOnClick(FilterRes1 filterRes, int position) {
            }
        });
        manager.requestArTempDetailData("f1", "https://cdn.example/f1.zip", 1);
        manager.requestArTempDetailData("f2", "https://cdn.example/f2.zip", 2);
        // Idling the main looper delivers the callbacks posted by the detail requests.
        shadowOf(Looper.getMainLooper()).idle();

        // Only f1's URL reaches updateFilterItemStatus; f2 is not reported.
        assertEquals(Arrays.asList("https://cdn.example/f1.zip"), ready);
        // The ready filter's dirPath is its unzipped folder; the not-ready one stays null.
        assertEquals(warm.getAbsolutePath(), list.get(1).dirPath);
        assertEquals(null, list.get(2).dirPath);

        // a sticker falls back from the missing HD folder to the folder itself
        assertNotNull(JsonParse.parseUzipedRes(warm, true));
    }

    @Test
    public void aFilterWhoseDownloadGivesNoDocumentIsNotShownReady() throws Exception {
        DefaultCacheStorage storage = new DefaultCacheStorage(new File[]{cacheRoot.getRoot()});
        unzipped(storage, "f2", "https://cdn.example/f2.zip", null);
        FilterManager manager = new FilterManager(RuntimeEnvironment.getApplication(), DataService.newInstance(),
                new DefaultDownloadableContentCache(storage), 0, -1L, null);
        // f2 starts with no zip URL; its URL arrives only through the content below.
        ArrayList<FilterRes1> list = new ArrayList<>(Arrays.asList(new FilterRes1(), filter("f2", null)));
        manager.initBeautyFilterRes(list);

        // the filter's content names its archive, whose folder holds no document
        MaterialContent content = new MaterialContent();
        content.downloadUrl = "https://cdn.example/f2.zip";
        manager.updateFilterResUrl("f2", content);
        shadowOf(Looper.getMainLooper()).idle();

        // Status 0 and no dirPath mean the entry was not marked ready.
        assertEquals(0, list.get(1).status);
        assertEquals(null, list.get(1).dirPath);
    }
}
