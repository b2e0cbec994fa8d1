/*
 * Exports the current editing session to one video file while showing a cover image and a progress
 * outline sized to the project's aspect ratio, then hands the file on to the next step. onCreate
 * injects dependencies and either reuses an existing file for trivial projects or starts a
 * CompositionExporter whose callbacks drive onProgress, onError and complete. complete deletes any
 * draft, may add the file to the media store, and then picks one of four routes: the router's next
 * scene, returning a result to the caller, sync upload, or queueing a share upload. The back
 * button and back key cancel the exporter; after a back-key cancel, mHasBack makes a later
 * completion just finish. locate lets other components find this activity and its render-job view
 * model.
 */
package com.taobao.taopai.business;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.depdog.Dog;
import com.google.android.material.snackbar.Snackbar;
import com.taobao.orange.OrangeConfig;
import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.api.viewmodel.RenderJobViewModel;
import com.taobao.taopai.business.bizrouter.TPControllerInstance;
import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.common.ReturnType;
import com.taobao.taopai.business.draft.DraftService;
import com.taobao.taopai.business.module.upload.UploadManagerClient;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.SessionResult;
import com.taobao.taopai.business.session.SubMission;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.business.ut.MediaModuleTracker;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.view.RectangleOutlineProgressDrawable;
import com.taobao.taopai.common.TPAdapterInstance;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.tracking.PublishTracker;
import com.taobao.taopai.tracking.impl.PublishTrackerImpl;
import com.taobao.taopai.ui.FailureMapper;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.taopai.utils.TPViewUtil;
import com.taobao.tixel.api.media.CompositionExporter;
import com.taobao.tixel.api.media.OnEventCallback;
import com.taobao.tixel.api.media.OnProgressCallback;
import com.taobao.tixel.api.session.SessionUsage;
import com.uploader.export.ITaskResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

public class TPMergeVideoActivity extends BaseActivity implements ObjectLocator<Activity> {
    private static final String TAG = "VideoExportActivity";
    private static String mTempFileDir;
    private RectangleOutlineProgressDrawable mProgressDrawable;
    @Inject
    @Nullable
    ExtensionModule extensionModule;
    /**
     * Exporter for non-trivial projects; stays null on the trivial shortcut, so every use checks
     * for null first.
     */
    private CompositionExporter mTPMergeThread;
    private ImageView mVideoCoverImg;
    /**
     * Set by complete; onKeyDown reads it to tell a running export from a finished one.
     */
    private boolean mMergeComplete;
    private ShareVideoInfo shareVideoInfo;
    /**
     * Set when the back key cancels a running export, so a completion that still arrives only
     * finishes the activity.
     */
    private boolean mHasBack;
    /**
     * Pending poster-image subscription; cleared when its result arrives, or disposed by the back
     * key.
     */
    private Disposable mPosterImageJob;
    private PublishTracker mUploadTracker;

    /**
     * Exposed through locate; onProgress pushes the render time into it.
     */
    private MutableRenderJobViewModel viewModel;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new MutableRenderJobViewModel();

        // Injection assigns extensionModule, which may be null; the lifecycle methods below check
        // for that.
        DaggerMergePageComponent.builder().setActivity(this).get().inject(this);

