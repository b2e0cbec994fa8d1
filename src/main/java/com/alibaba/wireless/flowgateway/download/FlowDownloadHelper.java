/*
 * Fetches download information for the package named by CYB_PKG and uses it to download,
 * pre-download, detect or install that APK. downloadApk, prefetchApk and hasFileDownloaded each
 * request the gateway info asynchronously, convert the response into the shared updateModel field,
 * and use checkFile to see whether a complete APK already sits in the download directory. When no
 * complete APK exists, beginDownload stops any running task. It then either starts an
 * AppDownloadTask, whose callbacks drive the progress and completion notifications, or opens the
 * app market when the response has no download URL. tryInstallApk depends on updateModel having
 * been set by one of those requests.
 */
package com.alibaba.wireless.flowgateway.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.adapter.PendingIntentAdapter;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.outflow.OutFlowManager;
import com.alibaba.wireless.flowgateway.req.RequestService;
import com.alibaba.wireless.flowgateway.util.AppInfoUtil;
import com.alibaba.wireless.flowgateway.util.AppMarketUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.update.UICallbackInterface;
import com.alibaba.wireless.update.UpdateUtil;
import com.alibaba.wireless.update.model.UpdateModel;
import com.alibaba.wireless.update.util.AppDownloadTask;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 下载采源宝工具类
 * app_a 下载 app_b
 * 提供下载
 * 提供预下载
 */
public class FlowDownloadHelper {

    private static final String TAG = "OutFlowManager";

    /**
     * Created lazily by getInstance without locking; the public constructor can also create
     * separate helpers, each with its own updateModel and task.
     */
    private static FlowDownloadHelper instance;

    /**
     * Application context from AppUtil, used for FileProvider, starting the installer and building
     * notifications.
     */
    private Context context;

    //app下载任务
    private AppDownloadTask mDownloadFileTask;
    /**
     * 是否立即安装
     */
    private boolean isInstallImmediately = false;

    /**
     * Extra on the progress notification's tap intent, carrying NOTIFY_PROGRESS_ID.
     */
    public static final String KEY_NOTIFYID = "fromNotification";
    /**
     * Progress notifications always reuse this id, so each update replaces the last. Progress
     * ticks cancel NOTIFY_ERROR_ID and NOTIFY_COMPELET_ID, and posting the completion notice
     * cancels this one.
     */
    public static final int NOTIFY_PROGRESS_ID = 1000;
    public static final int NOTIFY_ERROR_ID = 1001;
    public static final int NOTIFY_COMPELET_ID = 1002;
    public static final String CYB_PKG = "com.alibaba.wireless.microsupply";

    /**
     * Result of the latest gateway request, overwritten by every request; tryInstallApk and the
     * completion callback read this field rather than any parameter.
     */
    private UpdateModel updateModel;

    /**
     * Assigned in downloadPackage, so it stays null until the first download starts.
     */
    private NotificationManager notificationManager;
    /**
     * 下载通知
     */
    private Notification updateNotification;

    public static final FlowDownloadHelper getInstance() {
        if (instance == null) {
            instance = new FlowDownloadHelper();
        }
        return instance;
    }

    public FlowDownloadHelper() {
        context = AppUtil.getApplication();
    }

    /**
     * 下载採源宝，如果已下载完成，按需直接安装
     */
    public void downloadApk(String packageName, final OutFlowManager.DownloadCallback callback, final boolean isInstallImmediately) {

        //获取数据
        RequestService.getFlowGateInfo(new NetDataListener() {
            // Nothing happens when the response or its data is null, so callback is not invoked in
            // that case.
            @Override
            public void onDataArrive(NetResult netResult) {
                FlowGateInfoResponse downloadModelResponse = (FlowGateInfoResponse) netResult.getData();
                if (downloadModelResponse != null && downloadModelResponse.getData() != null && downloadModelResponse.getData() != null) {

                    FlowGateInfoReponseData downloadModel = downloadModelResponse.getData();
                    updateModel = convertToUpdateModel(downloadModel);
                    // A complete APK already on disk skips the download: callback gets true at
                    // once, and the installer opens only if isInstallImmediately is set.
                    if (checkFile(updateModel) != null) {
                        MainThreadToast("采源宝已提前下载完成，正在安装");
                        if (callback != null) {
                            callback.onDownLoad(true);
                        }
                        if (isInstallImmediately) {
                            tryInstallApk();
                        }
                    } else {
                        // true here turns on the progress and completion notifications.
                        beginDownload(updateModel, callback, true, isInstallImmediately);
                    }
                }
            }

            @Override
            public void onProgress(String str, int i, int i1) {

            }
        });
    }

