/*
 * Robolectric tests for MediaEditorSession and the editors it exposes. Most sessions come from
 * MediaEditorManager over a CompositorContext. That context's supply is either a
 * DefaultVideoSupply around a wrapped CompositingPlayer or a RecorderModelCompat for recording. A
 * shared observer records each data-change key and each command response, so edits can be checked
 * by the order of their keys. The tests cover commit and rollback against the client's project,
 * undo, delivery of plugin answers, and the record and camera editors driving the recorder model.
 */
package com.taobao.taopai.container.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.TextureView;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.MusicPlayerManager;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.edit.comprovider.DefaultVideoSupply;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.container.edit.mediaeditor.EffectEditor;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.taopai.container.record.TPRecordAction;
import com.taobao.taopai.graphics.TextureViewSurfaceHolder;
import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.media.CompositingPlayer;
import com.taobao.tixel.dom.v1.EffectTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The editor container's sessions: editors report their edits, commit and rollback hand the project on. */
@RunWith(RobolectricTestRunner.class)
public class MediaEditorSessionTest {

    /**
     * Keys from onEditorDataChanged, in arrival order.
     */
    private final List<String> changes = new ArrayList<>();

    /**
     * Command responses formatted as "key=value".
     */
    private final List<String> responses = new ArrayList<>();

    /**
     * A new client per test from setUp, so every test starts with an empty project.
     */
    private SessionClient client;