        session.setSubMission(SubMission.VIDEOMERGE);
        session.setUsageHint(SessionUsage.VIDEO_EXPORT);
        final Project project=session.getProject();
        mUploadTracker = new PublishTrackerImpl(session);
        TPUTUtil.VideoExport.onActivityCreate(this);
        mTempFileDir = TPFileUtils.getDefaultFileDir(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Null when the intent lacks this extra; syncUpload then falls back to the inherited
        // behaviour.
        shareVideoInfo = (ShareVideoInfo) getIntent().getSerializableExtra("tp_share_info");

        setContentView(R.layout.tp_merge_video_layout);
        /**
         * 返回
         */
        findViewById(R.id.tp_merge_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels a running export before leaving; nothing to cancel on the trivial
                // shortcut.
                if (mTPMergeThread != null) {
                    mTPMergeThread.cancel();
                }
                finish();
            }
        });

        mVideoCoverImg = (ImageView) findViewById(R.id.tp_merge_video_play);

        mProgressDrawable = new RectangleOutlineProgressDrawable(this,R.style.Drawable_Taopai_RectangleOutlineProgress);
        ImageView progressBar = (ImageView) findViewById(R.id.tp_merge_progress);
        progressBar.setImageDrawable(mProgressDrawable);
        ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)progressBar.getLayoutParams();
        // Gives the progress outline the project's shape, for example a 720x1280 project yields a
        // 9:16 box.
        TPViewUtil.setConstraintRatio(layoutParams,project.getWidth(),project.getHeight());
        progressBar.setLayoutParams(layoutParams);

        // initData only checks that the inherited parameters exist; on failure a snackbar and
        // tracking event are emitted and the return skips the exporter entirely.
        if (!initData()) {// 初始化失败
            Snackbar.make(findViewById(R.id.tp_merge_root), R.string.taopai_export_error,
                Snackbar.LENGTH_INDEFINITE).show();
            MediaModuleTracker.TRACKER.onVideoExportDataError();
            finish();
            return;
        }

        // Starts showing a cover while the export runs.
        generateVideoCover();

        // Shortcut: a trivial project within the configured upload size limit, on an SDK below 29,
        // with no video preset, is completed with its existing file and no exporter;
        // isTrivial=true also keeps it out of the media store.
        if(ProjectCompat.isTrivial(project,OrangeUtil.getUploadFileSizeMax(OrangeConfig.getInstance()))
                && Build.VERSION.SDK_INT<29 && TextUtils.isEmpty(mTaopaiParams.videoPreset)) {
            complete(null,ProjectCompat.getTrivialPath(project),true);
        }
        else{
            // Quality must be on the project before the exporter is created from the session.
            project.setVideoEncodeQuality(mTaopaiParams.getPublishVideoQuality());
            mTPMergeThread = bootstrap.createExporter(session,mTaopaiParams.videoPreset);
            mTPMergeThread.setShardMask(-131073);
            // The completion callback's param is the output path as a String, passed straight to
            // complete.
            mTPMergeThread.setOnCompletionCallback(new OnEventCallback() {
                @Override
                public void onEvent(Object source, Object param) {
                    complete((CompositionExporter) source, (String) param);
                }
            });
            mTPMergeThread.setOnErrorCallback(new OnEventCallback() {
                @Override
                public void onEvent(Object source, Object param) {
                    onError((CompositionExporter) source, (Throwable) param);
                }
            });
            mTPMergeThread.setOnProgressCallback(new OnProgressCallback() {
                @Override
                public void onProgress(Object source, int what, float progress) {
                    TPMergeVideoActivity.this.onProgress((CompositionExporter) source, what, progress);
                }
            });

            // The output path comes from the project and must be set before start.
            final File path = ProjectCompat.createVideoOutputPath(this,project);
            Log.fi(TAG, "VideoExport: path=%s", path);
            mTPMergeThread.setOutputPath(path);
            // Started only after all callbacks and the output path are in place, so no early event
            // is lost.
            mTPMergeThread.start();
        }
    }


    /**
     * Adds a setter that stores the render time and notifies observers of that property.
     */
    private static class MutableRenderJobViewModel extends RenderJobViewModel {
        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public void setVideoRenderTime(float videoRenderTime) {
            this.videoRenderTime = videoRenderTime;
            notifyPropertyChanged(34);
        }
    }

    /**
     * Returns true only when the inherited parameters object is present.
     */
    private boolean initData() {
        if(mTaopaiParams == null) {
            return false;
        }

        return true;
    }

    /**
     * A supplied cover image path wins; otherwise a poster image is requested from the session
     * asynchronously and delivered to onPosterImageResult.
     */
    private void generateVideoCover() {
        if(!TextUtils.isEmpty(mTaopaiParams.coverImagePath)){
            TPAdapterInstance.mImageAdapter.setImage(mTaopaiParams.coverImagePath,mVideoCoverImg);
        }
        else {
            mPosterImageJob = bootstrap.getPosterImage(session).subscribe(new BiConsumer<Bitmap, Throwable>() {
                @Override
                public void accept(Bitmap bitmap, Throwable throwable) {
                    onPosterImageResult(bitmap, throwable);
                }
            });
        }
    }

    /**
     * Clears the job reference first so the back key does not dispose a finished job; on error it
     * only logs and leaves the view empty.
     */
    private void onPosterImageResult(Bitmap bitmap, Throwable throwable) {
        mPosterImageJob = null;
        if (throwable != null) {
            Log.e(TAG, "thumbnail not created", throwable);
            return;
        }
        mVideoCoverImg.setImageBitmap(bitmap);
    }

    /**
     * Back on JELLY_BEAN or later always cancels any exporter, finishes and consumes the event;
     * only a still-running export also sets mHasBack and disposes the poster job. On older SDKs
     * the key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!mMergeComplete && mTPMergeThread != null) {
                mTPMergeThread.cancel();
                mHasBack = true;
                if (mPosterImageJob != null) {
                    mPosterImageJob.dispose();
                    mPosterImageJob = null;
                }
            }else {
                if(mTPMergeThread != null) {
                    mTPMergeThread.cancel();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Qianniu detail flows go to the goods list page when one is configured; every other flow
     * fills the share info, queues a local upload, then either finishes back to the editor or
     * opens the upload manager page.
     */
    private void doShareVideo(String path) {
        final Project project=session.getProject();
        mTaopaiParams.videoPath = path;
        //千牛详情跳转至商品列表页
        if (mTaopaiParams.isQianniuDetailBizType()) {
            if (BuildConfig.GOODS_LIST_ACTIVITY != null) {
                Bundle params = new Bundle();
                params.putSerializable("taopai_enter_param", mTaopaiParams);
                TPControllerInstance.getInstance(this).nextTo(PageUrlConstants.GOODS_LIST_PAGE_URL, params);
            }
        } else {
            shareVideoInfo.mLocalVideoPath = path;
            // Duration is converted from milliseconds to whole seconds by truncation, e.g. 15400
            // ms gives 15.4, stored as 15.
            shareVideoInfo.mDuration = (int)(MediaUtil.getVideoDuration(path) * 1d / 1000);
            final UploadManagerClient uploadManager = getUploadClient();
            // A project with an active tag is queued as a material upload with videoType 1; others
            // go through the plain local task.
            if(null!=ProjectCompat.getActiveTag(project)) {
                shareVideoInfo.videoType=1;
                uploadManager.addLocalTaskForMaterial(shareVideoInfo, mUploadTracker);
            }else {
                uploadManager.addLocalTask(shareVideoInfo, null, mUploadTracker);
            }

            // With no home page configured, the activity finishes and returns to the editor with a
            // valid result.
            if (BuildConfig.USER_HOME_PAGE_ACTIVITY == null) {
                mTaopaiParams.returnPage = ReturnType.EDIT;
                returnValid = true;
                finish();
            } else {
                final Bundle params = new Bundle();
                params.putSerializable("taopai_enter_param", mTaopaiParams);
                TPControllerInstance.getInstance(this).nextTo(PageUrlConstants.UPLOAD_MANAGER_PAGE_URL, params);
            }

            TPUTUtil.VideoExport.onConfirmPublish();
        }
    }

    /**
     * Skips cover extraction only when a non-empty supplied cover may be used and the flow is not
     * uni-publish; otherwise a key frame of the exported file becomes the cover before routing to
     * the next scene.
     */
    private void newGoBack(String path) {
        if (!TextUtils.isEmpty(mTaopaiParams.coverImagePath) && mTaopaiParams.useSuppliedPosterImage()&&!mTaopaiParams.isUniPublishBizType()) {
            newCompleteInternal(path);
        } else {
            final File coverPath = ProjectCompat.getVideoCoverPath(this,session.getProject(), false);
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    // Runs on a background thread so decoding and writing the frame stay off the
                    // main thread.
                    Bitmap bitmap = MediaUtil.getKeyFrame(path, -1L, -1);
                    MediaUtil.saveToFile(coverPath, bitmap);
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    // Set on the main thread after the file is written, so later steps see a cover
                    // that exists.
                    mTaopaiParams.coverImagePath = coverPath.getAbsolutePath();

                    // Success stores only a non-empty URL and failure just logs; both paths still
                    // call newCompleteInternal, so completion never waits on the upload outcome.
                    if (mTaopaiParams.syncUploadVideoCover) {
                        DataService.newInstance().sendImage(coverPath.getAbsolutePath(), null)
                            .subscribe(new Consumer<ITaskResult>() {
                                @Override
                                public void accept(ITaskResult uploadFileInfo) throws Exception {
                                    String fileUrl = uploadFileInfo.getFileUrl();
                                    if (!TextUtils.isEmpty(fileUrl)) {
                                        mTaopaiParams.coverImageCdnUrl = fileUrl;
                                    }
                                    newCompleteInternal(path);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e("TaoPai", "error upload cover:" + throwable.toString());
                                    newCompleteInternal(path);
                                }
                            });
                    } else {
                        newCompleteInternal(path);
                    }
                }
            }.execute();
        }
    }

    /**
     * Same cover handling as newGoBack, but the result ends the session through completeInternal
     * instead of moving to the router's next scene.
     */
    private void goback(String path) {
        if (!TextUtils.isEmpty(mTaopaiParams.coverImagePath) && mTaopaiParams.useSuppliedPosterImage()&&!mTaopaiParams.isUniPublishBizType()) {
            completeInternal(path);
        } else {
            final File coverPath = ProjectCompat.getVideoCoverPath(this,session.getProject(), false);
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Bitmap bitmap = MediaUtil.getKeyFrame(path, -1L, -1);
                    MediaUtil.saveToFile(coverPath, bitmap);
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    mTaopaiParams.coverImagePath = coverPath.getAbsolutePath();

                    if (mTaopaiParams.syncUploadVideoCover) {
                        DataService.newInstance().sendImage(coverPath.getAbsolutePath(), null)
                            .subscribe(new Consumer<ITaskResult>() {
                                @Override
                                public void accept(ITaskResult uploadFileInfo) throws Exception {
                                    String fileUrl = uploadFileInfo.getFileUrl();
                                    if (!TextUtils.isEmpty(fileUrl)) {
                                        mTaopaiParams.coverImageCdnUrl = fileUrl;
                                    }
                                    completeInternal(path);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e("TaoPai", "error upload cover:" + throwable.toString());
                                    completeInternal(path);
                                }
                            });
                    } else {
                        completeInternal(path);
                    }
                }
            }.execute();
        }
    }

    /**
     * Bundles parameters, session and video path and lets the router advance to the next scene.
     */
    private void newCompleteInternal(String path) {
        Bundle result = new SessionResult.Builder()
                .setProject(mTaopaiParams)
                .setSession(session)
                .setVideoPath(path)
                .get();

        TPControllerInstance.getInstance(this).next(result);
    }

    /**
     * Bundles the same result as newCompleteInternal but closes the session with it.
     */
    private void completeInternal(String path) {

        Bundle result = new SessionResult.Builder()
                .setProject(mTaopaiParams)
                .setSession(session)
                .setVideoPath(path)
                .get();

        finishSession(result);
    }

    /**
     * Ignored once no exporter exists. Type 0 divides the position by the exporter's duration to
     * get a fraction, e.g. 3.0 of 12.0 gives 0.25 for the outline; type 1 forwards the value as
     * render time; other types are dropped.
     */
    private void onProgress(CompositionExporter source, int what, float progress) {
        if(mTPMergeThread == null) return;
        switch (what) {
            case 0:
                if(mProgressDrawable != null){
                    progress/= mTPMergeThread.getDuration();
                    mProgressDrawable.updateProgress(progress);
                }
                break;
            case 1:
                viewModel.setVideoRenderTime(progress);
                break;
            default:
        }
    }

    private void complete(CompositionExporter source, String path) {
        complete(source, path, false);
    }

    /**
     * Deletes the draft named in the intent first. If the user backed out it only finishes;
     * otherwise it marks completion, decides media-store saving, hides the tips and routes the
     * path.
     */
    private void complete(CompositionExporter source, String path, boolean isTrivial) {
        if(getIntent() != null) {
            String draftKey = getIntent().getStringExtra("draftKey");
            if (!TextUtils.isEmpty(draftKey)) {
                DraftService.runDeleteDraft(this, draftKey);
            }
        }
        if (mHasBack) {
            finish();
        } else {
            mMergeComplete = true;
            final Project project=session.getProject();
            final boolean canSave;
            // A trivial path is an existing file, and a null project has no save setting, so
            // neither is added to the media store.
            if(isTrivial || project == null) {
                canSave = false;
            } else {
               // Otherwise the project's own setting decides.
               canSave=ProjectCompat.isSaveEnabled(project);
            }

            if(path != null && canSave){
                TPFileUtils.createVideoInMediaStore(this,new File(path));
            }

            // Hides the tips line, which onError may have filled with a message.
            findViewById(R.id.tp_merge_tips).setVisibility(View.GONE);

            mTaopaiParams.videoPath = path;
            // Scene routing applies only when a scene exists and the downgrade switch is off; then
            // syncUpload takes precedence over newGoBack.
            if(TPControllerInstance.getInstance(this).hasScene() && !OrangeUtil.getUpdateArchRoundOneDowngrade()) {
                if (mTaopaiParams.syncUpload) {
                    syncUpload();
                } else {
                    newGoBack(path);
                }
            } else if(isReturnPage() && !mTaopaiParams.syncUpload) {
                goback(path);
            } else if(isReturnPage()){
                syncUpload();
            } else {
                doShareVideo(path);
            }
        }
    }

    /**
     * Module start and stop follow the activity's visible lifetime.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (extensionModule != null) {
            extensionModule.onModuleStart();
        }
    }

    @Override
    protected void onStop() {
        if (extensionModule != null) {
            extensionModule.onModuleStop();
        }
        super.onStop();
    }

    /**
     * Closes the module once and nulls it so later lifecycle calls skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extensionModule != null) {
            extensionModule.close();
            extensionModule = null;
        }
    }

    /**
     * Shows the mapped failure message, with its code, in the tips view and tracks the error; the
     * activity stays open, so the user leaves through back.
     */
    private void onError(CompositionExporter source, Throwable throwable) {
        String message = FailureMapper.getFailureMessage(
            this,
            throwable,
            R.string.taopai_export_error_with_code);

        TextView tipsView = (TextView) findViewById(R.id.tp_merge_tips);
        tipsView.setText(message);

        MediaModuleTracker.TRACKER.onVideoExportError(throwable);
    }

    /**
     * Stores the share info under the key onCreate reads, and lets the session client add its own
     * session extras.
     */
    public static Intent newIntent(Context context, SessionClient sessionClient, ShareVideoInfo shareVideoInfo) {
        Intent intent = new Intent(context, TPMergeVideoActivity.class)
            .putExtra("tp_share_info", shareVideoInfo);
        sessionClient.fillSessionData(intent);
        return intent;
    }

    /**
     * Uploads with this activity's share info and tracker when present; otherwise logs and uses
     * the inherited upload.
     */
    @Override
    protected void syncUpload() {
        if (shareVideoInfo != null) {
            syncUpload(this.shareVideoInfo,true, mUploadTracker);
        } else {
            Log.w(TAG, "no share info");
            super.syncUpload();
        }
    }

    /**
     * Matches exact classes only: Activity yields this, RenderJobViewModel yields the view model,
     * and any other type, including subclasses such as BaseActivity, yields null.
     */
    @Override
    public <T> T locate(Activity object, Class<T> type) {
        if(Activity.class == type) {
            return type.cast(this);
        } else if(RenderJobViewModel.class == type) {
            return type.cast(viewModel);
        }
        return null;
    }
}