    /**
     * 预下载採源宝
     */
    public void prefetchApk() {
        // Shows only in debug builds.
        MainThreadToast("采源宝预下载检查开始");
        Log.d(TAG, "采源宝预下载检查开始");
        String cybPkg = CYB_PKG;
        // An installed package needs no pre-download, so no network request is made.
        if (OutFlowManager.getInstance().isAppInstall(cybPkg)) {
            Log.d(TAG, "用户已安装采源宝，不用预下载");
            return;
        }

        //获取数据
        RequestService.getFlowGateInfo(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                FlowGateInfoResponse downloadModelResponse = (FlowGateInfoResponse) netResult.getData();
                if (downloadModelResponse != null && downloadModelResponse.getData() != null && downloadModelResponse.getData() != null) {

                    FlowGateInfoReponseData downloadModel = downloadModelResponse.getData();
                    updateModel = convertToUpdateModel(downloadModel);

                    if (checkFile(updateModel) != null) {
                        //已下载完成
                        Log.d(TAG, "采源宝已下载完毕，不用预下载");
                    } else {
                        //后台下载
                        FlowGateWay.logger.onCybPrefetch();
                        // A background download with notifications off and install off; this
                        // callback only logs the result and reports success.
                        beginDownload(updateModel, new OutFlowManager.DownloadCallback() {
                            @Override
                            public void onDownLoad(boolean success) {
                                if (!success) {
                                    Log.d(TAG, "采源宝预下载失败");
                                    return;
                                }
                                MainThreadToast("采源宝预下载完成");
                                Log.d(TAG, "采源宝预下载完成");
                                FlowGateWay.logger.onCybPreDownloadSuccess();
                            }
                        }, false, false);
                    }
                }
            }

            @Override
            public void onProgress(String str, int i, int i1) {

            }
        });
    }

    /**
     * Also refreshes updateModel, so a following tryInstallApk targets the same file. callback is
     * used without a null check, so callers must pass one, and it is not called when the response
     * lacks data.
     */
    public void hasFileDownloaded(OutFlowManager.CheckDownloadCallback callback) {
        RequestService.getFlowGateInfo(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                FlowGateInfoResponse downloadModelResponse = (FlowGateInfoResponse) netResult.getData();
                if (downloadModelResponse != null && downloadModelResponse.getData() != null && downloadModelResponse.getData() != null) {
                    FlowGateInfoReponseData downloadModel = downloadModelResponse.getData();

                    updateModel = convertToUpdateModel(downloadModel);
                    File file = checkFile(updateModel);
                    callback.hasDownload(file != null);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });

    }

    /**
     * Returns true only when updateModel is set, checkFile finds a complete file and the installer
     * activity was started. An Exception shows a debug toast and returns false; any other
     * Throwable is swallowed and also gives false.
     */
    public boolean tryInstallApk() {
        try {
            try {
                if (updateModel != null) {
                    File file = checkFile(updateModel);
                    if (file != null) {
                        Log.d(TAG, "采源宝apkFile完整，准备安装");
                        Intent localIntent = new Intent();
                        localIntent.setAction(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= 24) {
                            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                            // NEW_TASK is required because context is the application context, not
                            // an Activity.
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            localIntent.setDataAndType(fileUri, "application/vnd.android.package-archive"); // 对应apk类型
                        } else {
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            localIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        context.startActivity(localIntent);
                        Log.d(TAG, "唤起安装");
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainThreadToast("安装失败，请手动安装");
                return false;
            }
        } catch (Throwable ignored) {
            // 其他异常一律视为安装未唤起
        }

        return false;
    }

    /**
     * 下载app
     */
    private void downloadPackage(final String type, final UpdateModel updateModel, final OutFlowManager.DownloadCallback callback, final boolean showDownBar, final boolean isInstallImmediately) {
        // Both appUpdate cache directories are deleted before every download, along with whatever
        // they hold.
        UpdateUtil.deleteDirOrFile(new File(AppUtil.getApplication().getExternalCacheDir(), "Alibaba" + File.separator + "appUpdate"));
        UpdateUtil.deleteDirOrFile(AppUtil.getApplication().getDir("appUpdate", 0));
        notificationManager = (NotificationManager) AppUtil.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        mDownloadFileTask = new AppDownloadTask(UpdateUtil.getUpdateOrSdcardCatch(updateModel), false, new UICallbackInterface() {

            @Override
            public void percentDownLoad(long currSize, long totalSize) {
                // A size above the total is reported to AppMonitor as a failure, and the UI is not
                // updated for that tick.
                if (currSize > totalSize) {
                    //下载出现异常
                    AppMonitor.Alarm.commitFail("UpdateApp", "DownloadProgress", "70000",
                            "currSize > totalSize is error");
                } else {
                    if (notificationManager != null) {
                        // Any error or completion notice from an earlier attempt is removed once
                        // progress arrives.
                        notificationManager.cancel(NOTIFY_ERROR_ID);
                        notificationManager.cancel(NOTIFY_COMPELET_ID);
                    }
                    showDownPersentDialog(currSize, totalSize, showDownBar);

                }
            }

            @Override
            public void completedDownLoad(File file) {
                // tryInstallApk checks the shared updateModel field, not this call's parameter, so
                // a request that replaced the field in the meantime changes which file is
                // installed.
                showDownFinishDialog(type, file, showDownBar);
                if (callback != null) {
                    callback.onDownLoad(true);
                }
                MainThreadToast("采源宝下载完成");
                if (isInstallImmediately) {
                    tryInstallApk();
                }
            }

            @Override
            public void downloadError(int errorCode, File file) {
                // Only the callback is told; the progress notification is left as it is.
                if (callback != null) {
                    callback.onDownLoad(false);
                }
            }
        });
        mDownloadFileTask.startDownload(updateModel);
    }

    /***
     * @param showDownBar 是否使用notification通知
     */
    private void showDownPersentDialog(long currSize, long totalSize, boolean showDownBar) {
        // Each tick rebuilds the notification through showNotifyStart, which posts it under
        // NOTIFY_PROGRESS_ID, and then posts it again with the progress filled in.
        if (showDownBar) {
            updateNotification = showNotifyStart(context, totalSize);
            showNotifyProgress(notificationManager, updateNotification, currSize, totalSize);
        }
    }

    private void showDownFinishDialog(String type, File file, boolean showDownBar) {
        if (showDownBar) {
            updateNotification = showNotifyCompelet(context, file);
        }
    }

    /**
     * The expected file is <download dir>/<version>.apk, and it counts as complete only when its
     * byte length equals getDownloadSize exactly. Example: with a size of 52428800 a 52428800-byte
     * file is returned, while a 52000000-byte partial file gives null.
     */
    private File checkFile(UpdateModel updateModel) {
        if (updateModel == null) {
            return null;
        }
        File downloadDir = UpdateUtil.getUpdateOrSdcardCatch(updateModel);
        File file = new File(downloadDir, updateModel.getVersion() + ".apk");
        if (file.exists() && file.length() == updateModel.getDownloadSize()) {
            return file;
        }
        return null;
    }

    private void beginDownload(UpdateModel updateModel, OutFlowManager.DownloadCallback callback, boolean isShowDialog, boolean isInstallImmediately) {
        // A running task is stopped before downloadPackage replaces mDownloadFileTask with a new
        // one.
        if (mDownloadFileTask != null && mDownloadFileTask.getTaskState() == AsyncTask.Status.RUNNING) {
            mDownloadFileTask.stopDownload();
        }
        MainThreadToast("正在下载采源宝，请等待....");
        // A null URL opens the market page for CYB_PKG instead, and callback is not invoked on
        // that path; an empty non-null URL still takes the download path.
        if (updateModel.getDownloadUrl() != null) {
            downloadPackage("1", updateModel, callback, isShowDialog, isInstallImmediately);
        } else {
            //打开市场
            AppMarketUtil.toMarket(context, CYB_PKG);
        }
    }

    /**
     * The version becomes the file name stem used by checkFile, and the download size must equal
     * the finished file's byte length for checkFile to accept it.
     */
    private UpdateModel convertToUpdateModel(FlowGateInfoReponseData downloadModel) {
        UpdateModel updateModel = new UpdateModel();
        updateModel.setDownloadUrl(downloadModel.getAppDownloadUrl());
        updateModel.setDownloadSize(downloadModel.getDownloadSize());
        updateModel.setDigest(downloadModel.getDigest());
        updateModel.setVersion(downloadModel.getAppversion());
        return updateModel;
    }

    /**
     * Toasts appear only when AppInfoUtil.isApkInDebug is true, and they are posted through
     * Handler_ rather than shown inline.
     */
    private void MainThreadToast(final String text) {
        if (AppInfoUtil.isApkInDebug(context)) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Returns null without posting when AppUtil.getApplication() is null. On API 26 and above the
     * constructor-built notification is replaced by one built on the default notification channel
     * id, because notifications without a channel are not shown there; icon, ticker and time are
     * then set again.
     */
    private static Notification showNotifyStart(Context context, long downLoadSize) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Context mContext = AppUtil.getApplication();
        if (mContext == null) {
            return null;
        }

        int icon = R.drawable.update_notify_ingicon; //通知图标
        int id = NOTIFY_PROGRESS_ID;
        Intent localIntent = new Intent("android.alibaba.action.home");
        localIntent.putExtra(KEY_NOTIFYID, id);
        // Tapping opens the home action with CLEAR_TOP and the id extra.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntentAdapter.getActivity(mContext, id, localIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification updateTaskNotify = new Notification(icon, "正在下载采源宝....", System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder notificationBuilder = new Notification.Builder(context, "alibaba_def_notification");
            updateTaskNotify = notificationBuilder.build();
            updateTaskNotify.icon = icon;

            updateTaskNotify.tickerText = "正在下载采源宝....";
            updateTaskNotify.when = System.currentTimeMillis();
        }
        updateTaskNotify.flags |= Notification.FLAG_AUTO_CANCEL;
        RemoteViews updateNotifyView = new RemoteViews(mContext.getPackageName(), R.layout.flow_download_layout);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        updateNotifyView.setImageViewBitmap((R.id.update_notify_progress_icon), bm);
        // Shows megabytes with at most two decimals. Example: 3670016 bytes / 1048576 = 3.5, which
        // displays as "3.5M".
        updateNotifyView.setTextViewText(R.id.update_notify_totalSize, new DecimalFormat("#.##").format(downLoadSize / (1024.0 * 1024.0)) + "M");
        updateTaskNotify.contentView = updateNotifyView;
        updateTaskNotify.contentIntent = pendingIntent;

        notificationManager.notify(id, updateTaskNotify);
        return updateTaskNotify;
    }

    private static void showNotifyProgress(NotificationManager notificationManager, Notification updateNotification, long finishSize, long totalSize) {
        final RemoteViews updateNotifyView = updateNotification.contentView;
        // finishSize is multiplied by 100 before dividing, in long arithmetic, so the percentage
        // is not truncated to zero. Example: 3145728 of 4194304 bytes gives 314572800 / 4194304 =
        // 75, shown as "75%".
        updateNotifyView.setProgressBar(R.id.update_notify_progressbar, 100, (int) (finishSize * 100 / totalSize), false);
        updateNotifyView.setTextViewText(R.id.update_notify_percent, ((int)(finishSize * 100 / totalSize)) + "%");
        if (notificationManager != null) {
            notificationManager.notify(NOTIFY_PROGRESS_ID, updateNotification);
        }
    }

    private static Notification showNotifyCompelet(Context context, File file) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The progress notice is removed before the completion notice is posted.
        notificationManager.cancel(NOTIFY_PROGRESS_ID);

        // Builds the same installer intent as tryInstallApk, so tapping the notice opens the
        // installer for the finished file.
        Intent localIntent = new Intent();
        localIntent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileProvider",
                    file);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            localIntent.setDataAndType(fileUri, "application/vnd.android.package-archive"); // 对应apk类型
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        int id = NOTIFY_COMPELET_ID;
        PendingIntent pendingIntent = PendingIntentAdapter.getActivity(AppUtil.getApplication(), id, localIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification updateTaskNotify = null;
        // Both branches set identical content; API 26 and above needs Notification.Builder with a
        // channel id, while older versions use NotificationCompat.Builder without one.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder notificationBuilder = new Notification.Builder(context, "alibaba_def_notification");
            notificationBuilder.setTicker(AppUtil.getPackageName() + "下载完成")
                    .setContentTitle("点击安装")
                    .setContentText(AppUtil.getPackageName() + "下载完成")
                    .setSmallIcon(R.drawable.v5_update_notify_sucessicon)
                    .setColor(Color.parseColor("#FF7300"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            updateTaskNotify = notificationBuilder.build();
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setTicker(AppUtil.getPackageName() + "下载完成")
                    .setContentTitle("点击安装")
                    .setContentText(AppUtil.getPackageName() + "下载完成")
                    .setSmallIcon(R.drawable.v5_update_notify_sucessicon)
                    .setColor(Color.parseColor("#FF7300"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            updateTaskNotify = notificationBuilder.build();
        }

        notificationManager.notify(id, updateTaskNotify);
        return updateTaskNotify;
    }
}
