/*
 * Runs one video through up to three stages (export, called merge here, then upload and publish)
 * and reports them to one SyncPublishListener. The Builder or parse() sets the stage flags;
 * start() begins the first enabled stage, and the export completion handler goes on to publish or
 * upload. Progress shares one scale: export fills 0–50, and upload progress p from the
 * TaskListener callbacks is shown as 50 + p/2. A sync publish subscribes to an upload stream;
 * otherwise a task is queued on UploadManagerClient, whose events come back through the
 * TaskListener methods. Data, session objects and listener must be set through the setters before
 * start().
 */
package com.taobao.taopai.business.module.upload;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;
import com.taobao.taopai.business.ShareMainNewActivity;
import com.taobao.taopai.business.TPMergeVideoActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.draft.DraftService;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.business.util.NetworkUtils;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.tracking.PublishTracker;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.tixel.api.media.CompositionExporter;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class MUPManager implements TaskListener {

    private final Context mContext;
    private boolean merge;
    private boolean upload;
    private boolean publish;
    private boolean sync;
    private ScenePublish scene;
    private String draftKey;

    private TaopaiParams mTaopaiParams;
    private ShareVideoInfo mShareVideoInfo;
    private Project mProject;
    private SessionBootstrap mSessionBootstrap;
    private SessionClient mSessionClient;
    private AssetManager assets;

    private SyncPublishListener mListener;

    /**
     * Kept so cancel() can dispose the running subscriptions; both stay null for queued, non-sync
     * publishing.
     */
    private Disposable mPublishDisposable, mUploadDisposable;

    /**
     * Highest export percentage reported so far, used to drop readings that go backwards or pass
     * 100.
     */
    private int progress_merge;
    private PublishTracker mUploadTracker;
    private UploadManagerClient uploadClient;
    /**
     * Null until a non-trivial merge starts; progress callbacks are ignored while it is null.
     */
    private CompositionExporter mTPMergeThread;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public MUPManager(Context context, boolean merge, boolean upload, boolean publish, boolean sync
            , ScenePublish scene, String draftKey, PublishTracker tracker
    ) {
        mContext = context;
        this.merge = merge;
        this.upload = upload;
        this.publish = publish;
        this.sync = sync;
        this.scene = scene;
        this.draftKey = draftKey;
        this.mUploadTracker = tracker;
        assets = mContext.getAssets();
        uploadClient = new UploadManagerClient(mContext);
        // Registering here routes progress and errors of queued tasks to onProgress and onError
        // below.
        uploadClient.addTaskListener(this);
    }

    public void setSessionBootstrap(SessionBootstrap sessionBootstrap) {
        mSessionBootstrap = sessionBootstrap;
    }

    public void setSessionClient(SessionClient client) {
        mSessionClient = client;
    }

    /**
     * Needed before start(): merge reads the project and publish quality, and the export
     * completion writes the video path into params and share info.
     */
    public void setData(TaopaiParams params,
                        ShareVideoInfo shareVideoInfo,
                        Project project) {
        mTaopaiParams = params;
        mShareVideoInfo = shareVideoInfo;
        mProject = project;
    }

    public void setSyncPublishListener(SyncPublishListener listener) {
        mListener = listener;
    }

    /**
     * Only the first enabled stage starts here. Publish takes priority over upload, and neither
     * merge nor publish goes on to upload, so merge+upload+publish runs merge then publish.
     */
    public void start() {
        if (merge) {
            merge();
        } else if (publish) {
            publish();
        } else if (upload) {
            upload();
        }
    }

    /**
     * Stops whatever was started; handles that were never set are skipped.
     */
    public void cancel() {
        if (mTPMergeThread != null) {
            mTPMergeThread.cancel();
        }
        if (mUploadDisposable != null) {
            mUploadDisposable.dispose();
        }
        if (mPublishDisposable != null) {
            mPublishDisposable.dispose();
        }
    }

    public enum TYPE {MEARGE, UPLOAD, PUBLISH}

    public enum ScenePublish {SENCE_WEITAO, SENCE_GOHI, SENCE_MATERIAL}

    public interface SyncPublishListener {
        void onStart(MUPManager.TYPE type);

        void onProgress(MUPManager.TYPE type, int progress);

        void onComplete(MUPManager.TYPE type, ShareVideoInfo uploadInfo);

        void onError();
    }

    /**
     * The float argument is divided by the exporter's duration to get a percentage, then halved
     * for the 0–50 merge band. Example: duration 10 and value 4 give 40, reported as 20.
     */
    private void onExporterProgress(CompositionExporter exporter, int type, float progress) {
        CompositionExporter localExporter = mTPMergeThread;
        if (localExporter == null)
            return;

        if (mListener != null) {
            int totalProgress = (int) (progress / localExporter.getDuration() * 100);
            // Readings below the last one or above 100 are dropped, so the reported value only
            // rises and never exceeds 50.
            if (totalProgress < progress_merge || totalProgress > 100)
                return;
            progress_merge = totalProgress;
            mListener.onProgress(TYPE.MEARGE, progress_merge / 2);
        }
    }

    private void onExporterCompletion(CompositionExporter exporter, String videoPath) {
        // 生成视频
        if (!TextUtils.isEmpty(draftKey) && !draftKey.equals("")) {
            // The draft is deleted only after the export succeeded, so a failed export keeps it.
            DraftService.runDeleteDraft(mContext, draftKey);
        }

        // Without a project, saving to the media store defaults to on.
        boolean saveEnabled = true;
        if (mProject != null) {
            saveEnabled = ProjectCompat.isSaveEnabled(mProject);
        }

        // The trivial path can give a null path; the media store entry is then skipped, but null
        // is still stored below.
        if (videoPath != null && saveEnabled) {
            TPFileUtils.createVideoInMediaStore(mContext, new File(videoPath));
        }
        mTaopaiParams.videoPath = videoPath;
        mShareVideoInfo.mLocalVideoPath = videoPath;

        // The network is checked only after the local file is saved, so an offline user keeps the
        // exported video.
        if (!NetworkUtils.isConnected(mContext)) {
            if (mListener != null) {
                mListener.onError();
            }
            return;
        }
        // Chains to the next stage; when neither follows, the merge itself is reported as
        // complete.
        if (publish) {
            publish();
        } else if (upload) {
            upload();
        } else {
            if (mListener != null) {
                mListener.onComplete(TYPE.MEARGE, mShareVideoInfo);
            }
        }
    }

    private void merge() {
        // Size limit passed to the trivial check, so larger sources are exported instead of
        // reused.
        final long maxLength = OrangeUtil.getUploadFileSizeMax(OrangeConfig.getInstance());
        // Announced first: a trivial project completes, and starts the next stage, inside this call.
        if (mListener != null) {
            mListener.onStart(TYPE.MEARGE);
        }
        // trivial projects reuse their source file instead of exporting, only below Android Q
        if (ProjectCompat.isTrivial(mProject, maxLength)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            // No exporter is created here, so no merge progress is reported and the next stage
            // begins inside this call.
            onExporterCompletion(null, ProjectCompat.getTrivialPath(mProject));
        } else {
            // Quality must be set on the project before the exporter is created from the session.
            mProject.setVideoEncodeQuality(mTaopaiParams.getPublishVideoQuality());
            mTPMergeThread = mSessionBootstrap.createExporter(mSessionClient);

            // all shards except bit 17
            mTPMergeThread.setShardMask(-131073);

            mTPMergeThread.setOnErrorCallback((s, throwable) -> {
                onExporterError(s, throwable);
            });
            mTPMergeThread.setOnCompletionCallback((s, path) -> {
                onExporterCompletion(s, path);
            });

            mTPMergeThread.setOnProgressCallback((s, progress, time) -> {
                onExporterProgress(s, progress, time);
            });

            final File outputPath = ProjectCompat.createVideoOutputPath(mContext, mProject);
            mTPMergeThread.setOutputPath(outputPath);
            mTPMergeThread.start();
        }
        // Reset after start() so each run's progress filter begins at zero.
        progress_merge = 0;
    }

    private void upload() {
        // Its result goes to onSyncUploadResponse; the handle lets cancel() stop it.
        mUploadDisposable = UploadObservables.videoObservable(mShareVideoInfo, null)
                .subscribe((uploadResult, throwable) -> {
                    onSyncUploadResponse(uploadResult, throwable);
                });
        if (mListener != null) {
            mListener.onStart(TYPE.UPLOAD);
        }
    }

    /**
     * Scene picks the upload route; sync chooses between a subscription reported through
     * onSyncPublishResponse and a queued task reported through the TaskListener methods.
     */
    private void publish() {
        switch (scene) {
            case SENCE_GOHI:
                if (sync) {
                    mPublishDisposable = uploadClient.newGoHiUpload(mShareVideoInfo)
                            .subscribe((shareVideoInfo, throwable) -> {
                                onSyncPublishResponse(shareVideoInfo, throwable);
                            });
                } else {
                    // Queued tasks leave mPublishDisposable null, so cancel() cannot stop them.
                    uploadClient.addLocalTask(mShareVideoInfo, null, mUploadTracker);
                }
                break;
            case SENCE_WEITAO:
                if (sync) {
                    mPublishDisposable = uploadClient.newWeitaoUpload(mShareVideoInfo, mUploadTracker)
                            .subscribe((shareVideoInfo, throwable) -> {
                                onSyncPublishResponse(shareVideoInfo, throwable);
                            });
                } else {
                    uploadClient.addLocalTask(mShareVideoInfo, null, mUploadTracker);
                }
                break;
            case SENCE_MATERIAL:
                if (sync) {
                    mPublishDisposable = uploadClient.newMaterialUpload(mShareVideoInfo, mUploadTracker)
                            .subscribe((shareVideoInfo, throwable) -> {
                                onSyncPublishResponse(shareVideoInfo, throwable);
                            });
                } else {
                    // Set before queueing so the material task carries this type.
                    mShareVideoInfo.videoType = 1;
                    uploadClient.addLocalTaskForMaterial(mShareVideoInfo, mUploadTracker);
                }
                break;
        }
        // Publishing announces its start under TYPE.UPLOAD, matching the progress type used in
        // onProgress.
        if (mListener != null) {
            mListener.onStart(TYPE.UPLOAD);
        }
    }

    public void onExporterError(CompositionExporter source, Throwable error) {
        if (mListener != null) {
            mListener.onError();
        }
    }

    @Override
    public void onProgress(ShareVideoInfo info, int progress) {
        if (mListener != null) {
            // -1 is treated as a failure signal from the queued task, not as progress.
            if (progress == -1) {
                mListener.onError();
            } else {
                // Upload progress fills the second half: 60 becomes 80, 100 becomes 100.
                mListener.onProgress(TYPE.UPLOAD, 50 + progress / 2);
            }
        }
    }

    /**
     * Removal, completion and count changes of queued tasks produce no listener call, so non-sync
     * publishing never reaches onComplete through this class.
     */
    @Override
    public void onTaskRemove(ShareVideoInfo info) {

    }

    @Override
    public void onTaskCompleted(ShareVideoInfo info) {

    }

    @Override
    public void onTaskCountChanged(int taskCount) {

    }

    @Override
    public void onError(ShareVideoInfo info, Throwable e) {
        if (mListener != null) {
            mListener.onError();
        }
    }

    /**
     * Success reports TYPE.PUBLISH with the returned info, which may differ from mShareVideoInfo.
     */
    private void onSyncPublishResponse(ShareVideoInfo info, Throwable throwable) {
        if (throwable == null) {
            if (mListener != null) {
                mListener.onComplete(TYPE.PUBLISH, info);
            }
        } else {
            if (mListener != null) {
                mListener.onError();
            }
        }
    }

    private void onSyncUploadResponse(ShareVideoInfo info, Throwable throwable) {
        if (throwable == null) {
            if (mListener != null) {
                mListener.onComplete(TYPE.UPLOAD, info);
            }
        } else {
            if (mListener != null) {
                mListener.onError();
            }
        }
    }


    /**
     * Picks stages from the calling page and params; null params or any unmatched combination
     * gives null. Every result keeps the Builder defaults for scene (SENCE_WEITAO) and draftKey
     * (null), so no draft is deleted.
     */
    public static MUPManager parse(
            TaopaiParams params,
            Class callback,
            Context context,
            PublishTracker tracker) {
        if (params == null) {
            return null;
        }
        if (callback == TPMergeVideoActivity.class) {
            // merge
            if (params.returnPage.activityClass != callback) {
                if (params.isQianniuDetailBizType()) {
                    return new MUPManager.Builder().merge().tracker(tracker).build(context);
                }
                return new MUPManager.Builder().
                        merge().
                        publish().
                        syncOff().
                        tracker(tracker).
                        build(context);
            } else {
                // Return page is the merge page itself: sync publish wins over sync upload, and
                // with neither flag set the method falls through to null.
                if (params.syncPublish) {
                    return new MUPManager.Builder().
                            merge().
                            publish().
                            tracker(tracker).
                            build(context);
                } else if (params.syncUpload) {
                    return new MUPManager.Builder().
                            merge().
                            upload().
                            tracker(tracker).
                            build(context);
                }
            }
        } else if (callback == ShareMainNewActivity.class) {
            // Only when the return page is the merge page and both sync flags are set; start()
            // then runs merge and publish but not upload.
            if (params.returnPage.activityClass == TPMergeVideoActivity.class) {
                if (params.syncUpload && params.syncPublish) {
                    return new MUPManager.Builder().
                            merge().
                            upload().
                            publish().
                            tracker(tracker).
                            build(context);
                }
            }
        } else {
            // For any other caller, nothing is exported; it must be its own return page, and
            // publish is preferred over upload.
            if (params.returnPage.activityClass == callback) {
                if (params.syncPublish) {
                    return new MUPManager.Builder().
                            publish().
                            tracker(tracker).
                            build(context);
                } else if (params.syncUpload) {
                    return new MUPManager.Builder().
                            upload().
                            tracker(tracker).
                            build(context);
                }
            }
        }
        return null;
    }


    /**
     * Defaults: no stages, sync on, scene SENCE_WEITAO, no draft key and no tracker.
     */
    public static class Builder {

        PublishTracker tracker;
        boolean merge = false;
        boolean upload = false;
        boolean publish = false;
        boolean sync = true;
        ScenePublish scene = ScenePublish.SENCE_WEITAO;
        String draftKey = null;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public Builder merge() {
            merge = true;
            return this;
        }

        public Builder upload() {
            upload = true;
            return this;
        }


        public Builder publish() {
            publish = true;
            return this;
        }

        public Builder syncOff() {
            sync = false;
            return this;
        }

        public Builder scene(ScenePublish scene) {
            this.scene = scene;
            return this;
        }

        public Builder draftKey(String key) {
            draftKey = key;
            return this;
        }

        public Builder tracker(PublishTracker tracker) {
            this.tracker = tracker;
            return this;
        }

        /**
         * Flags are not checked; with no stage enabled, start() does nothing.
         */
        public MUPManager build(Context mContext) {
            return new MUPManager(mContext, merge, upload, publish, sync, scene, draftKey, tracker);
        }

    }
}
