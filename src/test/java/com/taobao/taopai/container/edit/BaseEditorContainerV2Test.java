/*
 * Robolectric tests for BaseEditorContainerV2 run on a bare FragmentActivity that shows the editor
 * container layout. The session behind it has a 720x1280 canvas and one 8-second clip. Each test
 * opens a module by name through the container's module manager. It then idles the main looper so
 * the queued fragment transactions run, and finds the fragments by the tags "<name>-panel" and
 * "<name>-overlay". Modules close through the "plugin_video_editor_module" command with the action
 * "closeCustomModule". Every test ends with container.destroy().
 */
package com.taobao.taopai.container.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.view.TPSingleTouchView;
import com.taobao.taopai.container.edit.impl.modules.cut.CutPanelFragment;
import com.taobao.taopai.container.edit.impl.modules.textlabel.TextLabelOverlayFragment;
import com.taobao.taopai.container.edit.impl.modules.textlabel.TextLabelPanelFragment;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.tixel.dom.v1.TextTrack;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.videoedit.module.hub.HubModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The video editor container (no first-commit screen hosts it, so a plain activity with its
 * layout does): a module group opens in the edit container and the module plugin closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseEditorContainerV2Test {

    /**
     * Set by open(); the tests use it to reach the fragment manager and the inflated views, so it
     * is only valid after open() has run.
     */
    private FragmentActivity activity;

    /**
     * Builds a fresh activity, session and container for each test and returns it already created.
     * Nothing is shared between tests except this field.
     */
    private BaseEditorContainerV2 open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setContentView(R.layout.ly_edit_container);
        // No intent is passed to the bootstrap; the session client it creates supplies the project
        // that the container edits.
        SessionBootstrap bootstrap = Sessions.bootstrap(activity, null);
        SessionClient client = bootstrap.createSessionClient();
        client.getProject().getDocument().setCanvasSize(720, 1280);
        // The clip length is in microseconds: 8_000_000 becomes the 8000 ms that the video editor
        // reports in the first test.
        ProjectCompat.addClip(client.getProject(), 0, "/sdcard/a.mp4", 8_000_000L);
        // All three navigation callbacks are no-ops, so finishing, merging or picking a cover does
        // nothing and the activity stays alive.
        BaseEditorContainerV2 container = new BaseEditorContainerV2(activity, activity.getSupportFragmentManager(),
                client, new TaopaiParams(), bootstrap, new BaseEditorContainerV2.ActivityCallback() {
            @Override
            public void finish() {
            }

            @Override
            public void gotoMergeActivity() {
            }

            @Override
            public void openSelectCover() {
            }
        });
        // create() must run before mModuleManager is used; the tests call showModule straight
        // after this.
        container.create();
        return container;
    }

    @Test
    public void modulesOpenInTheEditContainerAndClose() {
        BaseEditorContainerV2 container = open();
        container.mModuleManager.showModule("Cut", null);
        // showModule only queues fragment transactions; without idling the looper,
        // findFragmentByTag would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("Cut-panel");
        assertTrue(panel instanceof CutPanelFragment);
        // The panel's root view must sit directly inside the edit_container view, not in some
        // other host.
        assertEquals(R.id.edit_container, ((android.view.View) panel.getView().getParent()).getId());
        assertNotNull(panel.getView().findViewById(R.id.edit_cut_seeklinelayout));

        CustomModule module = ((CutPanelFragment) panel).getModule();
        // 8_000_000 µs / 1000 = 8000 ms, so the module's session sees the clip added in open().
        assertEquals(8000, module.getEditorSession().getVideoEditor().getDurationMs());
        Map<String, Object> close = new HashMap<>();
        close.put("action", "closeCustomModule");
        close.put("module_name", "Cut");
        module.getEditorSession().runCommand("plugin_video_editor_module", close);
        shadowOf(Looper.getMainLooper()).idle();
        // After the close command and a looper idle, the panel fragment is gone from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Cut-panel"));
        container.destroy();
    }

    /**
     * Sends the same close command as the first test and idles the looper so the fragment removal
     * actually happens.
     */
    private void closeModule(MediaEditorSession session, String name) {
        Map<String, Object> close = new HashMap<>();
        close.put("action", "closeCustomModule");
        close.put("module_name", name);
        session.runCommand("plugin_video_editor_module", close);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panelsOpenedAgainKeepOneObserver() throws Exception {
        BaseEditorContainerV2 container = open();
        // observerList is private, so reflection reads how many observers the session holds.
        java.lang.reflect.Field observers = MediaEditorSession.class.getDeclaredField("observerList");
        observers.setAccessible(true);
        for (String name : new String[]{"Effect", "Cut"}) {
            container.mModuleManager.showModule(name, null);
            shadowOf(Looper.getMainLooper()).idle();
            // The session is taken from the first opening and reused below, so the counts show
            // that reopening the panel reuses this same session.
            MediaEditorSession session = ((CustomFragment<?>) activity.getSupportFragmentManager()
                    .findFragmentByTag(name + "-panel")).getModule().getEditorSession();
            closeModule(session, name);
            // The module name is the assertion message, so a failure tells which of "Effect" or
            // "Cut" leaked an observer.
            assertEquals(name, 0, ((List<?>) observers.get(session)).size());

            container.mModuleManager.showModule(name, null);
            shadowOf(Looper.getMainLooper()).idle();
            // Reopening must register exactly one observer again, not add a second one beside a
            // stale one.
            assertEquals(name, 1, ((List<?>) observers.get(session)).size());
            closeModule(session, name);
        }
        container.destroy();
    }

    @Test
    public void textEnteredOnTheLabelPanelBecomesALabelOverTheVideo() {
        BaseEditorContainerV2 container = open();
        container.mModuleManager.showModule("Label", null);
        shadowOf(Looper.getMainLooper()).idle();
        TextLabelPanelFragment panel = (TextLabelPanelFragment) activity.getSupportFragmentManager().findFragmentByTag("Label-panel");
        TextLabelOverlayFragment overlay = (TextLabelOverlayFragment) activity.getSupportFragmentManager().findFragmentByTag("Label-overlay");

        // The decoration is checked without idling the looper, so this call adds the label
        // synchronously.
        panel.onTextInputResult("hello", 30f, Color.WHITE, 0);

        List<DecorationEditor.Decoration> labels = overlay.getModule().getEditorSession()
                .getDecorationEditor().getDecorations("type_font");
        assertEquals(1, labels.size());
        assertEquals("hello", ((TextTrack) labels.get(0).data).getText());
        // The label's view is the overlay's first child, a TPSingleTouchView.
        assertTrue(((ViewGroup) overlay.getView()).getChildAt(0) instanceof TPSingleTouchView);
        container.destroy();
    }

    @Test
    public void theHubOverlayTakesThePreviewContainersMargins() {
        BaseEditorContainerV2 container = open();
        View preview = activity.findViewById(R.id.ly_taopai_preview_overlay_container);
        container.mModuleManager.showModule("Cut", null);
        shadowOf(Looper.getMainLooper()).idle();
        MediaEditorSession session = ((CustomFragment<?>) activity.getSupportFragmentManager()
                .findFragmentByTag("Cut-panel")).getModule().getEditorSession();
        // The hub module is wired by hand to the Cut panel's session and added into edit_container
        // under the tag "hub".
        HubModule hub = new HubModule();
        hub.setEditSession(session).setTaopaiParameters(new TaopaiParams());
        activity.getSupportFragmentManager().beginTransaction().add(R.id.edit_container, hub.getFragment(), "hub").commit();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) preview.getLayoutParams();
        // The preview container gets a 40 px top margin; the 100 ms idle below gives the hub
        // overlay time to copy it.
        lp.topMargin = 40;
        preview.setLayoutParams(lp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The hub fragment has its own view with the same id; its margin must match the 40 set on
        // the activity's preview container.
        View overlay = hub.getFragment().getView().findViewById(R.id.ly_taopai_preview_overlay_container);
        assertEquals(40, ((ViewGroup.MarginLayoutParams) overlay.getLayoutParams()).topMargin);
        container.destroy();
    }
}
