/*
 * Drives the file-transfer plugin's click handler with a hand-built file message, as a chat's file
 * card would, and follows what happens. In one case the detail activity is started for a result;
 * built from that intent, it shows the file's name and size, and its download falls back to the
 * download bar. In the other, the backup-plan switch is on and only a toast appears. setUp
 * installs the global app context and storage permission, and tearDown resets the shared config
 * provider. Work answered on worker threads reaches the page through the main looper, which
 * idleUntil pumps.
 */
package com.taobao.message.xplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.taobao.message.filetransfer.filetransferdetail.FileTransferDetailActivity;
import com.taobao.message.filetransfer.message.FileTransferPluginKitFactoryMgr;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.callback.CallBack;
import com.taobao.message.kit.param.UserContext;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A tap on a file message opens the file's detail page through the file-transfer plugin, as the chat's file card asks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XFileTransferKitImplTest {

    /**
     * This is the host activity that the kit starts the detail page from; Robolectric records the
     * started intent on it.
     */
    private FragmentActivity chat;

    @Before
    public void setUp() {
        Env.setGlobalAppContext(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ConfigManager.getInstance().setConfigurableInfoProvider(null);
    }

    /**
     * Builds a type-107 message whose fileMeta map carries the node id, name and size; the name
     * and size are what the detail page later shows.
     */
    private static Message fileMessage() {
        Map<String, Object> meta = new HashMap<>();
        meta.put("id", 7L);
        meta.put("nodeName", "price-list.pdf");
        // 1536 bytes is 1.5 × 1024, which the page shows as "1.5K".
        meta.put("nodeSize", 1536L);
        Map<String, Object> data = new HashMap<>();
        data.put("fileMeta", meta);
        Message message = new Message();
        message.setMsgType(107);
        message.setOriginalData(data);
        MsgCode code = new MsgCode();
        code.setMessageId("m1");
        message.setCode(code);
        message.setSender(Target.obtain("u2"));
        return message;
    }

    private void tap() {
        // The kit comes from the plugin factory; the callback is left empty because the outcome is
        // read from the activity and from toasts instead.
        FileTransferPluginKitFactoryMgr.getInstance().getPluginFactory().createFileTransferKit().onClickFileTransferItem(fileMessage(), new CallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String code, String message) {
            }
        }, chat, new UserContext("buyer-nick", "1001", "id1", "cc"), "conv1");
    }

    /** The use cases answer from a worker thread: waits (up to 5 s) for their answer on the page. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s bound; sleeping before each idle gives the worker time
        // to post before the looper drains its queue.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tapOpensTheDetailPageWhichShowsTheFileAndItsDownloadFails() throws Exception {
        tap();
        // The kit starts the page for a result, so it is taken from the started-for-result queue,
        // not from plain started activities.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FileTransferDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9888, started.requestCode);

        // The page is built from the very intent the kit sent, so it reads the file data packed
        // into that intent.
        FileTransferDetailActivity page = Robolectric.buildActivity(FileTransferDetailActivity.class, started.intent).setup().get();
        // Waits for the page's first toast, the sign that the preview lookup has answered.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("price-list.pdf", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The init status bar is the download bar offered before any download starts.
        assertEquals(View.VISIBLE, page.findViewById(R.id.aliwx_init_status).getVisibility());
        assertEquals("1.5K", ((TextView) page.findViewById(R.id.aliwx_file_size)).getText().toString());
        // no preview service: the page tells so
        assertEquals(page.getString(R.string.ft_preview_failed), ShadowToast.getTextOfLatestToast());

        // A click switches the page to the downloading state at once, before the failure comes
        // back.
        page.findViewById(R.id.aliwx_download_rela).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.aliwx_downloading_status).getVisibility());
        // Waits for the failed download to bring the init bar back.
        idleUntil(() -> page.findViewById(R.id.aliwx_init_status).getVisibility() == View.VISIBLE);
        // the download fails (no download service): back to the download bar
        assertEquals(View.VISIBLE, page.findViewById(R.id.aliwx_init_status).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.aliwx_downloading_status).getVisibility());
    }

    @Test
    public void backupPlanSwitchShowsItsTipInsteadOfThePage() {
        // Only the enableFileMsgBackupPlan1 key answers "true"; every other key keeps its default.
        ConfigManager.getInstance().setConfigurableInfoProvider((group, key, defaultValue) ->
                "enableFileMsgBackupPlan1".equals(key) ? "true" : defaultValue);
        tap();
        // No activity is started at all, because the switch stops the tap before it reaches the
        // page.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ft_filemsg_backup_plan_1_text), ShadowToast.getTextOfLatestToast());
    }
}
