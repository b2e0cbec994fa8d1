/*
 * Drives the capture module's hub page inside a plain Robolectric FragmentActivity. The open
 * helper builds the session, project, recorder model and compositor supply that the module needs,
 * asks the module for its hub fragment and commits it into the container. Each test then checks
 * which page class the biz scene chose, what the page shows and how it reacts. The uri's query
 * parameters carry the capture and course settings that the pages read.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.FaceTemplateManager;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.MusicPlayerManager;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.container.edit.MediaEditorManager;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.tixel.api.android.camera.CameraClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The template editor's record pages, opened with the parameters of its record links
 * (NavigateHelper.toRecordActivity / toFollowRecordActivity); no first-commit activity hosts the
 * capture module, so a plain activity with the hub container does.
 */
@RunWith(RobolectricTestRunner.class)
public class PicassoModuleTest {

    /**
     * Set by open and read by the tests to find views and to check finishing; every open call
     * replaces it.
     */
    private FragmentActivity activity;

    /**
     * The bizScene picks the page class and the uri carries the query parameters. The container
     * must carry the hub container id before commitNow, because replace targets that id.
     */
    private Fragment open(String bizScene, String uri) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.taopai_hub_container);
        activity.setContentView(container);
        TaopaiParams params = new TaopaiParams();
        params.bizScene = bizScene;
        params.uri = uri;
        // One session client supplies the project that the clip manager, music player, editor
        // manager and compat supply all share, so they all act on the same project.
        SessionClient client = Sessions.bootstrap(activity, new Intent(), null).createSessionClient();
        Project project = client.getProject();
        TPClipManager clips = new TPClipManager(project);
        RecorderModel model = new RecorderModel(new FilterManager(activity, DataService.newInstance(), null, 0, -1L, null),
                new FaceTemplateManager(activity), clips);
        // The supply is set on the context before createSession receives that context through the
        // editor manager.
        CompositorContext context = new CompositorContext();
        context.setSupply(new RecorderModelCompat(params, model, new CameraClient(), client, clips,
                new MusicPlayerManager(project), null));
        PicassoModule module = new PicassoModule("customizer_hub", params, model,
                new MediaEditorManager(client, project, context).createSession());
        Fragment page = module.getHubFragment();
        // commitNow creates the fragment's views at once, so the assertions below can find them
        // without idling.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.taopai_hub_container, page).commitNow();
        return page;
    }

    @Test
    public void cutScenePageShowsTheCaptureTimeAndOpensTheBeautyPanel() {
        // picasso_cut selects PicassoCutFragment. The 00:16 below can only come from the show
        // duration of 15500 ms, because the capture duration of 15000 ms is exactly 15 s and would
        // read 00:15.
        Fragment page = open("picasso_cut", "http://h5.m.taobao.com/taopai/tpdefault.html?scene=picasso"
                + "&sub_capture_duration=15000&sub_capture_show_duration=15500");
        assertTrue(page instanceof PicassoCutFragment);
        // the shown time is rounded up to whole seconds; the cut page offers no local video
        assertEquals("00:16", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.v_add_local_video).getVisibility());

        // Clicking the filter text makes the filter pane visible.
        activity.findViewById(R.id.taopai_recorder_filter_text).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pane_filter).getVisibility());

        // A RESULT_OK for the quit request finishes the hosting activity.
        page.onActivityResult(PicassoHelper.REQUEST_QUIT, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shootScenePageShowsTheCourseVideo() {
        // The course video address is percent-encoded inside the uri, so its own colon and slashes
        // stay within the single query parameter.
        Fragment page = open("picasso_shootme", "http://h5.m.taobao.com/taopai/tpdefault.html?scene=picasso"
                + "&course_video_url=http%3A%2F%2Fexample.com%2Fa.mp4&course_video_ratio=1&sub_capture_duration=10000");
        assertTrue(page instanceof PicassoShootFragment);
        // The course video container holds exactly one child once a course video address is given.
        ViewGroup course = activity.findViewById(R.id.follow_record_video);
        assertEquals(1, course.getChildCount());
        // Unlike the cut page, the shoot page's duration text reads 00:00 here even though
        // sub_capture_duration is 10000 ms.
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
    }
}
