/*
 * Gathers the calls into the Taopai video library that this module uses: starting the picker,
 * starting the publish screen, one-time library setup, and uploading a video with its cover.
 * upload fills a ShareVideoInfo, runs the library's video upload and cover upload as two Single
 * sources joined with zip, and reports a single completion or error to a VideoUplpadLister.
 * startVideoPick runs init before launching the picker, and the static inited flag keeps that
 * setup to once per process. upload itself does not call init.
 */
package com.alibaba.wireless.videoclip.normalpublish.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.normalpublish.PublishVideoActivity;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.videoclip.normalpublish.model.video.VideoTemplateModel;
import com.taobao.taopai.adapter.TPNavAdapter;
import com.taobao.taopai.business.module.upload.UploadObservables;
import com.taobao.taopai.business.record.videopicker.VideoPickerActivity;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.common.TPAdapterInstance;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.logging.TLogLogger;
import com.taobao.taopai.utils.TPFileUtils;
import com.uploader.export.UploaderGlobal;

import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TaopaiCenter {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Set by init before the setup work, so later calls return at once.
     */
    public static boolean inited = false;
    /**
     * Business code sent both with each upload and in the picker's query string, whereas
     * BIZE_SCENE goes only into the query string.
     */
    public static String BIZE_CODE = "wantu_1688";
    public static String BIZE_SCENE = "1688";
    public static String APP_KEY_VIDEO = "800000017";

    /**
     * Copies the model's fields into a fresh ShareVideoInfo, and that same object is what
     * onComplete receives. The cover is uploaded only when a cover path is given: with
     * localCoverImageUrl null or empty, uploadCover becomes false.
     */
    public static void upload(final VideoModel videoModel, final VideoUplpadLister lister) {
        final ShareVideoInfo videoInfo = new ShareVideoInfo();
        videoInfo.uploadCover = true;
        videoInfo.mDuration = videoModel.duration;
        videoInfo.mLocalVideoPath = videoModel.localFilePath;
        videoInfo.mUploadVideoBizCode = BIZE_CODE;
        videoInfo.mLocalVideoCoverPath = videoModel.localCoverImageUrl;
        if (TextUtils.isEmpty(videoInfo.mLocalVideoCoverPath)) {
            videoInfo.uploadCover = false;
        }
        // Of all the library callbacks, only video progress is forwarded to the listener.
        // Completion and failure reach it through the zipped result below instead.
        UploadObservables.UploadCallback callback = new UploadObservables.UploadCallback() {
            @Override
            public void onCoverStart() {
            }

            @Override
            public void onCoverProgress(int i) {
            }

            @Override
            public void onCoverError(Throwable throwable) {
            }

            @Override
            public void onCoverUploadCompleted(String s) {
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoProgress(int progress) {
                lister.onProgress(progress);
            }

            @Override
            public void onVideoError(Throwable throwable) {
            }

            @Override
            public void onVideoUploadCompleted(String s, String fileId) {
            }
        };
        // zip succeeds only when both the video source and the cover source succeed, and fails as
        // soon as either one fails. The combiner ignores both emitted values and returns the
        // shared videoInfo.
        Single.zip(videoObservable(videoInfo,callback),coverObservable(videoInfo, callback),
                new BiFunction<ShareVideoInfo, ShareVideoInfo, ShareVideoInfo>() {
                    @Override
                    public ShareVideoInfo apply(ShareVideoInfo shareVideoInfo, ShareVideoInfo shareVideoInfo2) throws Exception {
                        return videoInfo;
                    }
                })
                .subscribe(new BiConsumer<ShareVideoInfo, Throwable>() {
                    // Receives either a result or an error, and a null listener drops the outcome.
                    @Override
                    public void accept(ShareVideoInfo result, Throwable throwable) throws Exception {
                        if (throwable == null) {
                            if (lister != null) {
                                lister.onComplete(videoInfo);
                            }
                        } else {
                            if (lister != null) {
                                lister.onError();
                            }
                        }
                    }
                });
    }

    private static Single<ShareVideoInfo> videoObservable(ShareVideoInfo videoInfo, UploadObservables.UploadCallback callback) {
        return UploadObservables.videoObservable(videoInfo,callback);
    }

    /**
     * The cover upload is reached by reflection on UploadObservables, with the exact parameter
     * types ShareVideoInfo and UploadCallback. A change to that method's name or signature
     * therefore only shows up at run time.
     */
    private static Single<ShareVideoInfo> coverObservable(final ShareVideoInfo videoInfo, UploadObservables.UploadCallback callback) {
        return (Single<ShareVideoInfo>) invokeStaticMethod(UploadObservables.class,"coverObservable",new Object[]{videoInfo,callback},
                new Class[]{ShareVideoInfo.class, UploadObservables.UploadCallback.class});
    }

    /**
     * Looks up a method declared directly on classType, so inherited methods are not found. It
     * then lifts access checks and calls the method with a null receiver, which works only for
     * static methods. Every reflective failure, including an exception thrown inside the called
     * method, is printed and turns into a null return.
     */
    private static <T>T invokeStaticMethod(Class classType,String methodName,Object[] params,Class[] cls){
        try {
            Method method = classType.getDeclaredMethod(methodName,cls);
            method.setAccessible(true);
            return (T)method.invoke(null,params);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The shorter forms pass backCamera false where they do not take it, and -1 for duration,
     * meaning no limit.
     */
    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload) {
        startVideoPick(activity,requestCode,syncUpload,false, -1);
    }
    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload, boolean backCamera) {
        startVideoPick(activity,requestCode,syncUpload,backCamera, -1);
    }

    /**
     * Example: syncUpload false, backCamera true and duration 15 give sync_upload=0, followed by
     * back_camera=1 and max_duration=15 at the end of the query. A duration of -1 leaves
     * max_duration out. The result arrives in the caller's onActivityResult under requestCode.
     */
    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload, boolean backCamera, int duration) {
        // Runs the one-time library setup before the picker needs it.
        init();
        // Makes sure the module cache folder exists before the picker starts.
        // ShortVideoHandler.isMediaPath also accepts paths under this folder.
        File cacheDir = TPFileUtils.getModuleCacheDir(activity);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        Intent intent = new Intent(activity, VideoPickerActivity.class);
        String url = "http://h5.m.taobao.com/taopai/select.html?return_page=edit&bizcode="+BIZE_CODE+"&biz_scene="+BIZE_SCENE+"&sync_upload="+(syncUpload?1:0)+"&sync_publish=0&user_entry_off=1";
        if (backCamera) {
            url+="&back_camera=1";
        }
        if (duration != -1) {
            url+="&max_duration="+duration;
        }
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Starts PublishVideoActivity with type 1 and the optional offer and video models as
     * parcelable extras, leaving out any model that is null. Both publish starters use request
     * code 500.
     */
    public static void startVideoPublish(Activity activity, OfferModel offerModel, VideoModel videoModel) {
        Intent intent = new Intent(activity, PublishVideoActivity.class);
        if (offerModel != null) {
            intent.putExtra("offer",offerModel);
        }
        if (videoModel!=null) {
            intent.putExtra("video",videoModel);
        }
        intent.putExtra("type",1);
        activity.startActivityForResult(intent,500);
    }

    /**
     * Works like startVideoPublish, but with type 2 and a video template under the key videoAuto
     * in place of a video model.
     */
    public static void startAutoVideoPublish(Activity activity, OfferModel offerModel, VideoTemplateModel autoVideo) {
        Intent intent = new Intent(activity, PublishVideoActivity.class);
        if (offerModel != null) {
            intent.putExtra("offer",offerModel);
        }
        if (autoVideo!=null) {
            intent.putExtra("videoAuto",autoVideo);
        }
        intent.putExtra("type",2);
        activity.startActivityForResult(intent,500);
    }

    /**
     * The first call sets the library's logger, its navigation adapter and the uploader's
     * application context, and later calls do nothing.
     */
    public static void init() {
        if (TaopaiCenter.inited) {
            return;
        }
        TaopaiCenter.inited = true;
        Log.setLogger(new TLogLogger());
        TPAdapterInstance.mNavAdapter = new TPNavAdapter();
        UploaderGlobal.setContext(AppUtil.getApplication());
    }
}