    private final IObserver observer = new IObserver() {
        @Override
        public void onCommandResponse(String key, Object value) {
            responses.add(key + "=" + value);
        }

        @Override
        public void onPlayStateChanged(String key, Object value) {
        }

        @Override
        public void onEditorDataChanged(String key) {
            changes.add(key);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        client = Sessions.bootstrap(app, new Intent(), null).createSessionClient();
    }

    /**
     * Builds a video-editing session over a player wrapped by DefaultVideoSupply and attaches the
     * recording observer before any edit.
     */
    private MediaEditorSession videoSession() {
        Application app = RuntimeEnvironment.getApplication();
        CompositingPlayer player = new CompositingPlayer(app, new TextureViewSurfaceHolder(new TextureView(app)));
        CompositorContext context = new CompositorContext();
        context.setSupply(new DefaultVideoSupply(new CompositingPlayerWrap(player)));
        MediaEditorSession session = new MediaEditorManager(client, client.getProject(), context).createSession();
        session.addObserver(observer);
        return session;
    }

    @Test
    public void editsReachObserversAndCommitWritesTheProject() {
        Project project = client.getProject();
        MediaEditorSession session = videoSession();

        EffectEditor.Effect filter = new EffectEditor.Effect();
        filter.type = "type_filter";
        session.getEffectEditor().addEffect(filter);
        EffectEditor.Effect effect = new EffectEditor.Effect();
        effect.type = "type_speffect";
        EffectTrack track = session.getEffectEditor().createEffectTrack();
        effect.data = track;
        session.getEffectEditor().addEffect(effect);
        DecorationEditor.Decoration label = new DecorationEditor.Decoration();
        label.type = "type_font";
        label.data = session.getDecorationEditor().createTextTrack();
        session.getDecorationEditor().addDecoration(label);
        session.getAudioEditor().setInternalVolume(0);

        // One change key per edit, in the order made: filter, special effect, font label, then
        // internal volume.
        assertEquals(4, changes.size());
        assertEquals("state_data_filterchange", changes.get(0));
        assertEquals("state_data_speffectchange", changes.get(1));
        assertEquals("state_data_fontchange", changes.get(2));
        assertEquals("state_data_internalvolume", changes.get(3));
        assertEquals(1, session.getEffectEditor().getEffects("type_filter").size());

        session.commit();
        // commit keeps the same project object on the client, and the effect track becomes a child
        // of the document's root element.
        assertSame(project, client.getProject());
        assertSame(project.getDocument().getDocumentElement(), track.getParentNode());
        // An internal volume of 0 set before the commit leaves the project not needing audio.
        assertTrue(!ProjectCompat.getNeedAudio(project));
    }

    @Test
    public void undoneEffectLeavesTheProjectAndTheLatestFilterComesFirst() {
        Project project = client.getProject();
        MediaEditorSession session = videoSession();
        EffectEditor editor = session.getEffectEditor();

        EffectEditor.Effect first = new EffectEditor.Effect();
        first.type = "type_filter";
        editor.addEffect(first);
        EffectEditor.Effect second = new EffectEditor.Effect();
        second.type = "type_filter";
        editor.addEffect(second);
        // Filters are listed newest first: the second one added is at index 0.
        assertSame(second, editor.getEffects("type_filter").get(0));

        EffectEditor.Effect effect = new EffectEditor.Effect();
        effect.type = "type_speffect";
        EffectTrack track = editor.createEffectTrack();
        effect.data = track;
        editor.addEffect(effect);
        session.commit();
        assertSame(project.getDocument().getDocumentElement(), track.getParentNode());

        editor.undo("type_speffect");
        // Undoing the special effect after the commit detaches its track from the document again.
        assertNull(track.getParentNode());
    }

    @Test
    public void postedCommandSkipsANullAnswerAndDeliversTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompositingPlayer player = new CompositingPlayer(app, new TextureViewSurfaceHolder(new TextureView(app)));
        CompositorContext context = new CompositorContext();
        context.setSupply(new DefaultVideoSupply(new CompositingPlayerWrap(player)));
        List<IPlugin> plugins = new ArrayList<>();
        plugins.add(new IPlugin() {
            @Override
            public String getName() {
                return "plugin_test";
            }

            // Answers twice: first null, then "done".
            @Override
            public void excute(Object arg, PluginCallback callback) {
                callback.callback(null);
                callback.callback("done");
            }
        });
        // Built directly with a plugin list instead of through MediaEditorManager, so
        // "plugin_test" is registered.
        MediaEditorSession session = new MediaEditorSession(client, client.getProject(), context, plugins);
        session.addObserver(observer);

        // postCommand answers asynchronously. The loop waits at most 200 × 10 ms = 2 s, idling the
        // main looper each time, and stops at the first response.
        session.postCommand("plugin_test", null);
        for (int i = 0; i < 200 && responses.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the "done" answer reaches the observer; the null one is dropped.
        assertEquals("[plugin_test=done]", responses.toString());
    }

    @Test
    public void rollbackHandsBackTheProjectAsItWas() {
        // A 10-second clip (10_000_000 µs) is added before the session is created.
        ProjectCompat.addClip(client.getProject(), 0, "/sdcard/a.mp4", 10_000_000L);
        MediaEditorSession session = videoSession();

        // Cutting from 2_000_000 to 5_000_000 µs leaves (5_000_000 − 2_000_000) / 1000 = 3000 ms.
        session.getVideoEditor().updateVideo(2_000_000L, 5_000_000L, new com.taobao.taopai.container.edit.mediaeditor.VideoEditor.ICutInterface() {
            @Override
            public void onStartCut() {
            }

            @Override
            public void onFinishCut(boolean success) {
                assertTrue(success);
            }
        });
        assertEquals(3000, session.getVideoEditor().getDurationMs());
        assertEquals("state_data_videocut", changes.get(0));

        // rollback restores the project to 10_000 ms, as it was before the cut.
        session.rollback();
        assertEquals(10_000, ProjectCompat.getDurationMillis(client.getProject()));
    }

    /**
     * A recording session: the supply is a RecorderModelCompat over a RecorderModel built with
     * null filter and face managers.
     */
    @Test
    public void recordEditorDrivesTheRecorderModel() {
        Project project = client.getProject();
        TPClipManager clips = new TPClipManager(project);
        RecorderModel model = new RecorderModel(null, null, clips);
        CameraClient camera = new CameraClient();
        RecorderModelCompat recorder = new RecorderModelCompat(new TaopaiParams(), model, camera, client, clips,
                new MusicPlayerManager(project), null);
        CompositorContext context = new CompositorContext();
        context.setSupply(recorder);
        MediaEditorSession session = new MediaEditorManager(client, project, context).createSession();
        session.addObserver(observer);

        // Setting picture mode reaches the model and reports "state_data_recordModeChange".
        session.getRecordEditor().setRecordMode(TPRecordAction.RECORD_MODE_PIC);
        assertTrue(model.isPicMode());
        assertEquals("state_data_recordModeChange", changes.get(0));
        // Switching the facing updates both the model and the camera client to 1 and reports
        // "state_data_cameraFacingChange".
        session.getCameraEditor().switchCameraFacing();
        assertEquals(1, model.getCameraLensFacing());
        assertEquals(1, camera.getFacing());
        assertEquals("state_data_cameraFacingChange", changes.get(1));
    }
}
