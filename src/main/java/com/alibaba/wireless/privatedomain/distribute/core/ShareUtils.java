/*
 * Shares a ShareContext to social apps through Android intents or the WeChat open SDK, and saves
 * its media locally. Each public share method first looks up the target app's package and returns
 * after a toast when it is missing. It then takes a base Intent from ShareIntentUtil and branches
 * on shareContent.type. Text and link cases start the activity at once. Picture and video cases go
 * through the DistributeDownloader singleton: a LoadingDialog is shown, and the downloaded Uris
 * are attached in the asynchronous callback before the activity starts. Clipboard copies are
 * posted as runnables through Handler_.
 */
package com.alibaba.wireless.privatedomain.distribute.core;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.wireless.container.res.downloader.DistributeDownloader;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.util.AliOnLineSettings;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * User-facing message for a product that has no pictures to share.
     */
    public static final String NO_PIC_TEXT = "该商品没有转发图片，暂不支持转发，请联系商家补充";

    /**
     * Every branch puts shareContent.content under EXTRA_TEXT. The link case appends a space and
     * linkUrl, so content "Hi" with linkUrl "u" sends "Hi u". A type outside 0 to 3 builds the
     * intent but starts nothing.
     */
    public static void shareToWeibo(final Activity context, final ShareContext shareContent) {
        if (!isInstallWeBo(context)) {
            ToastUtil.showToast("您没有安装微博");
            return;
        }
        Intent intent = ShareIntentUtil.getShareIntent(shareContent, 0);
        // In the picture and video branches the activity is started later, from the download
        // callback, so every extra must be set before sharePic or shareVideo is called.
        if (shareContent.type == 1) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            sharePic(context, shareContent, intent);
        } else if (shareContent.type == 0) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            context.startActivity(intent);
        } else if (shareContent.type == 2) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            shareVideo(context, shareContent, intent);
        } else if (shareContent.type == 3) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content + " " + shareContent.linkUrl);
            context.startActivity(intent);
        }
    }

    /**
     * The content is copied to the clipboard for every type, before the branch and before the
     * activity starts. This differs from the other share methods, which copy only in some branches
     * or at the end.
     */
    public static void shareToQQ(final Activity context, final ShareContext shareContent) {
        if (!isInstallQQ(context)) {
            ToastUtil.showToast("您没有安装QQ");
            return;
        }
        Intent intent = ShareIntentUtil.getShareIntent(shareContent, 4);
        copyToClipBoard(context, shareContent.content);
        if (shareContent.type == 1) {
            // In the picture branch the text goes under the "summary" extra key rather than
            // EXTRA_TEXT. The video branch sets no text extra at all.
            intent.putExtra("summary", shareContent.content);
            sharePic(context, shareContent, intent);
        } else if (shareContent.type == 0) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            context.startActivity(intent);
        } else if (shareContent.type == 2) {
            shareVideo(context, shareContent, intent);
        } else if (shareContent.type == 3) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content + " " + shareContent.linkUrl);
            context.startActivity(intent);
        }

    }

    /**
     * Unlike shareToQQ, this method copies the content to the clipboard only in the video branch.
     */
    public static void shareToQzone(final Activity context, final ShareContext shareContent) {
        if (!isInstallQzone(context)) {
            ToastUtil.showToast("您没有安装QQ空间");
            return;
        }
        Intent intent = ShareIntentUtil.getShareIntent(shareContent, 5);
        if (shareContent.type == 1) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            sharePic(context, shareContent, intent);
        } else if (shareContent.type == 0) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            context.startActivity(intent);
        } else if (shareContent.type == 2) {
            copyToClipBoard(context, shareContent.content);
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            shareVideo(context, shareContent, intent);
        } else if (shareContent.type == 3) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content + " " + shareContent.linkUrl);
            context.startActivity(intent);
        }

    }

    public static void shareToWX(final Activity context, final ShareContext shareContent) {
        if (!isInstallWeChart(context)) {
            ToastUtil.showToast("您没有安装微信");
            return;
        }
        Intent intent = ShareIntentUtil.getShareIntent(shareContent, 1);
        if (shareContent.type == 1) {
            // A single own image (isSelf with exactly one selected URL) outside the seller app is
            // sent through the WeChat SDK to a chat session. Any other picture share goes through
            // the intent, after the nine-image limit check below.
            if (shareContent.isSelf && shareContent.selectUrls.size() == 1 && !isSellerApp()) {
                // 单张图片使用wxapi分享
                shareToWXUseSDK(context, shareContent, true);
            } else {
                // With ten or more URLs the method shows a toast and returns here. That skips both
                // the download and the clipboard copy at the end.
                if (shareContent.selectUrls != null && shareContent.selectUrls.size() > 9) {
                    ToastUtil.showToast("最多选择9张分享到微信");
                    return;
                }
                sharePic(context, shareContent, intent);
            }
        } else if (shareContent.type == 0) {
            intent.putExtra(Intent.EXTRA_TEXT, shareContent.content);
            context.startActivity(intent);
        } else if (shareContent.type == 2) {
            shareVideo(context, shareContent, intent);
        } else if (shareContent.type == 3) {
            // Links go through the SDK as a webpage message to a chat session instead of through
            // the intent.
            shareToWXUseSDK(context, shareContent, true);
        }
        // Runs after every branch except the nine-image early return. It joins content and
        // feedContent with CRLF, so "A" and "B" become "A\r\nB" on the clipboard.
        copyToClipBoard(context, shareContent.content + "\r\n" + shareContent.feedContent);
    }

    /**
     * 图片分享
     */
    private static void sharePic(final Activity context, final ShareContext shareContent, final Intent intent) {
        // The dialog stays up until the download callback dismisses it, whether the download
        // succeeded or failed.
        final LoadingDialog loadingDialog = LoadingDialog.show(context, "图片下载中，请稍后...", true);
        DistributeDownloader.getInstance().downloadResource(shareContent.selectUrls, new DistributeDownloader.DownloadListener() {
            @Override
            public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                loadingDialog.dismiss();
                // On failure, or on a null Uri list, only the dialog is dismissed. No toast is
                // shown and the intent is never started.
                if (!success || resourceUris == null) {
                    return;
                }
                ToastUtil.showToast("图片保存成功，保存在:" + DistributeDownloader.SHARE_SAVE_PATH);
                // One Uri on an ACTION_SEND intent is attached as a single stream. Any other case,
                // such as three images, attaches the whole list under EXTRA_STREAM.
                if (resourceUris.size() == 1 && intent.getAction().equals(Intent.ACTION_SEND)) {
                    intent.putExtra(Intent.EXTRA_STREAM, resourceUris.get(0));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, resourceUris);
                }
                context.startActivity(intent);
            }
        });
    }


    /**
     * Downloads only videoPath. A null path leaves an empty list, which is still handed to the
     * downloader.
     */
    private static void shareVideo(final Activity context, final ShareContext shareContent, final Intent intent) {
        final LoadingDialog loadingDialog = LoadingDialog.show(context, "短视频下载中，请稍后...", true);
        List<String> videoUrls = new ArrayList<>();
        if (shareContent.videoPath != null) {
            videoUrls.add(shareContent.videoPath);
        }

        DistributeDownloader.getInstance().downloadResource(videoUrls, new DistributeDownloader.DownloadListener() {
            @Override
            public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                loadingDialog.dismiss();
                // On success the first returned Uri becomes the stream and the activity starts. On
                // failure only the dialog is dismissed.
                if (success) {
                    ToastUtil.showToast("视频保存成功，保存在:" + DistributeDownloader.SHARE_SAVE_PATH);
                    intent.putExtra(Intent.EXTRA_STREAM, resourceUris.get(0));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 复制文案->下载视频->打开微信
     *
     * @param oActivity
     * @param shareContext
     */
    public static void downLoadVideoAndOpenWeixin(final Activity oActivity, final ShareContext shareContext) {
        // The clipboard copy is posted before the download starts. The callback does not check its
        // success flag: it dismisses the dialog, launches WeChat through the application context
        // and shows the saved-path toast in every case.
        copyToClipBoard(oActivity, shareContext.content);
        final LoadingDialog loadingDialog = LoadingDialog.show(oActivity, "视频下载中，请稍后...", true);
        List<String> videoUrls = new ArrayList<>();
        videoUrls.add(shareContext.videoPath);
        DistributeDownloader.getInstance().downloadResource(videoUrls, new DistributeDownloader.DownloadListener() {
            @Override
            public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                loadingDialog.dismiss();
                openWeixin(AppUtil.getApplication());
                ToastUtil.showToast("文案已复制，视频已保存到:" + DistributeDownloader.SHARE_SAVE_PATH);
            }
        });
    }


    /**
     * 复制文案->下载图片->打开微信
     *
     * @param oActivity
     * @param shareContext
     */
    public static void downLoadPicAndOpenWeixin(final Activity oActivity, final ShareContext shareContext) {
        // Same flow as the video variant, with shareContext.selectUrls as the download list.
        copyToClipBoard(oActivity, shareContext.content);
        final LoadingDialog loadingDialog = LoadingDialog.show(oActivity, "图片下载中，请稍后...", true);
        DistributeDownloader.getInstance().downloadResource(shareContext.selectUrls, new DistributeDownloader.DownloadListener() {
            @Override
            public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                loadingDialog.dismiss();
                openWeixin(AppUtil.getApplication());
                ToastUtil.showToast("文案已复制，图片已保存到:" + DistributeDownloader.SHARE_SAVE_PATH);
            }
        });
    }


    /**
     * 下载商品素材
     */
    public static void downLoadPicWithPermission(final Activity context, final ShareContext shareContent) {
        // The permission task is built for WRITE_EXTERNAL_STORAGE on the application context. When
        // the permission is granted it runs downLoadRes with the activity. When it is denied it
        // sends the user to the system settings screen. Nothing happens until execute() is called.
        PermissionHelper.buildPermissionTask(AppUtil.getApplication(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .setDescStr("为帮助您使用下载功能，您需要授权我们使用您的存储权限，拒绝后1688将无法为您提供该项服务。")
                .setButtonColor(Color.parseColor("#FF6000"))
                .setCancellable(true)
                .setTaskOnPermissionGranted(new Runnable() {
                    @Override
                    public void run() {
                        downLoadRes(context, shareContent);
                    }
                }).setTaskOnPermissionDenied(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.requestPermissionViaSettingScreen(context,
                        "未取得您的存储权限。请在应用权限设置中打开权限。", true);
            }
        }).execute();
    }


    public static void downLoadRes(final Activity oActivity, final ShareContext shareContext) {
        // URLs are gathered by type. Type 1 takes the selected images. Type 2 takes videoPath,
        // then videoUrls. Type 4 takes the images, then videoPath, then videoUrls. Null lists and
        // an empty videoPath are skipped.
        List<String> downLoadUrl = new ArrayList<>();
        String hintText = "";
        if (shareContext.type == 1) {
            if (shareContext.selectUrls != null) {
                downLoadUrl.addAll(shareContext.selectUrls);
            }
            hintText = "图片下载中，请稍后...";
        } else if (shareContext.type == 2) {
            if (!TextUtils.isEmpty(shareContext.videoPath)) {
                downLoadUrl.add(shareContext.videoPath);
            }
            if (shareContext.videoUrls != null) {
                downLoadUrl.addAll(shareContext.videoUrls);
            }
            hintText = DistributeDownloader.SHARE_SAVE_PATH;
            hintText = "视频下载中，请稍后...";
        } else if (shareContext.type == 4) {
            if (shareContext.selectUrls != null) {
                downLoadUrl.addAll(shareContext.selectUrls);
            }
            if (!TextUtils.isEmpty(shareContext.videoPath)) {
                downLoadUrl.add(shareContext.videoPath);
            }
            if (shareContext.videoUrls != null) {
                downLoadUrl.addAll(shareContext.videoUrls);
            }
            hintText = DistributeDownloader.SHARE_SAVE_PATH;
            hintText = "图片和视频下载中，请稍后...";
        }
        // An empty list, as with type 0 or 3 or a context without URLs, shows no dialog and starts
        // no download.
        if (downLoadUrl.size() > 0) {
            final LoadingDialog loadingDialog = LoadingDialog.show(oActivity, hintText, true);
            DistributeDownloader.getInstance().downloadResource(downLoadUrl, new DistributeDownloader.DownloadListener() {
                @Override
                public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                    loadingDialog.dismiss();
                    // The dialog is dismissed in either case, but the saved-to-album toast appears
                    // only on success.
                    if (success) {
                        ToastUtil.showToast("已保存素材至相册");
                    }
                }
            });
        }
    }

    /**
     * 将指定的内容复制到剪切板
     *
     * @param text
     */
    private static void copyToClipBoard(final Context context, String text) {
        // Null is treated as empty, and empty text returns without posting anything, so neither
        // the clipboard nor the toast is touched.
        if (text == null) {
            text = "";
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final String finalText = text;
        // The clipboard write and the toast run later, inside the runnable posted to Handler_, not
        // during this call.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a ClipboardManager the runnable ends here and no toast is shown.
                if (clipboardManager == null) {
                    return;
                }
                ClipData clip = ClipData.newPlainText(null, finalText);
                clipboardManager.setPrimaryClip(clip);
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    CharSequence sValue = clipData.getItemAt(0).getText();//获取剪切板内容
                }
                Toast.makeText(context, "转发文案已经复制到粘贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static boolean isInstallWeChart(Context context) {
        PackageInfo packageInfo = null;
        try {
            // A missing package makes getPackageInfo throw. The exception is caught and logged,
            // packageInfo stays null and the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private static final int WECHAT_667_VERSION_CODE = 1320;

    /**
     * Returns the installed WeChat versionCode, or 0 when the lookup fails. Exceptions are
     * swallowed here without logging.
     */
    private static int getWechatVersionCode(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
        }
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * Same lookup as isInstallWeChart, for the Weibo package name.
     */
    private static boolean isInstallWeBo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Same lookup, for the QQ package name.
     */
    private static boolean isInstallQQ(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Same lookup, for the Qzone package name.
     */
    private static boolean isInstallQzone(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.qzone", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Delegates to isInstallApp with the Douyin package name.
     */
    private static boolean isInstallDouyin(Context context) {
        return isInstallApp(context, "com.ss.android.ugc.aweme");
    }

    /**
     * General form of the package checks above. It is true exactly when getPackageInfo returns
     * without throwing.
     */
    public static boolean isInstallApp(Context context, String aPackageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(aPackageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    /**
     * A null context does nothing. getLaunchIntentForPackage returns null when the package is not
     * installed or has no launcher entry, and in that case a toast is shown instead of starting
     * anything.
     */
    public static void openWeixin(Context oContext) {
        if (oContext != null) {
            Intent it = oContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (it == null) {
                ToastUtil.show(oContext.getApplicationContext(), "微信未安装");
            } else {
                oContext.startActivity(it);// 启动程序
            }
        }
    }


    public static void shareToWXUseSDK(final Context oContext, final ShareContext shareContext, final boolean bScence) {
        // The app id is read from online settings under the key ShareConfig.WXSHAREAPPID. When
        // that setting is empty, the key constant itself is used as the app id.
        String onlineWXAPPID = AliOnLineSettings.instance().getOnlineEnvStr(ShareConfig.WXSHAREAPPID);
        final IWXAPI api = WXAPIFactory.createWXAPI(oContext, TextUtils.isEmpty(onlineWXAPPID) ? ShareConfig.WXSHAREAPPID : onlineWXAPPID, true);
        final WXMediaMessage msg = new WXMediaMessage();
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // True targets a chat session. False targets the timeline and also copies the content to
        // the clipboard.
        if (bScence) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            copyToClipBoard(oContext, shareContext.content);
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Text and webpage messages are sent immediately. Image and video messages are sent only
        // from a successful download callback, which fills in the msg and req captured above.
        if (shareContext.type == 0) {
            WXTextObject textObj = new WXTextObject();
            textObj.text = shareContext.content;
            msg.mediaObject = textObj;
            msg.description = shareContext.content;
            // The transaction string tags the request with its media kind ("text", "img", "video"
            // or "webpage").
            req.transaction = "text";
            req.message = msg;
            api.sendReq(req);
        } else if (shareContext.type == 1) {
            List<String> downLoadUrl = new ArrayList<>();
            // Only the first selected URL is downloaded, which matches the single-image case that
            // shareToWX routes here.
            downLoadUrl.add(shareContext.selectUrls.get(0));
            DistributeDownloader.getInstance().downloadResource(downLoadUrl, new DistributeDownloader.DownloadListener() {
                @Override
                public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                    if (success) {
                        WXImageObject imgObj = new WXImageObject();
                        // The SDK receives the Uri's string form as the image path.
                        String imgPath = resourceUris.get(0).toString();
                        imgObj.imagePath = imgPath;
                        msg.mediaObject = imgObj;
                        req.transaction = "img";
                        req.message = msg;
                        api.sendReq(req);

                    }
                }
            });
        } else if (shareContext.type == 2) {
            List<String> downLoadUrl = new ArrayList<>();
            // An empty videoPath leaves the download list empty, and a request is sent only if the
            // callback reports success.
            if (!TextUtils.isEmpty(shareContext.videoPath)) {
                downLoadUrl.add(shareContext.videoPath);
            }
            DistributeDownloader.getInstance().downloadResource(downLoadUrl, new DistributeDownloader.DownloadListener() {
                @Override
                public void onDownloadFinish(boolean success, ArrayList<Uri> resourceUris) {
                    if (success) {
                        WXVideoFileObject imgObj = new WXVideoFileObject();
                        String imgPath = resourceUris.get(0).toString();
                        imgObj.filePath = imgPath;
                        msg.mediaObject = imgObj;
                        req.transaction = "video";
                        req.message = msg;
                        api.sendReq(req);
                    }
                }
            });
        } else if (shareContext.type == 3) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The link message takes its URL, title and description from linkUrl, linkTitle and
            // linkContent. The plain content field is not used here.
            webpage.webpageUrl = shareContext.linkUrl;
            msg.mediaObject = webpage;
            msg.title = shareContext.linkTitle;
            msg.description = shareContext.linkContent;
            req.transaction = "webpage";
            req.message = msg;
            api.sendReq(req);
        }

    }


    public static boolean isSellerApp() {
        // Compares AppUtil.getAppKey() with a fixed key. Putting the literal first means a null
        // key returns false instead of throwing.
        if ("SELLER_APP_KEY_PLACEHOLDER".equals(AppUtil.getAppKey())) {
            return true;
        }
        return false;
    }

}
