/*
 * On view creation, the fragment joins the session carried by the activity's intent and builds a
 * clip manager on that session's project. Presses on the record button go through a small state
 * machine keyed on the selected mode and mClipStartTime. In picture mode the page finishes at
 * once. In video mode the first press starts a clip, and the second reports the elapsed time,
 * pauses, and returns the first clip's file and the total duration together with the session data.
 */
package com.taobao.taopai.business.degrade.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.degrade.camera.CameraView;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.ActionUtil;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.workspace.DirectoryLayout;

import java.io.File;
import java.io.IOException;

/**
 * The degraded recorder: the camera preview (tap to focus), the mode selector (picture or video)
 * and the record button. A picture, or a video clip recorded into the session's project, goes
 * back to the caller as the record page hands them (IMAGE_PATH, record_output_path and
 * record_video_duration); Back closes the page.
 */
public class DegradeRecordVideoFragment extends Fragment {

    private SessionClient mSession;
    private TPClipManager mClipManager;
    private CheckedTextView mRecordButton;
    /**
     * The selector's callback updates this value; any id other than "record_mode_pic" takes the
     * video branch.
     */
    private String mRecordMode = "record_mode_video";
    /**
     * -1 while no clip is recording; otherwise the uptime in milliseconds at which the clip
     * started.
     */
    private long mClipStartTime = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.taopai_degrade_record_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bootstraps from the activity's intent and saved state, so the page joins the caller's
        // session.
        mSession = Sessions.bootstrap(getActivity(), getActivity().getIntent(), savedInstanceState).createSessionClient();
        mClipManager = new TPClipManager(mSession.getProject());
        new DegradeCameraOverlayBinding(view, (CameraView) view.findViewById(R.id.camera_view));
        RecordModeSelector selector = view.findViewById(R.id.record_mode_selector);
        selector.init(modeId -> mRecordMode = modeId, mRecordMode, false);
        mRecordButton = view.findViewById(R.id.btn_record);
        mRecordButton.setOnClickListener(v -> onRecordClick());
        view.findViewById(R.id.btn_back).setOnClickListener(v -> processBack());
    }

    private void onRecordClick() {
        if ("record_mode_pic".equals(mRecordMode)) {
            finishWith(new Intent().putExtra("IMAGE_PATH", newCaptureFile(".jpg").getPath()));
        } else if (mClipStartTime < 0) {
            mClipManager.onRecordStarted(newCaptureFile(".mp4").getPath(), 1.f);
            // Uptime is monotonic, so a wall-clock change cannot distort the clip's length.
            mClipStartTime = SystemClock.uptimeMillis();
            mRecordButton.setChecked(true);
        } else {
            // Elapsed uptime; for example, presses at 10000 and 13500 report 3500.
            mClipManager.onRecordFrame(SystemClock.uptimeMillis() - mClipStartTime);
            mClipManager.onRecordPaused();
            // Resets to idle, so a later press would start a new clip.
            mClipStartTime = -1;
            Intent data = new Intent();
            // The page finishes after one clip, so clip 0 is the one just recorded.
            data.putExtra(ActionUtil.K_RECORD_OUTPUT_PATH, mClipManager.getClip(0).videoFile);
            // The cast drops any fraction of the duration.
            data.putExtra("record_video_duration", (long) mClipManager.getDuration());
            mSession.fillSessionData(data);
            finishWith(data);
        }
    }

    /** The capture's file; the camera delivers no frames, so it stays empty. */
    private File newCaptureFile(String suffix) {
        // Files are named by wall-clock milliseconds, so two captures in the same millisecond
        // share one file.
        File dir = DirectoryLayout.getProcessCacheDirByType(getContext(), "record");
        File file = new File(dir, "capture_" + System.currentTimeMillis() + suffix);
        // If creation fails, the path is still returned.
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException ignored) {
        }
        return file;
    }

    /**
     * Assumes the fragment is attached; unlike processBack, there is no null check.
     */
    private void finishWith(Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /** Back: the page closes, handing nothing back. */
    public void processBack() {
        // A detached fragment has no activity to finish.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }
}
