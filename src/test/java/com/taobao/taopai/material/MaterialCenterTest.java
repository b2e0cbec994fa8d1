/*
 * Sends material requests through MaterialCenter while the system property mtop.mock.dir points at
 * a temporary folder, so that responses come from JSON files the test writes there. Listeners
 * store their outcome in an AtomicReference that await polls while draining the main looper. The
 * first test checks that a request with no response file fails and that one with a file yields its
 * category list. The second downloads a zip from a file URI and checks the unpacked directory.
 */
package com.taobao.taopai.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.params.CategoryListParams;
import com.taobao.taopai.material.params.MaterialFileParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The material requests of the template editor, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCenterTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        // Registers the Robolectric application with AppUtil before any MaterialCenter is built.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Each test gets its own empty folder, so a response file written in one test is not seen
        // by another.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not read a deleted folder.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and runs main-looper tasks each time so
     * that callbacks posted there can fire. On timeout it returns quietly and leaves the null for
     * the caller's assertions.
     */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoryListComesFromTheBackendOrFailsWithItsError() throws Exception {
        MaterialCenter center = new MaterialCenter(RuntimeEnvironment.getApplication());
        // Holds either the success list or a string starting with "fail ", so one reference covers
        // both outcomes.
        final AtomicReference<Object> answer = new AtomicReference<>();
        ICategoryListListener listener = new ICategoryListListener() {
            @Override
            public void onSuccess(List<MaterialCategoryBean> data) {
                answer.set(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                answer.set("fail " + errorCode);
            }
        };

        // With no response file in the folder yet, the request must fail; the message given to
        // assertTrue shows the answer if it did not.
        center.getCategoryList(new CategoryListParams("video_plus", 1, 7L), listener);
        await(answer);
        assertTrue(String.valueOf(answer.get()), String.valueOf(answer.get()).startsWith("fail "));

        // The file name joins the api name and version with an underscore and adds .json, matching
        // the api and v fields inside. A SUCCESS ret and a data.result array holding one category
        // let the next request succeed.
        Files.write(new File(responses.getRoot(), "mtop.acp.taopai.material.category.list_1.0.json").toPath(),
                ("{\"api\":\"mtop.acp.taopai.material.category.list\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"result\":[{\"categoryId\":3,\"name\":\"Hot\"}]}}").getBytes(StandardCharsets.UTF_8));
        // Reset so that await waits for the new answer instead of returning at once on the earlier
        // failure.
        answer.set(null);
        center.getCategoryList(new CategoryListParams("video_plus", 1, 7L), listener);
        await(answer);
        List<?> list = (List<?>) answer.get();
        assertEquals(1, list.size());
        assertEquals(3L, ((MaterialCategoryBean) list.get(0)).getCategoryId());
        assertEquals("Hot", ((MaterialCategoryBean) list.get(0)).getName());
    }

    @Test
    public void materialFileIsDownloadedAndUnpackedIntoTheCache() throws Exception {
        // A zip with the single entry material.json; its file URI serves as the download address.
        File zip = responses.newFile("m.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("material.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        final AtomicReference<String> path = new AtomicReference<>();
        new MaterialCenter(RuntimeEnvironment.getApplication()).getMaterialFile(
                new MaterialFileParams(1, 2, "42", zip.toURI().toString()), new IMaterialFileListener() {
                    @Override
                    public void onSuccess(String tid, String dir) {
                        path.set(dir);
                    }

                    @Override
                    public void onProgress(String tid, int progress) {
                    }

                    @Override
                    public void onFail(String tid, String errorCode, String errorMessage) {
                        // A failure also sets the reference, so await stops early and the last
                        // assertion prints the error message.
                        path.set("fail " + errorMessage);
                    }
                });
        await(path);
        assertNotNull(path.get());
        // The directory passed to onSuccess must contain the unpacked entry.
        assertTrue(path.get(), new File(path.get(), "material.json").exists());
    }
}
