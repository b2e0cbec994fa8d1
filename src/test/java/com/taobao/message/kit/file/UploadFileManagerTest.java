/*
 * Robolectric tests of sending a chat file against mtop answers written as JSON files into a
 * temporary folder. setUp points "mtop.mock.dir" at that folder, writes a small report.pdf and
 * sets fields on the FileUploaderHelper singleton; tearDown clears the property and resets the
 * helper. In the happy path, uploadMessageFile asks tryupload for storage details and returns file
 * metadata. UploadFileManager, looked up by the file's MD5, then uploads the file and commits it.
 * The second test feeds a refusal and checks the user notice and that no manager is left.
 */
package com.taobao.message.kit.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Sending a file in a chat: the backend says where to upload it, the file goes to storage, the upload is committed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadFileManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private File file;

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        responses = folder.newFolder("responses");
        System.setProperty("mtop.mock.dir", responses.getPath());
        file = folder.newFile("report.pdf");
        Files.write(file.toPath(), "quarterly report".getBytes(StandardCharsets.UTF_8));
        // The helper is a singleton, so its fields are set before every test and reset in
        // tearDown.
        FileUploaderHelper.getInstance().setFields("msg", "buyer09", "c1", null, "0", "1", "2200002");
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        FileUploaderHelper.getInstance().resetFileUploaderHelper();
    }

    private void respond(String api, String resultJson) throws Exception {
        // The result JSON is escaped into a JSON string by toJSONString and placed as the second
        // element of data.data, after an empty first element. For example, resultJson {"msg":"x"}
        // becomes the element "{\"msg\":\"x\"}".
        String json = "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":[\"\"," + JSONObject.toJSONString(resultJson) + "]}}";
        // The file name is the API name plus "_1.0.json".
        Files.write(new File(responses, api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; each round lets background work finish and then
        // runs what it posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newFileIsUploadedToStorageAndCommitted() throws Exception {
        // ossInfo gives the storage endpoint, bucket, key and temporary credentials that the
        // upload step uses.
        respond("mtop.ali.ww.cbu.file.tryupload", "{\"msg\":\"成功\",\"result\":{\"ossInfo\":{\"accessKeyId\":\"id\","
                + "\"accessKeySecret\":\"secret\",\"securityToken\":\"token\",\"endPoint\":\"https://oss.example\","
                + "\"bucket\":\"im-files\",\"ossKey\":\"u2/report.pdf\"}}}");
        AtomicReference<JSONObject> picked = new AtomicReference<>();
        FileUploaderHelper.getInstance().uploadMessageFile(RuntimeEnvironment.getApplication(), Uri.fromFile(file), picked::set);
        waitFor(() -> picked.get() != null);
        // The callback's fileMeta names the picked file, so the answer is tied to the local file.
        assertEquals("report.pdf", picked.get().getJSONObject("fileMeta").getString("nodeName"));

        // The manager is looked up by the file's MD5, the same key that hasManager checks in the
        // refusal test.
        UploadFileManager manager = UploadFileManager.getInstance(FileUtil.getFileMD5(file));
        // null means no answer yet; success and failure set true or false, and progress is
        // ignored.
        AtomicReference<Boolean> uploaded = new AtomicReference<>();
        manager.uploadFile(new UploadFileManager.OnUpload() {
            @Override
            public void onUploadProgress(int progress) {
            }

            @Override
            public void onUploadSuccess() {
                uploaded.set(true);
            }

            @Override
            public void onUploadFailed() {
                uploaded.set(false);
            }
        });
        waitFor(() -> uploaded.get() != null);
        assertTrue(uploaded.get());

        // The commit answer is written only now; the mock folder is read when each request is
        // made.
        respond("mtop.ali.ww.cbu.file.commitupload", "{\"msg\":\"成功\",\"result\":{\"fileMeta\":{\"nodeName\":\"report.pdf\",\"ossKey\":\"u2/report.pdf\"}}}");
        Message message = new Message();
        AtomicReference<Message> committed = new AtomicReference<>();
        manager.commitUploadFile(message, new UploadFileManager.OnUploadCommit() {
            @Override
            public void onCommitSuccess(Message m) {
                committed.set(m);
            }

            @Override
            public void onCommitFailed(Message m) {
            }
        });
        waitFor(() -> committed.get() != null);
        // The callback hands back the same Message object it was given, now with its original data
        // filled in.
        assertSame(message, committed.get());
        assertNotNull(message.getOriginalData());
    }

    @Test
    public void refusedUploadTellsTheUserAndDropsTheManager() throws Exception {
        // The refusal carries only a msg and no result.
        respond("mtop.ali.ww.cbu.file.tryupload", "{\"msg\":\"你们还不是好友关系，或无近期聊天\"}");
        String md5 = FileUtil.getFileMD5(file);
        FileUploaderHelper.getInstance().uploadMessageFile(RuntimeEnvironment.getApplication(), Uri.fromFile(file), result -> { });
        // Waiting on both conditions covers the manager being dropped and the notice being posted,
        // whichever comes last.
        waitFor(() -> !UploadFileManager.hasManager(md5) && ShadowToast.getTextOfLatestToast() != null);

        assertFalse(UploadFileManager.hasManager(md5));
        // The toast shows the app's own wording, not the backend's msg text.
        assertEquals("对方发消息开启聊天后，方可发送文件", ShadowToast.getTextOfLatestToast());
    }
}
