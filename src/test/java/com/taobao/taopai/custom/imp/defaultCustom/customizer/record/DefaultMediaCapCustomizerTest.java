/*
 * Robolectric tests for DefaultMediaCapCustomizer's hub page. A helper builds an activity holding
 * only the hub container, plus a recorder model and a media editor session backed by
 * RecorderModelCompat, and hands both to the customizer. The tests get the hub module by name,
 * place its fragment, and drive it through clicks, an activity result and key events. They also
 * drive it through lifecycle changes, checking the filter panel, the music dialog, delayed focus
 * and Back handling.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.FaceTemplateManager;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.MusicPlayerManager;
import com.taobao.taopai.business.music2.request.list.MusicInfo;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.container.edit.MediaEditorManager;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.taopai.container.record.module.MediaCaptureModule;
import com.taobao.taopai.custom.api.record.MediaCaptureCustomizer;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.HubFragment;
import com.taobao.tixel.api.android.camera.CameraClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The default recorder customizer's hub page (nothing in the first commit hosts the record
 * container, so a plain activity with the hub container does).
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultMediaCapCustomizerTest {

    /**
     * The FrameLayout takes the taopai_hub_container id so the hub fragment has somewhere to go.
     * The customizer gets its recorder model and editor session here, before any module is asked
     * for.
     */
    static FragmentActivity hostWithHub(MediaCaptureCustomizer customizer, TaopaiParams params) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.taopai_hub_container);
        activity.setContentView(container);
        SessionClient client = Sessions.bootstrap(activity, new Intent(), null).createSessionClient();
        Project project = client.getProject();
        TPClipManager clips = new TPClipManager(project);
        FilterManager filters = new FilterManager(activity, DataService.newInstance(), null, 0, -1L, null);
        RecorderModel model = new RecorderModel(filters, new FaceTemplateManager(activity), clips);
        RecorderModelCompat recorder = new RecorderModelCompat(params, model, new CameraClient(), client, clips,
                new MusicPlayerManager(project), null);
        CompositorContext context = new CompositorContext();
        context.setSupply(recorder);
        customizer.setReocrdModule(model);
        customizer.setMediaEditorSession(new MediaEditorManager(client, project, context).createSession());
        return activity;
    }

    @Test
    public void hubModuleShowsTheRecordLayoutAndBackClosesThePage() {
        // tryInitializeIfNeeded is called from an instance initializer of an anonymous subclass,
        // so the customizer is initialized before getModule is called.
        DefaultMediaCapCustomizer customizer = new DefaultMediaCapCustomizer() {
            {
                tryInitializeIfNeeded(new TaopaiParams());
            }
        };
        FragmentActivity activity = hostWithHub(customizer, new TaopaiParams());
        // An unknown name gives null, while the hub name returns the same module instance every
        // time.
        assertNull(customizer.getModule("customizer_other"));
        MediaCaptureModule module = (MediaCaptureModule) customizer.getModule(MediaCaptureCustomizer.NAME_HUB);
        assertSame(module, customizer.getModule(MediaCaptureCustomizer.NAME_HUB));

        Fragment hub = module.getHubFragment();
        assertTrue(hub instanceof HubFragment);
        // commitNow attaches the fragment synchronously, so its view exists for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.taopai_hub_container, hub).commitNow();
        assertNotNull(hub.getView().findViewById(R.id.taopai_recorder_video_topfunction_layout));

        // the filter button opens the beauty/filter panel: filter, beauty and face pages; a tap on the panel hides it
        View pane = hub.getView().findViewById(R.id.pane_filter);
        View filterButton = hub.getView().findViewById(R.id.taopai_recorder_filter_text);
        assertEquals(View.VISIBLE, filterButton.getVisibility());
        filterButton.performClick();
        // The pane is visible right after the click; the idle that follows lets the pager create
        // its pages before they are counted.
        assertEquals(View.VISIBLE, pane.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = pane.findViewById(R.id.tp_beauty_page);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView filterList = (RecyclerView) pager.getChildAt(0);
        // The first page is the filter list, which holds one item here.
        assertEquals(1, filterList.getAdapter().getItemCount());
        pane.performClick();
        assertEquals(View.INVISIBLE, pane.getVisibility());

        // the picked music shows in the music dialog; "use" hands it to the recording
        MusicInfo music = new MusicInfo();
        music.name = "Song";
        music.duration = 65000;
        music.filePath = "/sdcard/music/song.mp3";
        // The music arrives as the "music_info" extra of request code 5. Its 65000 ms duration
        // must show as "01:05" (65 s = 1 min 5 s).
        hub.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("music_info", music));
        shadowOf(Looper.getMainLooper()).idle();
        // The music dialog lives in the hub's child fragment manager under the tag "tp".
        DialogFragment dialog = (DialogFragment) hub.getChildFragmentManager().findFragmentByTag("tp");
        assertEquals("01:05", ((TextView) dialog.getView().findViewById(R.id.tp_music_duration)).getText().toString());
        // The save button hands the file path to the session's audio editor as its external
        // source.
        dialog.getView().findViewById(R.id.tp_music_save).performClick();
        assertEquals("/sdcard/music/song.mp3", module.editorSession.getAudioEditor().getExternalSource().filePath);

        // the page takes focus 200 ms after resuming, then Back reaches it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(hub.getView().isFocused());
        // Back is sent as an ACTION_UP key event to the focused hub view, and it finishes the
        // activity.
        hub.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hubPausedRightAfterResumingStaysUnfocusedAndLeavesNoInsetsListener() {
        // Checks that a pause cancels the delayed focus and that removing the page leaves no
        // insets listener behind.
        DefaultMediaCapCustomizer customizer = new DefaultMediaCapCustomizer() {
            {
                tryInitializeIfNeeded(new TaopaiParams());
            }
        };
        FragmentActivity activity = hostWithHub(customizer, new TaopaiParams());
        MediaCaptureModule module = (MediaCaptureModule) customizer.getModule(MediaCaptureCustomizer.NAME_HUB);
        Fragment hub = module.getHubFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.taopai_hub_container, hub).commitNow();

        // paused 0 ms after resuming: the delayed focus must not come back while paused
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(hub, Lifecycle.State.STARTED).commitNow();
        // The full 200 ms focus delay passes while paused, and the view still has no focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(hub.getView().isFocused());

        // the page is removed while the activity lives on; a later insets dispatch must not reach it
        activity.getSupportFragmentManager().beginTransaction().remove(hub).commitNow();
        // No assertion follows; the test passes as long as this insets dispatch after removal
        // completes without throwing.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
    }
}
