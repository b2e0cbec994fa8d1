/*
 * Builds MissionComponent the way the page renderer would: a PageContext carrying an EventBus that
 * this test subscribes to, a ComponentContext on it, and a RocComponent. It then binds TABS and
 * lays the view out. Tests read the shown texts, click tabs found by id, and claim a task through
 * its button, with mtop answers served from the temporary folder. AnchorHomeActivity's static
 * isActivityFirstOpen and missionSelectIndex carry state between the component and the tests, and
 * setUp resets the first one each time.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.anchor.activity.AnchorHomeActivity;
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.MissionPOJO;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.event.ComponentEvent;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The mission card shows the selected tab's task cards and its "more" footer, or the tab's empty
 * notice; claiming a task asks the page (through its event bus) to refresh the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissionComponentTest {

    /**
     * Tab 0 (task) has one card, id 7, with a task_init claim action and a More tasks footer; tab
     * 1 (rank) has no cards and an empty notice. tabIndex "0" selects the first tab.
     */
    private static final String TABS = "{\"model\":{\"tabIndex\":\"0\",\"tabs\":["
            + "{\"code\":\"task\",\"moreAction\":{\"text\":\"More tasks\"},\"cards\":[{\"id\":\"7\","
            + "\"description\":\"Go live 3 times\",\"action\":{\"type\":\"task_init\",\"title\":\"Claim\"}}]},"
            + "{\"code\":\"rank\",\"noDataText\":\"No tasks yet\",\"cards\":[]}]}}";

    /**
     * A fresh folder per test, so the first claim in the claim test finds no answer.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Names of the ComponentEvents the page bus delivers to this test, in order.
     */
    private final List<String> pageEvents = new ArrayList<>();
    private View view;
    private RocComponent rocComponent;
    private MissionComponent component;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the page renderer sets a component up: a component context on the page context, whose
        // event bus the page listens on.
        PageContext page = new PageContext(activity);
        EventBus bus = new EventBus();
        // Registering this test means onEvent receives every ComponentEvent posted on the page's
        // bus.
        bus.register(this);
        page.attachEventBus(bus);
        ComponentContext context = new ComponentContext(page);
        component = new MissionComponent(context);
        component.mContext = context;
        rocComponent = new RocComponent(context, new ComponentDO());
        // Linking the RocComponent lets a refresh request set its mRefreshComponent flag, which
        // the claim test checks.
        component.setRocComponent(rocComponent);
        view = component.getView();
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 2400));
        // The field is static, so each setUp resets it before binding.
        AnchorHomeActivity.isActivityFirstOpen = true;
        component.bindData(new Gson().fromJson(TABS, MissionPOJO.class));
        layout();
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        // onDestroy runs after each test, once the mock folder property is cleared.
        component.onDestroy();
    }

    @Subscribe
    public void onEvent(ComponentEvent event) {
        pageEvents.add(event.getEventName());
    }

    @Test
    public void showsTheSelectedTabsCardsAndTheOtherTabsEmptyNotice() {
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Go live 3 times"));
        assertTrue(texts.contains("More tasks"));
        assertFalse(texts.contains("No tasks yet"));

        List<View> tabs = new ArrayList<>();
        collect(view, R.id.anchor_mission_tab_view_container, tabs);
        assertEquals(2, tabs.size());
        // Selecting the empty rank tab must swap the cards and footer for the notice and record
        // index 1.
        tabs.get(1).performClick();
        layout();

        texts = texts();
        assertTrue(texts.toString(), texts.contains("No tasks yet"));
        assertFalse(texts.contains("Go live 3 times"));
        assertFalse(texts.contains("More tasks"));
        assertEquals(1, AnchorHomeActivity.missionSelectIndex);
    }

    @Test
    public void aRefreshWithFewerTabsThanTheSelectedOneShowsTheFirstTab() {
        List<View> tabs = new ArrayList<>();
        collect(view, R.id.anchor_mission_tab_view_container, tabs);
        // Tab 1 is selected first, so the one-tab rebind below must fall back to tab 0 and reset
        // the index to 0.
        tabs.get(1).performClick();
        layout();

        component.bindData(new Gson().fromJson("{\"model\":{\"tabs\":[{\"code\":\"task\",\"moreAction\":{\"text\":\"More tasks\"},"
                + "\"cards\":[{\"id\":\"7\",\"description\":\"Go live 3 times\",\"action\":{\"type\":\"task_init\"}}]}]}}", MissionPOJO.class));
        layout();

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Go live 3 times"));
        assertEquals(0, AnchorHomeActivity.missionSelectIndex);
    }

    @Test
    public void claimingATaskAsksThePageToRefreshTheCardAndAFailureOnlyToasts() throws Exception {
        // No answer file exists yet, so the claim fails: only the failure toast shows and no page
        // event is posted.
        claim();
        assertEquals("领取失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(pageEvents.isEmpty());

        // The answer file name uses the lower-case API name plus version; taskId 7 matches the
        // card's id.
        Files.write(new File(responses.getRoot(), "mtop.taobao.widgetservice.getjsoncomponentrequirelogin_2.0.json").toPath(),
                ("{\"api\":\"mtop.taobao.widgetService.getJsonComponentRequireLogin\",\"v\":\"2.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"success\":\"true\",\"model\":{\"taskId\":7}}}").getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        claim();
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pageEvents.size());
        assertEquals("refreshComponent", pageEvents.get(0));
        // Success both posts refreshComponent on the page bus and flags the linked RocComponent.
        assertTrue(rocComponent.mRefreshComponent);
    }

    /**
     * Counting toasts before the click means only a new toast ends the wait, even if its text
     * matches an earlier one. The poll runs up to 750 times, 20 ms apart (about 15 s), idling the
     * main looper so the request's callback can post.
     */
    private void claim() throws InterruptedException {
        List<View> buttons = new ArrayList<>();
        collect(view, R.id.item_btn, buttons);
        int toasts = ShadowToast.shownToastCount();
        buttons.get(0).performClick();
        for (int i = 0; i < 750 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs posted work, then two measure and layout passes at 1080 wide and at most 2400 high. The
     * second pass picks up views added by work posted during the first.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, 2400);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * isShown requires the view and all its ancestors to be visible and attached, so texts inside
     * a hidden tab or footer are left out.
     */
    private List<String> texts() {
        List<View> views = new ArrayList<>();
        collect(view, 0, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Views with the id, or every view when id is 0. */
    private static void collect(View v, int id, List<View> out) {
        // Matches at any depth are added, including views inside an already matched view, in
        // depth-first pre-order starting with v.
        if (id == 0 || v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
