/*
 * Gives one video-editing project a handle for its playback and editing operations, reached
 * through two inner objects: viewer for playback and meEditor for timeline editing. A MarvelBox
 * holds only the integer id it got from MarvelManager, and each method fetches the Project for
 * that id again. Once the project is gone, a call logs and returns a fixed value (-1, 0, "", null
 * or 1.0f) instead of reaching the engine. The progress and seek wrappers record the playback
 * fraction in mProgress, and the prepare wrapper passes that fraction to MarvelManager.resumePos.
 * Draft saving and export go through DraftManager and MarvelExportHelper, with the Project fetched
 * by the same id.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alibaba.marvel.Const;
import com.alibaba.marvel.Editor;
import com.alibaba.marvel.Exporter;
import com.alibaba.marvel.Project;
import com.alibaba.marvel.java.Alignment;
import com.alibaba.marvel.java.OnCompleteListener;
import com.alibaba.marvel.java.OnErrorListener;
import com.alibaba.marvel.java.OnFrameUpdateListener;
import com.alibaba.marvel.java.OnPrepareListener;
import com.alibaba.marvel.java.OnProgressListener;
import com.alibaba.marvel.java.OnScreenCaptureCallback;
import com.alibaba.marvel.java.OnSeekListener;
import com.alibaba.marvel.java.OnStartListener;
import com.alibaba.marvel.java.OnStatListener;
import com.alibaba.marvel.java.OnStopListener;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.marvel.java.ScaleType;
import com.alibaba.marvel.java.SurfaceTextureContainer;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.draft.CoreDraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftAction;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;
import com.alibaba.wireless.videoclip.magicwand.business.draft.MarvelDraftAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Any number of boxes can share one id, because no Project reference is stored here. After
 * destroy() on one of them, calls on every box with that id find no project and take the logged
 * early-return path.
 */
public class MarvelBox {
    static {
        // Runs once, the first time MarvelBox is loaded. It calls Dog.watch with these arguments
        // and then MarvelManager.init(), so the manager is initialised before create, obtain or
        // cancelExport can use it.
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        MarvelManager.getInstance().init();
    }

    /**
     * Log tag shared by the outer class and both inner classes, whose code refers to it directly.
     */
    private static final String TAG = "MarvelBox";
    /**
     * Key passed to MarvelManager.getProject on each call. It is fixed at construction, so a box
     * cannot be pointed at another project later; bind returns a new box instead.
     */
    private final int mId;
    /**
     * Inner instance, so its methods read this box's mId and write this box's mProgress.
     */
    public final Viewer viewer;
    /**
     * Inner instance sharing mId with viewer, so edits made here act on the same Project that
     * viewer plays.
     */
    public final MeEditor meEditor;
    // Playback position as a fraction of the duration, restored when the viewer is prepared again
    private float mProgress = 0f;

    /**
     * Private, so boxes come only from create, obtain or bind, each of which takes its id from
     * MarvelManager. mProgress starts at 0 in each new box.
     */
    private MarvelBox(int id) {
        mId = id;
        viewer = new Viewer();
        meEditor = new MeEditor();
    }

    /**
     * Exposes the manager-side id, for example to pass to obtain later or to compare boxes.
     */
    public int getId() {
        return mId;
    }

    /**
     * Asks MarvelManager for a new project under the given Context and wraps whatever id it
     * returns. No check is made here on that id.
     */
    public static MarvelBox create(Context context) {
        int projectID = MarvelManager.getInstance().createProject(context);
        return new MarvelBox(projectID);
    }

    /**
     * Passes the caller's projectId to obtainDeliverProject and wraps the id that call returns,
     * not the argument. The two may differ, so callers should read getId() afterwards.
     */
    public static MarvelBox obtain(Context context, int projectId) {
        int projectID = MarvelManager.getInstance().obtainDeliverProject(context,projectId);
        return new MarvelBox(projectID);
    }

    /**
     * Static and not tied to this box's id; it forwards straight to
     * MarvelExportHelper.cancelExport().
     */
    public static void cancelExport() {
        MarvelExportHelper.cancelExport();
    }

    /**
     * Leaves this box unchanged and returns a new box for the id that bindExistProject returns for
     * this object and mId. The new box has its own viewer, meEditor and mProgress, which starts at
     * 0, so a saved playback fraction does not carry over.
     */
    public MarvelBox bind(Object object) {
        int projectId = MarvelManager.getInstance().bindExistProject(object, mId);
        return new MarvelBox(projectId);
    }

