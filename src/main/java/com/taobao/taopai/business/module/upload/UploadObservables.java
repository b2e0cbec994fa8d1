/*
 * Uploads a local video and, optionally, its cover image, then calls a save endpoint that
 * publishes the result to one of three targets. Each publish method zips videoObservable and
 * coverObservable. Both of these write into the same ShareVideoInfo (fileId, fileUrl, coverUrl),
 * so the zipper ignores its two arguments and reads the shared object. The zipper returns an inner
 * Single, and flatMap(it -> it) subscribes to it, so the save request starts only after both
 * uploads succeed. A single UploadCallbackImpl receives events from both uploads, merges their
 * progress into one weighted percentage for TaskManager, and reports each step to an optional
 * PublishTracker.
 */
package com.taobao.taopai.business.module.upload;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.tracking.PublishTracker;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class UploadObservables {

    private static final String TAG = "TaoPai_mj";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 上传视频给素材平台
     */
    public static Single<ShareVideoInfo> forMaterialSave(TaskManager taskManager, ShareVideoInfo video, PublishTracker publishTracker) {
        // Created before the pipeline runs and captured by the zipper lambda, which uses it only
        // once both uploads have emitted.
        final DataService dataService = DataService.newInstance(null);
        // One callback instance is shared by the video and cover uploads, so that their separate
        // progress values can be combined into one figure.
        final UploadCallbackImpl uploadCallback = new UploadCallbackImpl(taskManager, video, publishTracker);
        // The doOnSubscribe, doOnError and doOnSuccess hooks sit on the inner save Single, so
        // publishBegin fires when flatMap subscribes to it, after the uploads have finished, not
        // when the upload starts.
        return
                Single.zip(
                        videoObservable(video, uploadCallback),
                        coverObservable(video, uploadCallback),
                        (it1, it2) -> dataService.saveMaterialVideo(it1).map(videoSaveResponse -> {
                            // String.valueOf turns a null result into the text "null" rather than
                            // leaving videoId null.
                            video.videoId = String.valueOf(videoSaveResponse.data.result);
                            return video;//此结果将传递给下一级
                        }).doOnSubscribe(disposable -> {
                            //开始发布
                            PublishModuleTracker.TRACKER.onPublishStart(video, "MaterialSave");
                            if (publishTracker != null) {
                                publishTracker.publishBegin();
                            }
                        }).doOnError(throwable -> {
                            PublishModuleTracker.TRACKER.onPublishError(video, "MaterialSave", throwable);
                            if (publishTracker != null) {
                                publishTracker.publishFailed(throwable);
                            }
                        }).doOnSuccess(shareVideoInfo -> {
                            // The success hooks read video.videoId, which the map above has
                            // already filled in before doOnSuccess runs.
                            PublishModuleTracker.TRACKER.onPublishSuccess(video, "MaterialSave");
                            if (publishTracker != null) {
                                publishTracker.publishSuccess(video.videoId);
                            }
                        })
                ).flatMap(it -> it);
    }

    /**
     * 发布逛街
     */
    public static Single<ShareVideoInfo> forGoHi(TaskManager taskManager, ShareVideoInfo video) {
        final DataService dataService = DataService.newInstance(null);
        // With a null tracker, every tracker call inside the callback is skipped, and only the
        // merged progress still reaches TaskManager.
        final UploadCallbackImpl uploadCallback = new UploadCallbackImpl(taskManager, video, null);
        // Unlike the other two publish paths, no publish start, error or success tracking is
        // attached here; the response is mapped after the inner Single is flattened.
        return
                Single.zip(
                        videoObservable(video, uploadCallback),
                        coverObservable(video, uploadCallback),
                        (it1, it2) -> dataService.saveGoHiVideo(video))
                        .flatMap(it -> it)
                        .map(it -> {
                            video.videoId = it.data.videoId;
                            video.shareUrl = it.data.shareUrl;
                            return video;//此结果将传递给下一级
                        });
    }

    /**
     * 发布到微淘
     */
    public static Single<ShareVideoInfo> forWeitao(TaskManager taskManager, ShareVideoInfo video, PublishTracker publishTracker) {
        final DataService dataService = DataService.newInstance(null);
        final UploadCallbackImpl uploadCallback = new UploadCallbackImpl(taskManager, video, publishTracker);
        return
                Single.zip(
                        videoObservable(video, uploadCallback),
                        coverObservable(video, uploadCallback),
                        (it1, it2) -> dataService.saveVideo(video).map(videoSaveResponse -> {
                            video.videoId = videoSaveResponse.videoId;
                            return video;//此结果将传递给下一级
                        }).doOnSubscribe(disposable -> {
                            //开始发布
                            PublishModuleTracker.TRACKER.onPublishStart(video, "Weitao");
                            if (publishTracker != null) {
                                publishTracker.publishBegin();
                            }
                        }).doOnError(throwable -> {
                            PublishModuleTracker.TRACKER.onPublishError(video, "Weitao", throwable);
                            if (publishTracker != null) {
                                publishTracker.publishFailed(throwable);
                            }
                        }).doOnSuccess(shareVideoInfo -> {
                            // shareVideoInfo is the object returned by the map above, which is the
                            // same instance as video.
                            PublishModuleTracker.TRACKER.onPublishSuccess(shareVideoInfo, "Weitao");
                            if (publishTracker != null) {
                                publishTracker.publishSuccess(shareVideoInfo.videoId);
                            }
                        })
                ).flatMap(it -> it);
    }

    public static Single<ShareVideoInfo> videoObservable(ShareVideoInfo shareVideoInfo, final UploadCallback uploadCallback) {
        final PublishSubject<Integer> publishSubject;
        if (uploadCallback != null) {
            // The callback subscribes before the subject is passed to sendVideo, because a
            // PublishSubject does not replay values, and progress emitted earlier would be lost.
            publishSubject = PublishSubject.create();
            publishSubject.subscribe(
                    uploadCallback::onVideoProgress,
                    uploadCallback::onVideoError);
        } else {
            // With no callback, sendVideo receives null as its progress sink.
            publishSubject = null;
        }

        if (uploadCallback != null) {
            // Runs when this method is called, while the Single is being built, not when it is
            // subscribed, so the tracker sees the upload begin even if the Single is never
            // subscribed.
            uploadCallback.onVideoStart();
        }
        return DataService
                .newInstance(null)
                .sendVideo(shareVideoInfo.mLocalVideoPath, shareVideoInfo.mUploadVideoBizCode, publishSubject)
                .map(t -> {
                    // The biz result is JSON text; if it parses to null, fileId is set to null,
                    // while fileUrl is still taken from the response.
                    UploadBizResult uploadBizResult = JSON.parseObject(t.getBizResult(), UploadBizResult.class);
                    shareVideoInfo.fileId = uploadBizResult != null ? uploadBizResult.mediaCloudFileId : null;
                    shareVideoInfo.fileUrl = t.getFileUrl();
                    return shareVideoInfo;
                })
                .doOnSubscribe(disposable -> {
                    PublishModuleTracker.TRACKER.onVideoUploadStart(shareVideoInfo);
                }).doOnSuccess(it -> {
                    if (uploadCallback != null) {
                        uploadCallback.onVideoUploadCompleted(it.fileId, it.fileUrl);
                    }
                    PublishModuleTracker.TRACKER.onVideoUploadSuccess(shareVideoInfo);
                }).doOnError((throwable -> {
                    PublishModuleTracker.TRACKER.onVideoUploadError(shareVideoInfo, throwable);
                    if (uploadCallback != null) {
                        // onVideoError is also wired to the progress subject's error channel, so
                        // the callback can hear about one failure from more than one path.
                        uploadCallback.onVideoError(throwable);
                    }
                }));
    }

    private static Single<ShareVideoInfo> coverObservable(ShareVideoInfo shareVideoInfo, final UploadCallback uploadCallback) {
        // When no cover upload is wanted, coverUrl becomes empty and no cover callbacks fire, so
        // coverProgress stays 0 and the merged progress stays under 70 even with the video at 100.
        if (!shareVideoInfo.uploadCover) {
            shareVideoInfo.coverUrl = "";
            return Single.just(shareVideoInfo);
        }

        final PublishSubject<Integer> publishSubject;
        if (uploadCallback != null) {
            publishSubject = PublishSubject.create();
            publishSubject.subscribe(
                    uploadCallback::onCoverProgress,
                    uploadCallback::onCoverError);
        } else {
            publishSubject = null;
        }

        // The path is captured so the error tracker can report which file failed.
        final String coverPath = shareVideoInfo.mLocalVideoCoverPath;
        if (uploadCallback != null) {
            uploadCallback.onCoverStart();
        }
        return DataService
                .newInstance(null)
                .sendImage(coverPath, publishSubject)
                .map(t -> {
                    shareVideoInfo.coverUrl = t.getFileUrl();
                    return shareVideoInfo;
                })
                .doOnSubscribe(disposable -> {
                    PublishModuleTracker.TRACKER.onPosterUploadStart(shareVideoInfo);
                })
                .doOnError((throwable -> {
                    PublishModuleTracker.TRACKER.onPosterUploadError(shareVideoInfo, throwable, coverPath);
                    if (uploadCallback != null) {
                        uploadCallback.onCoverError(throwable);
                    }
                })).doOnSuccess(it -> {
                    PublishModuleTracker.TRACKER.onPosterUploadSuccess(shareVideoInfo);
                    if (uploadCallback != null) {
                        uploadCallback.onCoverUploadCompleted(shareVideoInfo.coverUrl);
                    }
                });
    }

    /**
     * Receives start, progress, completion and error events for the video and cover uploads, plus
     * a merged progress value.
     */
    public interface UploadCallback {
        void onVideoStart();

        void onVideoUploadCompleted(String fileId, String fileUrl);

        void onVideoProgress(int progress);

        void onVideoError(Throwable throwable);

        void onCoverStart();

        void onCoverUploadCompleted(String coverUrl);

        void onCoverProgress(int progress);

        void onCoverError(Throwable throwable);

        void onSuccess();

        void onError();

        /**
         * In UploadCallbackImpl this receives the merged value built from both uploads, not raw
         * progress from a single upload.
         */
        void onProgress(int progress);
    }

    public static class UploadCallbackImpl implements UploadCallback {

        /**
         * Both progress fields start at 0 and hold the latest value reported for each upload;
         * updateProgress reads them together.
         */
        int videoProgress;
        int coverProgress;
        ShareVideoInfo video;
        private final TaskManager taskManager;
        private PublishTracker tracker;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public UploadCallbackImpl(@NonNull TaskManager taskManager, @NonNull ShareVideoInfo video, PublishTracker tracker) {
            this.taskManager = taskManager;
            this.video = video;
            this.tracker = tracker;
        }

        @Override
        public void onVideoStart() {
            if (tracker != null) {
                tracker.uploadVideoBegin(video.mLocalVideoPath);
            }
        }

        @Override
        public void onVideoUploadCompleted(String fileId, String fileUrl) {
            Log.d(TAG, "视频上传完成 onVideoUploadCompleted: ");
            // Forces the video share to its full weight even if the last progress event was below
            // 100.
            videoProgress = 100;
            updateProgress();
            if (tracker != null) {
                tracker.uploadVideoSuccess(video.mLocalVideoPath, fileUrl, fileId);
            }
        }

        @Override
        public void onVideoProgress(int progress) {
            Log.d(TAG, "视频上传进度 progress = [" + progress + "]");
            // Each progress event overwrites the stored value and recomputes the merged figure at
            // once.
            videoProgress = progress;
            updateProgress();
        }

        @Override
        public void onVideoError(Throwable throwable) {
            Log.e(TAG, "视频上传失败", throwable);
            if (tracker != null) {
                tracker.uploadVideoFailed(throwable);
            }
        }

        @Override
        public void onCoverStart() {
            if (tracker != null) {
                tracker.uploadImageBegin(video.mLocalVideoCoverPath);
            }
        }

        @Override
        public void onCoverUploadCompleted(String coverUrl) {
            Log.d(TAG, "封面上传成功 onCoverUploadCompleted: ");
            // Sets the cover share to its full weight when the upload completes, whatever the last
            // progress event was.
            coverProgress = 100;
            updateProgress();
            if (tracker != null) {
                tracker.uploadImageSuccess(video.mLocalVideoCoverPath, coverUrl);
            }
        }

        @Override
        public void onCoverProgress(int progress) {
            Log.d(TAG, "封面上传进度 progress = [" + progress + "]");
            // Stored separately from videoProgress, so a cover event never overwrites the video's
            // figure.
            coverProgress = progress;
            updateProgress();
        }

        @Override
        public void onCoverError(Throwable throwable) {
            Log.e(TAG, "封面上传失败 onCoverError() called", throwable);
            if (tracker != null) {
                tracker.uploadImageFailed(throwable);
            }
        }

        @Override
        public void onSuccess() {
            Log.d(TAG, "上传全都 ok!");
        }

        @Override
        public void onError() {
            Log.e(TAG, "上传失败 ok!");
        }

        @Override
        public void onProgress(int progress) {
            // All merged progress reaches the task manager through this one call, keyed by the
            // video object.
            taskManager.updateProgress(video, progress);
        }

        // -1 and -2 are passed through unchanged; otherwise video and cover progress are weighted
        private synchronized void updateProgress() {
            // Only videoProgress is checked for these values; a -1 or -2 in coverProgress would be
            // weighted like any other number.
            if (videoProgress == -1 || videoProgress == -2) {
                onProgress(videoProgress);
            } else {
                // The weights sum to 0.99, so the result stays below 100 even with both uploads at
                // 100. For example, video 50 and cover 0 give (int)(34.5 + 0) = 34.
                int progress = (int) (videoProgress * 0.69 + coverProgress * 0.30);
                Log.fd(TAG, "updateProgress: %d-%d-%d", videoProgress, coverProgress, progress);
                onProgress(progress);
            }
        }
    }
}
