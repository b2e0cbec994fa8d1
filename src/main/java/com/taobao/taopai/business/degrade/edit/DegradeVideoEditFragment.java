/*
 * Plays a chosen video in a loop and, when confirm is pressed, returns its path and a cover image
 * to the calling activity. When the view is created, the video list is resolved, playback starts
 * and a background task saves a key frame of the first video as the cover file. Confirm does
 * nothing until that cover exists; a video behind a content Uri is first copied into the cache by
 * a second task. onNext may upload the cover for a CDN URL before sendResult builds the result
 * Intent for the activity and the controller manager.
 */
package com.taobao.taopai.business.degrade.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.bizrouter.TPControllerManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.util.CustomClickListener;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.taopai.workspace.DirectoryLayout;
import com.uploader.export.ITaskResult;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DegradeVideoEditFragment extends Fragment implements MediaPlayer.OnCompletionListener {
    /**
     * Read in onCreateView. syncUploadVideoCover selects the upload path, and coverImageCdnUrl
     * receives the uploaded cover URL.
     */
    public TaopaiParams mTaopaiParams;

    private Toolbar mToolbar;
    private VideoView mVideoView;
    /**
     * Set by initVideoView on the main thread; only the first entry is played, copied and used for
     * the cover.
     */
    private List<VideoInfo> mVideoInfos;
    /**
     * Null until GenerateCoverTask succeeds, and confirm is ignored while it is empty.
     */
    private String mCoverImagePath;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses a different argument key from the image screen; without an arguments bundle this
        // line throws.
        mTaopaiParams = (TaopaiParams) getArguments().getSerializable("taopai_enter_param");
        return inflater.inflate(R.layout.taopai_degrade_video_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        setupToolbar(view);

        // initVideoView must run before the cover task starts because the task reads mVideoInfos;
        // if no video is found, the task returns null and the cover stays unset.
        initVideoView(view);

        generateVideoCover();
    }

    private void generateVideoCover() {
        new GenerateCoverTask(DegradeVideoEditFragment.this).execute();
    }

    private void setupToolbar(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.taorecorder_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.ensure).setOnClickListener(nextClickListener);
    }

    private final CustomClickListener nextClickListener = new CustomClickListener() {
        @Override
        protected void onSingleClick() {
            if (TextUtils.isEmpty(mCoverImagePath)) {
                // when cover image not generate, do nothing
                return;
            }
            // Only the first video counts: a content Uri is copied to a file first, while a plain
            // path is passed on unchanged.
            if (mVideoInfos.get(0).getContentUri() != null) {
                new CopyVideoTask(DegradeVideoEditFragment.this).execute();
            } else {
                onNext(mVideoInfos.get(0).getPath());
            }
        }

        @Override
        protected void onFastClick() {

        }
    };

    private void initVideoView(View view) {
        // A non-empty VIDEO_PATH argument gives a single VideoInfo; otherwise the list comes from
        // the host activity's Intent.
        String path = getArguments().getString("VIDEO_PATH");
        if (!TextUtils.isEmpty(path)) {
            mVideoInfos = new ArrayList<>();
            VideoInfo info = new VideoInfo(path);
            mVideoInfos.add(info);
        } else {
            mVideoInfos = (List<VideoInfo>) getActivity().getIntent().getSerializableExtra("taopai_clip_local_video_info");
        }

        // With no video, mVideoView is never looked up, so nothing plays and no completion
        // listener is set.
        if (mVideoInfos == null || mVideoInfos.isEmpty())
            return;

        mVideoView = (VideoView) view.findViewById(R.id.video_view);
        Uri uri = mVideoInfos.get(0).getContentUri();
        // When a content Uri is present, it is used instead of the path.
        if (uri != null) {
            mVideoView.setVideoURI(uri);
        } else {
            mVideoView.setVideoPath(mVideoInfos.get(0).getPath());
        }
        mVideoView.setOnCompletionListener(this);
        mVideoView.start();
    }

    /**
     * Restarting from the completion callback makes playback repeat for as long as the view lives.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // 列表循环播放
        mVideoView.start();
    }

    /**
     * Takes a key frame from the first video and saves it to a .jpg file in the "poster" cache
     * directory, returning that path, or null on any failure.
     */
    private static class GenerateCoverTask extends AsyncTask<Void, Void, String> {
        private final WeakReference<DegradeVideoEditFragment> weakFragment;
        File cacheDir;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        GenerateCoverTask(DegradeVideoEditFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
            cacheDir = DirectoryLayout.getProcessCacheDirByType(fragment.getContext(),
                    "poster");
        }

        @Override
        protected String doInBackground(Void... voids) {
            DegradeVideoEditFragment fragment = weakFragment.get();

            if (fragment == null || fragment.isDetached()) {
                return null;
            }
            // no video to take a cover from
            if (fragment.mVideoInfos == null || fragment.mVideoInfos.isEmpty()) {
                return null;
            }
            cacheDir.mkdirs();
            // The name comes from the VideoInfo hashCode, so a hash of 12345 gives cover12345.jpg.
            File targetFile = new File(cacheDir, "cover" + fragment.mVideoInfos.get(0).hashCode() + ".jpg");
            String targetPath = targetFile.getAbsolutePath();
            Uri contentUri = fragment.mVideoInfos.get(0).getContentUri();
            Bitmap videoKeyFrame;
            if (contentUri != null) {
                // OPTION_CLOSEST_SYNC picks the sync frame nearest the requested time; the Uri
                // form needs the context, while the path form does not.
                videoKeyFrame = MediaUtil.getKeyFrame(fragment.getContext(), contentUri, -1, -1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } else {
                videoKeyFrame = MediaUtil.getKeyFrame(fragment.mVideoInfos.get(0).getPath(), -1, -1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            }
            // The path is returned only when a non-empty cover file was written.
            if (videoKeyFrame == null) {
                return null;
            }
            // Any earlier file with the same name is deleted first, so the size check below
            // reflects only this save.
            targetFile.delete();
            MediaUtil.saveToFile(targetFile, videoKeyFrame);
            if (!targetFile.isFile() || targetFile.length() == 0) {
                return null;
            }
            return targetPath;
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            DegradeVideoEditFragment fragment = weakFragment.get();
            if (fragment == null || fragment.isDetached()) {
                return;
            }

            // Stored even when null, so a failed cover leaves confirm without effect.
            fragment.mCoverImagePath = path;
        }
    }

    /**
     * Copies the first video from its content Uri into the "video" cache directory and passes the
     * new path to onNext; confirm starts it only when that Uri is non-null.
     */
    private static class CopyVideoTask extends AsyncTask<Void, Void, String> {
        private final WeakReference<DegradeVideoEditFragment> weakFragment;
        File cacheDir;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        CopyVideoTask(DegradeVideoEditFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
            cacheDir = DirectoryLayout.getProcessCacheDirByType(fragment.getContext(),
                    "video");
        }

        @Override
        protected String doInBackground(Void... voids) {
            DegradeVideoEditFragment fragment = weakFragment.get();
            if (fragment == null || fragment.isDetached()) {
                return null;
            }
            cacheDir.mkdirs();

            // A hash of 12345 gives video12345.mp4 as the copy target.
            File targetFile = new File(cacheDir, "video" + fragment.mVideoInfos.get(0).hashCode() + ".mp4");
            String videoPath = targetFile.getAbsolutePath();

            // A failed or broken-off copy hands back no path.
            if (!TPFileUtils.copyFile(fragment.getContext(), fragment.mVideoInfos.get(0).getContentUri(), targetFile)) {
                return null;
            }

            return videoPath;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            DegradeVideoEditFragment fragment = weakFragment.get();
            // A null path ends the flow with no message, and confirm can be pressed again.
            if (fragment == null || fragment.isDetached() || s == null) {
                return;
            }

            fragment.onNext(s);
        }
    }

    private void onNext(String videoPath) {
        // The cover upload never blocks the result. On success, a non-empty URL is stored in
        // mTaopaiParams, and both success and failure call sendResult with the same video path.
        if (mTaopaiParams.syncUploadVideoCover) {
            DataService.newInstance().sendImage(mCoverImagePath, null)
                .subscribe(new Consumer<ITaskResult>() {
                    @Override
                    public void accept(ITaskResult iTaskResult) throws Exception {
                        String imageUrl = iTaskResult.getFileUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            mTaopaiParams.coverImageCdnUrl = imageUrl;
                        }
                        sendResult(videoPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("TaoPai", "error upload cover:" + throwable.toString());
                        sendResult(videoPath);
                    }
                });
        } else {
            sendResult(videoPath);
        }
    }

    private void sendResult(String videoPath) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // The local video path and local cover path are always put; coverUrl is added only when
        // mTaopaiParams holds a non-empty coverImageCdnUrl.
        intent.putExtra("videoURL", videoPath);
        intent.putExtra("coverImage", mCoverImagePath);
        if (!TextUtils.isEmpty(mTaopaiParams.coverImageCdnUrl)) {
            intent.putExtra("coverUrl", mTaopaiParams.coverImageCdnUrl);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        // As in the image screen, popAll receives the Intent only when a manager exists; this
        // method does not finish the activity.
        TPControllerManager manager = TPControllerManager.getInstance(activity);
        if (manager != null) {
            manager.popAll(intent);
        }
    }

}