    /**
     * Fills in project data on the draft actions that need it, then hands all of them, unchanged
     * in order, to DraftManager.saveDraft together with the listener.
     */
    public void saveDraft(DraftManager.IDraftExportListener listener, DraftAction... draftActions) {
        // A null varargs array skips the loop, but it is still forwarded to DraftManager below.
        // Null elements fail both instanceof tests and are skipped.
        if (draftActions != null) {
            for (DraftAction draftAction : draftActions) {
                // The two instanceof checks are separate ifs, so an action of both types gets both
                // the project and the duration. The project is given as fetched, even when it is
                // null.
                if (draftAction instanceof MarvelDraftAction) {
                    Project project = MarvelManager.getInstance().getProject(mId);
                    ((MarvelDraftAction) draftAction).project(project);
                }
                // Fetches the project again rather than reusing the one from the block above,
                // because that one is scoped to its own if.
                if (draftAction instanceof CoreDraftAction) {
                    Project project = MarvelManager.getInstance().getProject(mId);
                    // Only here is a null project skipped. The CoreDraftAction then keeps whatever
                    // duration it already had.
                    if(project!=null){
                        ((CoreDraftAction) draftAction).duration(project.getViewer().getDurationUs());
                    }
                }
            }
        }
        // Runs even when no project exists, so the draft is still saved, just without the fields
        // filled above.
        DraftManager.getInstance().saveDraft(listener, draftActions);
    }

    /**
     * True once MarvelManager no longer returns a Project for mId, which destroy() below leads to.
     * Other methods check the same condition on their own, so a call can also run after this
     * returns true.
     */
    public boolean isDestroy() {
        return MarvelManager.getInstance().getProject(mId) == null;
    }

