/*
 * Opens AsstWorkBenchActivity with the workbench API answered from a JSON file in a temporary
 * folder that mtop.mock.dir points to, then checks the view model's rows and the list on screen.
 * The reply holds one account and one live, which gives three rows, with the live last. Posting a
 * ListItemClickEvent on the EventBus starts nothing, while a click on the live's row, with the
 * app's native link mapping registered, starts a link that resolves to AsstArtcLiveActivity. The
 * host and live ids in that link come from the row's user and feed ids.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.base.ABaseActivity;
import com.alibaba.wireless.mvvm.event.ListItemClickEvent;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.NativeTrigger;
import com.alibaba.wireless.seller.GlobalConfig_;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The assistant workbench lists the account row, a header and the assisted lives from the backend
 * stand-in; tapping a live opens the assistant's room (the built-in link mapping of its play page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsstWorkBenchActivityTest {

    /**
     * Holds the response file; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set before each activity is built, so its requests read from this folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so the process-wide property does not point later tests at a deleted folder.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Polls the view model's observable list, idling the main looper and sleeping 100 ms per round
     * for up to 50 rounds (about 5 s). If no rows came, it returns the list as it stands, which
     * may be empty.
     */
    private static List<?> awaitRows(AsstWorkBenchVM vm) throws InterruptedException {
        for (int i = 0; i < 50 && vm.getOBListField().get().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return vm.getOBListField().get();
    }

    @Test
    public void listsTheAssistedLivesAndOpensOneOnTap() throws Exception {
        // The file name joins the API name with _1.0 and .json.
        File file = new File(responses.getRoot(), SDK_API + "_1.0.json");
        Files.write(file.toPath(), ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{"
                + "\"assistUserModel\":{\"loginId\":\"helper01\",\"mainCompany\":\"Shop\"},"
                + "\"livingFeedList\":[{\"feedId\":\"77\",\"userId\":\"5\",\"title\":\"Spring sale\",\"viewNum\":12,\"liveTags\":\"new,hot\"}]}}")
                .getBytes(StandardCharsets.UTF_8));

        AsstWorkBenchActivity activity = Robolectric.buildActivity(AsstWorkBenchActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.title_bar));

        // getViewModel is reached by reflection because it is not accessible from this package.
        Method vm = ABaseActivity.class.getDeclaredMethod("getViewModel");
        vm.setAccessible(true);
        List<?> rows = awaitRows((AsstWorkBenchVM) vm.invoke(activity));
        // The three rows are the account row, the header and the one live from livingFeedList.
        assertEquals(3, rows.size());
        AsstWorkBenchItemVM live = (AsstWorkBenchItemVM) rows.get(2);
        assertEquals(R.layout.item_asst_living, live.itemLayout());
        // The viewNum of 12 from the reply comes back as 12 followed by the view label.
        assertEquals("12观看", live.view_num.get());

        // the built-in link mapping, as the launcher registers it
        NativeTrigger mapping = new NativeTrigger();
        // The cast requires the nativeMapping entry to be a fastjson JSON value.
        mapping.setJSONConfig((JSON) GlobalConfig_.JSON_DATA.get("nativeMapping"));
        Navn.from().registeNativeTrigger(mapping);
        EventBus.getDefault().post(new ListItemClickEvent("$other", live));
        // Peeking does not consume the queue; null means the posted event started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the list shows the rows, each bound to its item; a tap on the live's row opens the
        // assistant's room
        RecyclerView list = activity.findViewById(R.id.asst_workbench_list);
        // The list is measured and laid out at 1080 by 1920 so that it creates and binds its child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        // The title view is looked up by its tag, text=title.
        assertEquals("Spring sale", ((TextView) list.getChildAt(2).findViewWithTag("text=title")).getText().toString());
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The opened intent carries a link rather than a class, so the package manager resolves
        // which activity handles it.
        assertEquals(AsstArtcLiveActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(opened, 0).activityInfo.name);
        // hostId comes from the live's userId of 5, and liveId from its feedId of 77.
        assertEquals("5", opened.getData().getQueryParameter("hostId"));
        assertEquals("77", opened.getData().getQueryParameter("liveId"));
    }

    /**
     * The mtop API name that the response file is named after.
     */
    private static final String SDK_API = "mtop.alibaba.wireless.live.assist.workbench";
}
