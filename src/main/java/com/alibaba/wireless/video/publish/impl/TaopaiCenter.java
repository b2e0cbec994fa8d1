/*
 * Holds the entry points the video features use to reach the Taopai SDK: opening its picker with a
 * URL built from remote config, uploading a video and cover, opening the publish screen, and
 * gating offer selection behind a server check. init prepares the SDK's logger, navigation adapter
 * and uploader context, and startVideoPick runs it before opening the picker. Uploads run as two
 * RxJava Singles, one for the video and one for the cover. zip joins them, so the listener hears
 * once, after both have ended.
 */
package com.alibaba.wireless.video.publish.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.normalpublish.PublishVideoActivity;
import com.alibaba.wireless.video.publish.config.OrangeUtil;
import com.alibaba.wireless.video.publish.model.OfferModel;
import com.alibaba.wireless.video.publish.model.VideoModel;
import com.alibaba.wireless.video.publish.model.video.VideoTemplateModel;
import com.alibaba.wireless.video.publish.mtop.AutoVideoCheckData;
import com.alibaba.wireless.video.publish.mtop.AutoVideoCheckResponse;
import com.alibaba.wireless.video.publish.mtop.VideoApi;
import com.alibaba.wireless.video.publish.view.VideoPromotionDialog;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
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

    /**
     * Set by init and checked there so the SDK setup is not repeated.
     */
    public static boolean inited = false;
    public static String BIZE_CODE = "wantu_1688";
    public static String BIZE_SCENE = "1688";
    public static String APP_KEY_VIDEO = "YOUR_APP_KEY_VIDEO";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Copies the model into a ShareVideoInfo that both upload Singles share, then reports to
     * lister once. It calls onComplete with that object when video and cover both succeed, and
     * onError if either fails. Video progress is forwarded to lister; cover progress is not.
     */
    public static void upload(final VideoModel videoModel, final VideoUplpadLister lister) {

        final ShareVideoInfo shareVideoInfo = new ShareVideoInfo();
        shareVideoInfo.uploadCover = true;
        shareVideoInfo.mDuration = videoModel.duration;
        shareVideoInfo.mLocalVideoPath = videoModel.localFilePath;
        shareVideoInfo.mUploadVideoBizCode = BIZE_CODE;
        shareVideoInfo.mLocalVideoCoverPath = videoModel.localCoverImageUrl;
        // A null or empty cover path turns off the cover upload, so a video can be uploaded
        // without a cover.
        if (TextUtils.isEmpty(shareVideoInfo.mLocalVideoCoverPath)) {
            shareVideoInfo.uploadCover = false;
        }

        // Only onVideoProgress does anything here. The final outcome is taken from the zipped
        // Singles rather than from these events.
        UploadObservables.UploadCallback uploadCallback = new UploadObservables.UploadCallback() {
            @Override
            public void onCoverStart() {
            }

            @Override
            public void onCoverProgress(int i) {
            }

            @Override
            public void onCoverUploadCompleted(String s) {
            }

            @Override
            public void onCoverError(Throwable throwable) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onVideoProgress(int i) {
                lister.onProgress(i);
            }

            @Override
            public void onVideoUploadCompleted(String s, String s1) {
            }

            @Override
            public void onVideoError(Throwable throwable) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess() {
            }
        };
        Single<ShareVideoInfo> videoObs = videoObservable(shareVideoInfo, uploadCallback);
        Single<ShareVideoInfo> coverObs = coverObservable(shareVideoInfo, uploadCallback);
        // zip subscribes to both Singles and emits only after both have succeeded. If either one
        // errors, the zip errors and the other is disposed.
        Single.zip(videoObs, coverObs, new BiFunction<ShareVideoInfo, ShareVideoInfo, ShareVideoInfo>()
        {
            @Override
            public ShareVideoInfo apply(ShareVideoInfo videoInfo, ShareVideoInfo coverInfo)
                    throws Exception {
                // Both emitted values are ignored and the shared object built above is returned.
                // The listener therefore reads fileId, fileUrl and coverUrl from whatever the
                // upload Singles stored in it.
                return shareVideoInfo;
            }
        }).subscribe(new BiConsumer<ShareVideoInfo, Throwable>() {
            @Override
            public void accept(ShareVideoInfo shareVideoInfo, Throwable throwable) throws Exception {
                // With a BiConsumer subscriber exactly one argument is non-null: the result on
                // success or the Throwable on failure.
                if (null == throwable) {
                    if (null != lister) {
                        lister.onComplete(shareVideoInfo);
                    }
                } else {
                    if (null != lister) {
                        lister.onError();
                    }
                }
            }
        });
    }

    private static Single<ShareVideoInfo> videoObservable(ShareVideoInfo shareVideoInfo,
                                                           UploadObservables.UploadCallback
                                                                   uploadCallback) {
        return UploadObservables.videoObservable(shareVideoInfo, uploadCallback);
    }

    // coverObservable is not accessible, so it is called via reflection
    private static Single<ShareVideoInfo> coverObservable(ShareVideoInfo shareVideoInfo,
                                                           UploadObservables.UploadCallback
                                                                   uploadCallback) {
        return invokeStaticMethod(UploadObservables.class,
                "coverObservable",
                new Object[]{shareVideoInfo, uploadCallback},
                new Class[]{ShareVideoInfo.class, UploadObservables.UploadCallback.class});
    }

    /**
     * Calls a static method by reflection, including a non-public one. Any reflective failure, or
     * an exception thrown by the method itself (wrapped in InvocationTargetException), is printed,
     * and null is returned instead of an exception.
     */
    private static <T> T invokeStaticMethod(Class targetClass, String methodName, Object[]
            params,
                                            Class[] paramClasses) {
        T result = null;
        try {
            Method method = targetClass.getDeclaredMethod(methodName, paramClasses);
            method.setAccessible(true);
            // The receiver is null because the method is static. The cast to T is unchecked, so a
            // wrong return type would surface only where the caller uses the value.
            result = (T) method.invoke(null, params);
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
        return result;
    }

    /**
     * Delegates with backCamera false and maxDuration -1, the value that adds no duration limit.
     */
    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload) {
        startVideoPick(activity, requestCode, syncUpload, false, -1);
    }

    /**
     * Delegates with maxDuration -1, so the picker gets no duration limit.
     */
    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload, boolean backCamera) {
        startVideoPick(activity, requestCode, syncUpload, backCamera, -1);
    }

    public static void startVideoPick(Activity activity, int requestCode, boolean syncUpload, boolean backCamera, int maxDuration) {
        // init runs first so that the SDK's logger, navigation adapter and uploader context are
        // set before the picker opens.
        init();
        File cacheDir = TPFileUtils.getModuleCacheDir(activity);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Intent intent = new Intent(activity, VideoPickerActivity.class);
        // Parameters are appended with "&", relying on the configured URL already having a query.
        // For PickVideoBridgeActivity's call (syncUpload false, backCamera true, maxDuration 100)
        // the tail is
        // &return_page=edit&bizcode=wantu_1688&biz_scene=1688&sync_upload=0&sync_publish=0&user_entry_off=1&back_camera=1&max_duration=100.
        StringBuffer urlBuffer = new StringBuffer(OrangeUtil.getInstance().getTaopaiUrl());
        urlBuffer.append("&return_page=edit")
                .append("&bizcode=").append(BIZE_CODE)
                .append("&biz_scene=").append(BIZE_SCENE)
                .append("&sync_upload=").append(syncUpload ? 1 : 0)
                .append("&sync_publish=").append(0)
                .append("&user_entry_off=1");

        if (backCamera) {
            urlBuffer.append("&back_camera=1");
        }

        // -1 is the no-limit value passed by the shorter overloads, so no max_duration parameter
        // is sent.
        if (maxDuration != -1) {
            urlBuffer.append("&max_duration=").append(maxDuration);
        }

        Uri uri = Uri.parse(urlBuffer.toString());
        intent.setData(uri);
        // The picker's result returns to activity.onActivityResult under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null models are simply left out of the intent. Type 1 marks this route, as opposed to type
     * 2, which startAutoVideoPublish sends with a template.
     */
    public static void startVideoPublish(Context context, OfferModel offerModel, VideoModel videoModel) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        if (offerModel != null)
            intent.putExtra("offer", offerModel);
        if (videoModel != null)
            intent.putExtra("video", videoModel);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Default follow-up for a passed check: opens ChooseOfferActivity by its action, limited to
     * this app's package, with its result expected under request code 200.
     */
    public static void chooseOfferWithCheck(final Activity context)
    {
        chooseOfferWithCheck(context, new Runnable() {
            @Override
            public void run() {
                Intent goIntent = new Intent();
                goIntent.setAction("com.alibaba.wireless.video.ChooseOfferActivity");
                goIntent.setPackage(context.getPackageName());
                context.startActivityForResult(goIntent, 200);
            }
        });
    }

    /**
     * Asks the server whether the user may make an auto video. When the call succeeds and
     * data.success is set, the decision is posted to Handler_. Otherwise a toast shows the
     * server's errorMsg, or a fixed failure text when there is no data. run is called only when
     * the answer says to go on to offer selection.
     */
    public static void chooseOfferWithCheck(final Activity context, final Runnable run)
    {
        VideoApi.checkAutoVideo(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.isSuccess() && netResult.isApiSuccess())
                {
                    AutoVideoCheckResponse response = (AutoVideoCheckResponse) netResult.getData();
                    if (response != null && response.getData() != null && response.getData().success)
                    {
                        // The check is asynchronous, and the activity may be closing by the time
                        // it returns. A finishing activity gets no dialog or navigation, but the
                        // posted Runnable does not check again.
                        if (context.isFinishing()) return;
                        final AutoVideoCheckData checkData = response.getData();
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // The conditions are tested in this order, so the dialog wins over
                                // the buy link and the buy link over the offer step. If none
                                // applies, nothing happens.
                                if (checkData.shouldShowDialog()) {
                                    VideoPromotionDialog videoPromotionDialog = new VideoPromotionDialog(context);
                                    videoPromotionDialog.setContent(checkData);
                                    videoPromotionDialog.show();
                                } else if (checkData.shouldGoBuy()) {
                                    Nav.from(null).to(Uri.parse(checkData.buyServiceLink));
                                } else if (checkData.shouldGoOffer()) {
                                    run.run();
                                }
                            }
                        });
                    }
                    else if (response != null && response.getData() != null)
                        ToastUtil.showToast(response.getData().errorMsg);
                    else
                        ToastUtil.showToast("使用失败");
                }
                else
                    ToastUtil.showToast("使用失败");
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * Starts the publish screen for a template-made video (type 2) and waits for its result under
     * request code 500 in activity.onActivityResult.
     */
    public static void startAutoVideoPublish(Activity activity, OfferModel offerModel, VideoTemplateModel videoTemplateModel) {
        Intent intent = new Intent(activity, PublishVideoActivity.class);
        if (offerModel != null)
            intent.putExtra("offer", offerModel);
        if (videoTemplateModel != null)
            intent.putExtra("videoAuto", videoTemplateModel);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, 500);
    }

    public static void init() {
        if (inited) {
            return;
        }
        // The flag is set before the setup calls, so they run at most once per process, even if
        // one of them throws.
        inited = true;
        Log.setLogger(new TLogLogger());
        TPAdapterInstance.mNavAdapter = new TPNavAdapter();

        // Passes the application context rather than an activity, so the uploader's reference does
        // not depend on any single screen.
        UploaderGlobal.setContext(AppUtil.getApplication());
    }

}