    /**
     * Exports with a rate argument through MarvelExportHelper. If there is no project, it logs and
     * returns without calling back the listener, so a caller waiting on the callback gets nothing.
     */
    public void export(float rate, MarvelManager.IProjectExportListener callback) {
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            // Passing a new Throwable puts the current stack trace in the log, which shows which
            // caller used a destroyed or unknown id.
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return;
        }
        MarvelExportHelper.export(project, rate, callback);
    }

    /**
     * Same as the overload above, but calls the MarvelExportHelper export that takes no rate.
     */
    public void export(MarvelManager.IProjectExportListener callback) {
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return;
        }
        MarvelExportHelper.export(project, callback);
    }

    /**
     * Returns false without a project. Otherwise it returns whatever Project.load reports for the
     * path and inspector.
     */
    public boolean load(String path, ResourceInspector inspector) {
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return false;
        }
        return project.load(path, inspector);
    }

    /**
     * Destruction is done by MarvelManager for this id. The viewer and meEditor objects stay
     * usable afterwards, and their calls take the null-project path.
     */
    public void destroy() {
        MarvelManager.getInstance().destroy(mId);
    }

    /**
     * Forwards the key and the caller's StringBuilder to the project. It returns -1 with nothing
     * written here when there is no project.
     */
    public int getOption(String key, StringBuilder builder) {
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return -1;
        }
        return project.getOption(key, builder);
    }

    /**
     * Returns -1 when the project is missing. Otherwise it returns the project's own result for
     * setting this key to val.
     */
    public int setOption(String key, String val) {
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return -1;
        }
        return project.setOption(key, val);
    }

    /**
     * Unlike the two export overloads above, this one hands an Exporter object directly to
     * Project.export and returns its int result, or -1 without a project.
     */
    public int export(Exporter exporter){
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return -1;
        }
        return project.export(exporter);
    }

    /**
     * Registers the listener on the Project itself rather than on its viewer. It is not wrapped
     * and is not touched by Viewer.clearListener.
     */
    public void setOnStatListener(OnStatListener dataListener){
        Project project = MarvelManager.getInstance().getProject(mId);
        if (project == null) {
            Log.d(TAG, "project is null:"+mId, new Throwable());
            return;
        }
        project.setOnStatListener(dataListener);
    }

    /**
     * Playback facade. Most methods repeat the lookup of the Project by mId and forward to its
     * viewer. The progress, prepare and seek setters also install wrappers that keep mProgress
     * current.
     */
    public class Viewer {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * Gives the project's viewer a SurfaceView to render into. Without a project it logs and
         * does nothing.
         */
        public void attachTo(SurfaceView surfaceView) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "attachTo(SurfaceView view) project null:" + mId);
                return;
            }
            project.getViewer().attachTo(surfaceView);
        }

        /**
         * TextureView variant of attachTo. It differs from the SurfaceView overload only in the
         * view type forwarded.
         */
        public void attachTo(TextureView textureView) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "attachTo(TextureView view) project null:" + mId);
                return;
            }
            project.getViewer().attachTo(textureView);
        }

        /**
         * Variant of attachTo for a SurfaceTextureContainer from the engine's java package.
         */
        public void attachTo(SurfaceTextureContainer textureContainer) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "attachTo(SurfaceTextureContainer view) project null:" + mId);
                return;
            }
            project.getViewer().attachTo(textureContainer);
        }

        /**
         * Forwards the ScaleType to the viewer. It is separate from MeEditor.setCanvasScaleType,
         * which goes to the editor instead.
         */
        public void setScaleType(ScaleType scaleType) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setScaleType() project null:" + mId);
                return;
            }
            project.getViewer().setScaleType(scaleType);
        }

        /**
         * Returns -1 without a project. Otherwise it returns the viewer's prepare() result. The
         * wrapper from setOnPrepareListener is what restores the position afterwards, so that
         * listener must be set first.
         */
        public int prepare() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "prepare() project null:" + mId);
                return -1;
            }
            return project.getViewer().prepare();
        }

        /**
         * Returns -1 when the project is gone, else the viewer's start() result.
         */
        public int start() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "start() project null:" + mId);
                return -1;
            }
            return project.getViewer().start();
        }

        /**
         * Does nothing if the project is gone. No result is reported in either case.
         */
        public void pause() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "pause() project null:" + mId);
                return;
            }
            project.getViewer().pause();
        }

        /**
         * Same null handling as pause. It forwards stop() to the viewer.
         */
        public void stop() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "stop() project null:" + mId);
                return;
            }
            project.getViewer().stop();
        }

        /**
         * Forwards the time in microseconds and the seek flag. mProgress is updated only through
         * the seek listener wrapper, not here.
         */
        public void seekTo(long timeUs, Const.SeekFlag flag) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "seekTo(long timeUs, Const.SeekFlag flag) project null:" + mId);
                return;
            }
            project.getViewer().seekTo(timeUs, flag);
        }

        /**
         * Returns 0 without a project. That 0 is also the value the seek wrapper guards against
         * before dividing.
         */
        public long getDurationUs() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "getDurationUs() project null:" + mId);
                return 0;
            }
            return project.getViewer().getDurationUs();
        }

        /**
         * Forwards the time in microseconds to the viewer's setAutoStop.
         */
        public void setAutoStop(long timeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setAutoStop() project null:" + mId);
                return;
            }
            project.getViewer().setAutoStop(timeUs);
        }

        /**
         * Forwards the int color to the viewer, unlike MeEditor.setCanvasBackground, which names
         * its value rgba.
         */
        public void setBackground(int color) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setBackground() project null:" + mId);
                return;
            }
            project.getViewer().setBackground(color);
        }

        /**
         * Registered as given, with no wrapper. Passing null clears the start listener.
         */
        public void setOnStartListener(OnStartListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnStartListener(OnStartListener listener) project null:" + mId);
                return;
            }
            project.getViewer().setOnStartListener(listener);
        }

        /**
         * Passed through like the start listener, with no state kept here.
         */
        public void setOnStopListener(OnStopListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnStopListener(OnStopListener listener) project null:" + mId);
                return;
            }
            project.getViewer().setOnStopListener(listener);
        }

        /**
         * Passed through with no wrapper, so completion does not change mProgress.
         */
        public void setOnCompleteListener(OnCompleteListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnCompleteListener(OnCompleteListener listener) project null:" + mId);
                return;
            }
            project.getViewer().setOnCompleteListener(listener);
        }

        /**
         * Passed through as given. Only the progress, prepare and seek setters install wrappers.
         */
        public void setOnFrameUpdateListener(OnFrameUpdateListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnFrameUpdateListener(OnFrameUpdateListener listener) project null:" + mId);
                return;
            }
            project.getViewer().setOnFrameUpdateListener(listener);
        }

        /**
         * Installs a wrapper even when listener is null, so a null argument still keeps mProgress
         * updated. To remove the wrapper, use clearListener.
         */
        public void setOnProgressListener(OnProgressListener listener) {

            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnProgressListener(OnProgressListener listener) project null:" + mId);
                return;
            }
            // The wrapper captures the listener parameter, so a later call replaces the whole
            // wrapper rather than adding a second one.
            project.getViewer().setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    // Stores the raw fraction before notifying the caller. For example, a report
                    // of 0.25 makes a later prepare resume at a quarter of the duration.
                    mProgress = progress;
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });
        }

        /**
         * Wraps the caller's listener so that each onPrepared first asks MarvelManager to resume
         * at the saved fraction. Unlike the other Viewer setters, its null-project log includes a
         * stack trace.
         */
        public void setOnPrepareListener(OnPrepareListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return;
            }
            project.getViewer().setOnPrepareListener(new OnPrepareListener() {
                @Override
                public void onPrepared() {
                    // Runs before the caller's callback, so code in onPrepared already sees the
                    // resumed position. If no progress or seek was recorded, it passes 0.
                    MarvelManager.getInstance().resumePos(mId, mProgress);
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            });
        }

        /**
         * Installs a wrapper that forwards the seek and then records where it landed as a fraction
         * in mProgress. Like the progress setter, a null listener still installs the wrapper.
         */
        public void setOnSeekListener(OnSeekListener listener) {

            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnSeekListener(OnSeekListener listener) project null:" + mId);
                return;
            }
            // The wrapper uses the project captured at registration, not a fresh lookup.
            project.getViewer().setOnSeekListener(new OnSeekListener() {
                @Override
                public void onSeek(long timeUs) {
                    // The caller is notified before mProgress changes, so code inside onSeek still
                    // sees the previous fraction.
                    if (listener != null) {
                        listener.onSeek(timeUs);
                    }
                    // A duration of 0 would make the division below give infinity or NaN, so
                    // mProgress keeps its last value in that case.
                    if (project.getViewer().getDurationUs() > 0) {
                        // The factor 1f makes the division float rather than long. For example,
                        // 3,000,000 us out of 12,000,000 us gives 0.25, where long division would
                        // give 0.
                        mProgress = 1f * timeUs / project.getViewer().getDurationUs();
                    }
                }
            });
        }

        /**
         * Passed straight to the viewer with no wrapper.
         */
        public void setOnErrorListener(OnErrorListener listener) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "setOnErrorListener(OnErrorListener listener) project null:" + mId);
                return;
            }
            project.getViewer().setOnErrorListener(listener);
        }

        /**
         * Sets all eight viewer listeners to null. This also removes the progress, prepare and
         * seek wrappers, so mProgress stops updating but keeps its last value for the box. The
         * stat listener on the Project is not cleared.
         */
        public void clearListener() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "clearListener() project null:" + mId);
                return;
            }
            project.getViewer().setOnStartListener(null);
            project.getViewer().setOnStopListener(null);
            project.getViewer().setOnCompleteListener(null);
            project.getViewer().setOnErrorListener(null);
            project.getViewer().setOnFrameUpdateListener(null);
            // With the prepare wrapper gone, a later prepare no longer calls resumePos unless
            // setOnPrepareListener is called again.
            project.getViewer().setOnPrepareListener(null);
            project.getViewer().setOnProgressListener(null);
            project.getViewer().setOnSeekListener(null);
        }

        /**
         * Forwards the width, height and callback. Without a project it returns with no call to
         * cb, so the caller must not wait on it forever.
         */
        public void screenCapture(int width, int height, OnScreenCaptureCallback cb) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "screenCapture(int width, int height, OnScreenCaptureCallback cb) project null:" + mId);
                return;
            }
            project.getViewer().screenCapture(width, height, cb);
        }
    }

    /**
     * Editing facade. Its methods look up the Project by mId and forward to the project's
     * MeEditor. Without a project they return -1, "", null or 1.0f, depending on the return type
     * and method.
     */
    public class MeEditor {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
        /**
         * Returns the engine's Editor from the project's MeEditor, or null once the project is
         * gone. Callers holding that Editor bypass the checks in this class.
         */
        public Editor getCoreEditor() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().getCoreEditor();
        }

        /**
         * Adds to the main track with 0 as the start time and -1 as the last argument, where
         * addImageToMainTrack passes a duration. It returns "" rather than null when there is no
         * project.
         */
        public String addMediaToMainTrack(String path) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return "";
            }
            return project.getMeEditor().addMainClip(path, 0, -1);
        }

        /**
         * Same call as addMediaToMainTrack, but durationUs goes in the last argument of
         * addMainClip. It also returns "" when no project exists.
         */
        public String addImageToMainTrack(String path, long durationUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return "";
            }
            return project.getMeEditor().addMainClip(path, 0, durationUs);
        }

        /**
         * Returns the editor's transact() result, or -1 without a project. The commit and cancel
         * methods below follow the same pattern.
         */
        public int transact() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().transact();
        }

        /**
         * Forwards commit() to the project's editor. -1 marks a missing project.
         */
        public int commit() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().commit();
        }

        /**
         * Forwards cancel() to the editor, with -1 for a missing project.
         */
        public int cancel() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().cancel();
        }

        /**
         * Returns the editor's undo() result. getUndoStackSize can be used to check first whether
         * there is anything to undo.
         */
        public int undo() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().undo();
        }

        /**
         * Mirror of undo for redo(). getRedoStackSize gives the matching count.
         */
        public int redo() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().redo();
        }

        /**
         * Returns -1, not 0, when the project is gone, so a caller checking for a size above 0
         * treats both cases alike.
         */
        public int getUndoStackSize() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getUndoStackSize();
        }

        /**
         * Same sentinel rule as getUndoStackSize, but for the redo side.
         */
        public int getRedoStackSize() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getRedoStackSize();
        }

        /**
         * Without a project this returns -1 from this wrapper, not from the editor.
         */
        public int getErrorCode() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getErrorCode();
        }

        /**
         * Forwards the width and height to the editor canvas. It is separate from the width and
         * height given to Viewer.screenCapture.
         */
        public int setCanvasSize(int width, int height) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setCanvasSize(width, height);
        }

        /**
         * Canvas-level scale type on the editor. Viewer.setScaleType sets the viewer's instead.
         */
        public int setCanvasScaleType(ScaleType scaleType) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setCanvasScaleType(scaleType);
        }

        /**
         * Forwards the int color as given to setCanvasBackground. No conversion is done here.
         */
        public int setCanvasBackground(int rgba) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setCanvasBackground(rgba);
        }

        /**
         * Text setters from here on take the textId of a content item and forward it with the
         * value. Each returns -1 when the project is missing.
         */
        public int setText(String textId, String text) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setText(textId, text);
        }

        /**
         * Forwards the color int unchanged for the given textId.
         */
        public int setTextColor(String textId, int rgba) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextColor(textId, rgba);
        }

        /**
         * Passes the font file path as given; no check is made here that the file exists.
         */
        public int setTextFont(String textId, String fontPath) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextFont(textId, fontPath);
        }

        /**
         * The shadow color, enable flag and offsets are set by separate calls, each forwarded on
         * its own.
         */
        public int setTextShadowColor(String textId, int shadowColor) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextShadowColor(textId, shadowColor);
        }

        /**
         * Forwards the shadow on/off flag for this text.
         */
        public int setTextShadowEnable(String textId, boolean enable) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextShadowEnable(textId, enable);
        }

        /**
         * Horizontal shadow offset, forwarded as a float.
         */
        public int setTextShadowOffsetX(String textId, float offsetX) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextShadowOffsetX(textId, offsetX);
        }

        /**
         * Vertical counterpart of setTextShadowOffsetX.
         */
        public int setTextShadowOffsetY(String textId, float offsetY) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextShadowOffsetY(textId, offsetY);
        }

        /**
         * Takes horizontal and vertical Alignment values together and forwards both in one call.
         */
        public int setTextAlignment(String textId, Alignment hAlignment, Alignment vAlignment) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextAlignment(textId, hAlignment, vAlignment);
        }

        /**
         * The outline color, size and enable flag are forwarded by three separate setters.
         */
        public int setTextOutlineColor(String textId, int outlineColor) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextOutlineColor(textId, outlineColor);
        }

        /**
         * Outline thickness as a float, forwarded unchanged.
         */
        public int setTextOutlineSize(String textId, float outlineSize) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextOutlineSize(textId, outlineSize);
        }

        /**
         * Forwards the outline on/off flag.
         */
        public int setTextOutlineEnable(String textId, boolean enable) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextOutlineEnable(textId, enable);
        }

        /**
         * The underline, bold and italics setters each forward one boolean for the textId.
         */
        public int setTextUnderline(String textId, boolean enable) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextUnderline(textId, enable);
        }

        /**
         * Bold flag, forwarded as given.
         */
        public int setTextBold(String textId, boolean enable) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextBold(textId, enable);
        }

        /**
         * Italics flag, forwarded as given.
         */
        public int setTextItalics(String textId, boolean enable) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextItalics(textId, enable);
        }

        /**
         * Forwards the float to setTextWorldSpace for the given textId.
         */
        public int setTextWorldSpace(String textId, float worldSpace) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTextWorldSpace(textId, worldSpace);
        }

        /**
         * Returns -1 as a float when there is no project. isDestroy() tells that case apart from a
         * value the editor returns.
         */
        public float getContentWidth(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getContentWidth(contentId);
        }

        /**
         * Height counterpart of getContentWidth, with the same -1 sentinel.
         */
        public float getContentHeight(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getContentHeight(contentId);
        }

        /**
         * A position may itself be -1, so check isDestroy() to tell the missing-project sentinel
         * apart from a real coordinate.
         */
        public float getPositionX(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getPositionX(contentId);
        }

        /**
         * Y counterpart of getPositionX, with the same sentinel caveat.
         */
        public float getPositionY(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getPositionY(contentId);
        }

        /**
         * Rotation value from the editor, or -1 without a project.
         */
        public float getRotate(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getRotate(contentId);
        }

        /**
         * Scale from the editor, or -1 when the project is gone.
         */
        public float getScale(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getScale(contentId);
        }

        /**
         * Forwards to the editor's getText. It returns "" rather than null when no project exists,
         * so an empty result may mean either case.
         */
        public String getContentText(String contentId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return "";
            }
            return project.getMeEditor().getText(contentId);
        }

        /**
         * Setters for scale, position and rotation forward to the editor for the contentId and
         * return its int result.
         */
        public int setScale(String contentId, float scale) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setScale(contentId, scale);
        }

        /**
         * Sets x and y in one call.
         */
        public int setPosition(String contentId, float x, float y) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setPosition(contentId, x, y);
        }

        /**
         * Forwards the float rotation for the contentId.
         */
        public int setRotate(String contentId, float rotate) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setRotate(contentId, rotate);
        }

        /**
         * From here, clip setters take a clipId and times in microseconds, returning -1 when the
         * project is missing.
         */
        public int setClipStartTimeUs(String clipId, long startTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setClipStartTimeUs(clipId, startTimeUs);
        }

        /**
         * Sets where the clip's source range begins. The matching getter is
         * getClipSourceStartTimeUs.
         */
        public int setSourceStartTimeUs(String clipId, long sourceStartTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setSourceStartTimeUs(clipId, sourceStartTimeUs);
        }

        /**
         * End of the source range. The matching getter is getClipSourceEndTimeUs.
         */
        public int setSourceEndTimeUs(String clipId, long sourceEndTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setSourceEndTimeUs(clipId, sourceEndTimeUs);
        }

        /**
         * Forwards the float speed. getClipSpeed at the end of this class reads it back.
         */
        public int setClipSpeed(String clipId, float speed) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setClipSpeed(clipId, speed);
        }

        /**
         * Forwards the float volume for the clip.
         */
        public int setClipVolume(String clipId, float volume) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setClipVolume(clipId, volume);
        }

        /**
         * Sets a lookup resource path on the clip. setLookupIntensity and removeLookup act on the
         * same clipId.
         */
        public int setLookupPath(String clipId, String lookupPath) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setLookupPath(clipId, lookupPath);
        }

        /**
         * Forwards the intensity float for the clip's lookup.
         */
        public int setLookupIntensity(String clipId, float intensity) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setLookupIntensity(clipId, intensity);
        }

        /**
         * Forwards removeLookup for the clip, returning -1 without a project.
         */
        public int removeLookup(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().removeLookup(clipId);
        }

        /**
         * Returns null rather than "" when the project is missing, unlike addMediaToMainTrack.
         */
        public String createResourceIfNeeded(String clipId, String resPath) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().createResourceIfNeeded(clipId, resPath);
        }

        /**
         * Forwards the boolean to setResourceFullKeyFrame for the clip.
         */
        public int setResourceFullKeyFrame(String clipId, boolean value) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceFullKeyFrame(clipId, value);
        }

        /**
         * Forwards the clip id and resource path to setResourceMappingByPath.
         */
        public int setResourceMappingByPath(String clipId, String resPath) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceMappingByPath(clipId, resPath);
        }

        /**
         * Forwards the transition name and resource path for the clip. setTransitionDurationUs and
         * removeTransition act on the same clipId.
         */
        public int setTransitionEffect(String clipId, String name, String resPath) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTransitionEffect(clipId, name, resPath);
        }

        /**
         * The remote id, name, version and type setters each forward one resource field for the
         * clip.
         */
        public int setResourceRemoteId(String clipId, String remoteId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceRemoteId(clipId, remoteId);
        }

        /**
         * Forwards the resource name string.
         */
        public int setResourceName(String clipId, String resName) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceName(clipId, resName);
        }

        /**
         * Forwards the int version as given.
         */
        public int setResourceVersion(String clipId, int version) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceVersion(clipId, version);
        }

        /**
         * Forwards the resource type string.
         */
        public int setResourceType(String clipId, String resType) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setResourceType(clipId, resType);
        }

        /**
         * Duration in microseconds for the clip's transition.
         */
        public int setTransitionDurationUs(String clipId, long durationUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().setTransitionDurationUs(clipId, durationUs);
        }

        /**
         * Forwards removeTransition for the clip.
         */
        public int removeTransition(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().removeTransition(clipId);
        }

        /**
         * Clip time getters return the editor's long value, or -1 without a project.
         */
        public long getClipStartTimeUs(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getClipStartTimeUs(clipId);
        }

        /**
         * End time of the clip, with -1 when the project is gone.
         */
        public long getClipEndTimeUs(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getClipEndTimeUs(clipId);
        }

        /**
         * Source-range start of the clip, with the same -1 sentinel.
         */
        public long getClipSourceStartTimeUs(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getClipSourceStartTimeUs(clipId);
        }

        /**
         * Source-range end of the clip, with the same -1 sentinel.
         */
        public long getClipSourceEndTimeUs(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getClipSourceEndTimeUs(clipId);
        }

        /**
         * Full form of the main-track add, with the start and source end taken from the caller.
         * Unlike the two shortcuts above, it returns null without a project.
         */
        public String addMainClip(String resPath, long startTimeUs, long sourceEndTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addMainClip(resPath, startTimeUs, sourceEndTimeUs);
        }

        /**
         * Adds a picture-in-picture clip on the given trackId, forwarding all five arguments. It
         * returns null without a project.
         */
        public String addPipClip(String resPath, String trackId, long startTimeUs, long sourceEndTimeUs, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addPipClip(resPath, trackId, startTimeUs, sourceEndTimeUs, clipTimeUs);
        }

        /**
         * Adds a lookup clip at startTimeUs on trackId, forwarding clipTimeUs as given.
         */
        public String addLookupClip(String resPath, String trackId, long startTimeUs, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addLookupClip(resPath, trackId, startTimeUs, clipTimeUs);
        }

        /**
         * Adds a text clip. The text setters above then take a textId, passed by the caller.
         */
        public String addTextClip(String resPath, String trackId, long startTimeUs, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addTextClip(resPath, trackId, startTimeUs, clipTimeUs);
        }

        /**
         * Adds a sticker clip with the same argument order as addTextClip.
         */
        public String addStickerClip(String resPath, String trackId, long startTimeUs, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addStickerClip(resPath, trackId, startTimeUs, clipTimeUs);
        }

        /**
         * Unlike the other add methods, this one inserts a fixed 0 as the fourth argument to the
         * engine's addMusicClip, between startTimeUs and clipTimeUs.
         */
        public String addMusicClip(String resPath, String trackId, long startTimeUs, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().addMusicClip(resPath, trackId, startTimeUs, 0, clipTimeUs);
        }

        /**
         * Swaps the clip's resource path and source range in one call, returning -1 without a
         * project.
         */
        public int changeClipRes(String clipId, String resPath, long sourceStartTimeUs, long sourceEndTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().changeClipRes(clipId, resPath, sourceStartTimeUs, sourceEndTimeUs);
        }

        /**
         * Forwards the clip id and clipTimeUs to splitClip and returns the editor's string, or
         * null when the project is gone.
         */
        public String splitClip(String clipId, long clipTimeUs) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().splitClip(clipId, clipTimeUs);
        }

        /**
         * Forwards deleteClip and returns the editor's int result, or -1 without a project.
         */
        public int deleteClip(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().deleteClip(clipId);
        }

        /**
         * Returns null when the project is gone, but an empty list when it exists and the editor
         * adds no ids. Callers must handle both.
         */
        public List<String> getTrackIdList(String type) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            // The editor fills a list passed in rather than returning one, so a fresh list is
            // built for each call.
            List<String> value = new ArrayList<>();
            project.getMeEditor().getTrackIdList(type, value);
            return value;
        }

        /**
         * Same fill-a-fresh-list pattern as getTrackIdList, for the clips of one track, with null
         * when there is no project.
         */
        public List<String> getClipIdList(String trackId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            List<String> value = new ArrayList<>();
            project.getMeEditor().getClipIdList(trackId, value);
            return value;
        }

        /**
         * Joins the clip ids of all tracks of the given type, in track order. For example, tracks
         * A [c1, c2] and B [c3] give [c1, c2, c3].
         */
        public List<String> getAllClipIds(String type) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            // Fully qualified because this inner class is itself named MeEditor.
            com.alibaba.marvel.MeEditor meEditor = project.getMeEditor();
            List<String> value = new ArrayList<>();
            List<String> trackIds = new ArrayList<>();
            List<String> clipIds = new ArrayList<>();
            meEditor.getTrackIdList(type, trackIds);
            for (String trackId : trackIds) {
                // The shared buffer is emptied before each track so that only that track's ids are
                // copied into value.
                clipIds.clear();
                meEditor.getClipIdList(trackId, clipIds);
                value.addAll(clipIds);
            }
            return value;
        }

        /**
         * Reads only the first track of type "main". It returns null if there is no project or no
         * main track, but an empty list if that track has no clips.
         */
        public List<String> getMainClipIds() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            com.alibaba.marvel.MeEditor meEditor = project.getMeEditor();
            List<String> trackIds = new ArrayList<>();
            List<String> clipIds = new ArrayList<>();
            meEditor.getTrackIdList("main", trackIds);
            // Any main tracks after the first are ignored.
            if (!trackIds.isEmpty()) {
                meEditor.getClipIdList(trackIds.get(0), clipIds);
                return clipIds;
            }
            // Reached when the editor reports no main track.
            return null;
        }

        /**
         * Follows the chain: first main track, its first clip, that clip's resource id, then the
         * resource path. It returns null at whichever step comes up empty.
         */
        public String getFirstPath() {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            com.alibaba.marvel.MeEditor meEditor = project.getMeEditor();
            List<String> trackIds = new ArrayList<>();
            List<String> clipIds = new ArrayList<>();
            meEditor.getTrackIdList("main", trackIds);
            if (trackIds.isEmpty()) {
                return null;
            }
            meEditor.getClipIdList(trackIds.get(0), clipIds);
            // A main track with no clips gives null here, not an exception from get(0).
            if(clipIds.isEmpty()){
                return null;
            }
            
            String resId = meEditor.getClipResId(clipIds.get(0));
            // TextUtils.isEmpty treats both null and "" as missing, so neither is passed on to
            // getResPath.
            if(TextUtils.isEmpty(resId)){
                return null;
            }
            // Returns the editor's value as is, which may still be null or empty.
            return meEditor.getResPath(resId);
        }

        /**
         * Single-step versions of the lookups used in getFirstPath: clip to resource id here,
         * resource id to path next.
         */
        public String getClipResId(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().getClipResId(clipId);
        }

        /**
         * Takes a resource id, typically from getClipResId, and returns the editor's path, or null
         * without a project.
         */
        public String getResPath(String resId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return null;
            }
            return project.getMeEditor().getResPath(resId);
        }

        /**
         * Duration of the resource in microseconds, or -1 when the project is gone.
         */
        public long getResDurationUs(String resId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return -1;
            }
            return project.getMeEditor().getResDurationUs(resId);
        }

        /**
         * Returns 1.0f, not -1, when the project is missing, so a caller gets the same value as
         * for a clip at speed 1.0.
         */
        public float getClipSpeed(String clipId) {
            Project project = MarvelManager.getInstance().getProject(mId);
            if (project == null) {
                Log.d(TAG, "project is null:"+mId, new Throwable());
                return 1.0f;
            }
            // Casts the editor's result to float before returning it.
            return (float) project.getMeEditor().getClipSpeed(clipId);
        }
    }

}
