/*
 * Base for share channels that send to the com.tencent.mm app; each subclass supplies the target
 * activity class and the IWXAPI scene. Card, image and text shares each go either through the
 * IWXAPI, as a SendMessageToWX.Req stamped with the current time as its transaction, or through an
 * explicit ACTION_SEND intent to that app. The seller package name always forces the intent route.
 * Image files become shareable URIs in getFileUri, through MediaStore on Android 11+ and
 * FileProvider otherwise. The flows that store a downloaded bitmap first ask for the image
 * permission through PermissionHelper, so their context must be an Activity.
 */
package com.alibaba.wireless.share.platforms;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.wireless.comp.QContentResolver;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.util.ClipboardUtil;
import com.alibaba.wireless.share.util.ImageStorageUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ImageUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * @description 微信分享抽象类
 */
public abstract class IWXShare extends IShare {
    // IWXAPI 是第三方app和微信通信的openapi接口
    protected IWXAPI api;

    /**
     * api is shared by every send path below and is read from ShareConfig once, at construction.
     */
    public IWXShare() {
        api = ShareConfig.getWXApi();
    }

    /**
     * Class name of the activity in com.tencent.mm that sysShareQRImage and sysShareText target
     * with their explicit intents.
     */
    protected abstract String getComponentClsName();

    /**
     * Scene value put into every SendMessageToWX.Req this class builds.
     */
    protected abstract int getShareScene();

    /**
     * For the seller package the card becomes a text or image share, with the card text copied to
     * the clipboard. Otherwise a webpage message is sent through api, with a thumbnail when an
     * image URL resolves. Neither path calls the super implementation.
     */
    @Override
    protected void cardShare(final Context context, ShareModel shareModel, ChannelSetting channelSetting, final ShareCallBack shareCallBack) {
        // 卖家App
        if ("com.alibaba.wireless.seller".equals(AppUtil.getPackageName())) {
            String shareContent = channelSetting.getShareContent();
            String srcShareDesc = shareModel.getShareTitle() + " " + shareModel.getShareContent();
            // The channel's own text wins. When it is empty, the text falls back to title and
            // content joined by one space, so title "Cup" and content "2 left" give "Cup 2 left".
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = srcShareDesc;
            }
            String shareImgUrl = channelSetting.getShareImageUrl(shareModel.getSharePicUrl());
            // With no image, the toast is shown and the text goes to textShare, whose argument
            // true forces the explicit intent.
            if (TextUtils.isEmpty(shareImgUrl)) {
                ToastUtil.showToast("分享文案已经复制到粘贴板");
                textShare(context, shareContent, true);
            } else {
                final String fShareContent = shareContent;
                // The bitmap is saved only after the image permission is granted. The saved path
                // then goes to imageShare with true, which puts fShareContent on the clipboard and
                // opens the intent share.
                ServiceManager.get(ImageService.class).asynDownloadImageData(shareImgUrl, new ImageDataListener() {
                    @Override
                    public void onResponse(byte[] bytes, boolean b) {
                        final Bitmap bitmap = ImageUtil.convertBytesToBitmap(bytes);
                        //存储权限
                        PermissionHelper.PermissionRequestTask permissionHelper = PermissionHelper.buildPermissionTask(AppUtil.getApplication(), new String[]{getImagePermission()})
                                .setDescStr("为帮助您使用图片分享功能，您需要授权我们使用您的存储权限，拒绝后阿里巴巴将无法为您提供该项服务。")
                                .setDescStr2("请点击允许。")
                                .setButtonColor(Color.parseColor("#FF6000"))
                                .setCancellable(true)
                                .setTaskOnPermissionGranted(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageStorageUtil.saveBitmap(context, bitmap, new ImageStorageUtil.OnFileSavePathListener() {
                                            @Override
                                            public void onFileSave(String s) {
                                                ToastUtil.showToast("分享文案已经复制到粘贴板");
                                                imageShare(context, s, fShareContent, true);
                                            }
                                        });

                                    }
                                })
                                .setTaskOnPermissionDenied(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On denial the user is pointed to the settings screen and
                                        // no share is made.
                                        PermissionHelper.requestPermissionViaSettingScreen((Activity) context, "未取得您的存储权限。请在应用权限设置中打开权限。", true);
                                    }
                                });
                        //添加对话框
                        permissionHelper.setDialogMode((Activity) context);
                        // setDialogMode casts context to Activity, so this path needs an Activity
                        // context.
                        permissionHelper.execute();
                    }
                });
            }
            // This return keeps the seller path from also sending the webpage card below.
            return;
        }

        // The card opens webpageUrl when tapped; title and description come straight from the
        // model.
        WXWebpageObject webpage = new WXWebpageObject();
        //点击之后跳转的链接
        webpage.webpageUrl = shareModel.getShareUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareModel.getShareTitle();
        msg.description = shareModel.getShareContent();
        // The scene is read once into a final local so the download callback can use it.
        final int shareScene = getShareScene();

        String shareImgUrl = channelSetting.getShareImageUrl(shareModel.getSharePicUrl());
        // With no image URL the request is sent at once, without a thumbnail.
        if (TextUtils.isEmpty(shareImgUrl)) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = shareScene;
            api.sendReq(req);
        } else {
            ServiceManager.get(ImageService.class).asynDownloadImageData(shareImgUrl, new ImageDataListener() {
                @Override
                public void onResponse(byte[] bytes, boolean b) {
                    Bitmap bitmap = ImageUtil.convertBytesToBitmap(bytes);
                    // The downloaded bitmap goes through DisplayUtil.compressImage with 32 before
                    // it becomes the thumbnail. msg was built before the download, so only its
                    // thumb is set here.
                    bitmap = DisplayUtil.compressImage(bitmap, 32);
                    msg.setThumbImage(bitmap);
                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = shareScene;
                    // sendReq is posted through Handler_.getInstance() rather than called directly
                    // inside the download callback.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            api.sendReq(req);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected boolean supportCardShare() {
        return true;
    }

    /**
     * Returns right after super when imgPath is empty. Otherwise the content goes to the clipboard
     * first. Then android_copy_enable, or the seller package, picks the explicit intent, and false
     * picks the IWXAPI image message.
     */
    @Override
    protected void imageShare(Context context, String imgPath, String content, boolean android_copy_enable) {
        super.imageShare(context, imgPath, content, android_copy_enable);
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        boolean navigateToTargetChannel = android_copy_enable;
        // 卖家App走系统分享
        if ("com.alibaba.wireless.seller".equals(AppUtil.getPackageName())) {
            navigateToTargetChannel = true;
        }
        // 将文案修改为剪切板数据
        ClipboardUtil.setClipboardText(context, content);
        if (navigateToTargetChannel) {
            sysShareQRImage(context, imgPath);
        } else {
            apiShareQRImage(context, imgPath);
        }
    }

    @Override
    protected boolean supportImageShare() {
        return true;
    }

    /**
     * Routes like imageShare but without the clipboard step. True, or the seller package, opens
     * the intent; false sends a WXTextObject through api.
     */
    @Override
    protected void textShare(Context context, String content, boolean android_copy_enable) {
        super.textShare(context, content, android_copy_enable);
        boolean navigateToTargetChannel = android_copy_enable;
        // 卖家App走系统分享
        if ("com.alibaba.wireless.seller".equals(AppUtil.getPackageName())) {
            navigateToTargetChannel = true;
        }
        if (navigateToTargetChannel) {
            sysShareText(context, content);
        } else {
            apiShareText(context, content);
        }
    }

    /**
     * API分享二维码
     */
    private void apiShareQRImage(Context context, String qrImage) {
        WXImageObject image = new WXImageObject();
        // When the app's reported API level passes checkVersionValid and Android is N or newer,
        // imagePath carries the URI string from getFileUri. Otherwise it carries the raw file
        // path.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            image.imagePath = getFileUri(context, qrImage).toString();
        } else {
            image.imagePath = qrImage;
        }

        WXMediaMessage wxMediaMessage = new WXMediaMessage(image);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = getShareScene();
        api.sendReq(req);
    }

    /**
     * 系统分享二维码
     */
    private void sysShareQRImage(Context context, String qrImage) {
        // getFileUri returns null only for an empty path, and in that case nothing is launched.
        Uri uri = getFileUri(context, qrImage);
        if (uri != null) {
            Intent intent = new Intent();
            // The intent is bound to the activity named by getComponentClsName in com.tencent.mm,
            // so no chooser is shown.
            ComponentName componentName = new ComponentName("com.tencent.mm", getComponentClsName());
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On the FileProvider route, getFileUri has already granted com.tencent.mm read access
            // to this uri.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(intent);
        }
    }

    /**
     * The same text fills both the text object and the message description.
     */
    private void apiShareText(Context context, String shareContent) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareContent;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareContent;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = getShareScene();
        api.sendReq(req);
    }

    private void sysShareText(Context context, String shareContent) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.tencent.mm", getComponentClsName());
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        context.startActivity(intent);
    }

    /**
     * Returns null for an empty path. On Android 11+ with an existing file it looks up the file's
     * MediaStore row. On older versions, or when the file is missing, it builds a FileProvider URI
     * and grants com.tencent.mm read access.
     */
    public static Uri getFileUri(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // This parsed path is the fallback kept when the MediaStore lookup finds no row.
        Uri imageUri = Uri.parse(filePath);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && file.exists()) {
            //适配Android 11及以上
            ContentResolver resolver = context.getContentResolver();
            Uri urlImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Matches on file name and relative path DCIM/1688/, so only files saved in that
            // folder are found. For example, .../DCIM/1688/a.jpg with _ID 42 becomes
            // EXTERNAL_CONTENT_URI/42.
            Cursor cursor = QContentResolver.query(resolver, urlImage, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DISPLAY_NAME + " = ? AND " + MediaStore.MediaColumns.RELATIVE_PATH + " = ?",
                    new String[]{file.getName(), Environment.DIRECTORY_DCIM + "/1688/"}, null);
            // Only the first matching row is used, and the cursor is closed whether or not a row
            // was found.
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            boolean isHideVersion = "com.alibaba.wireless.seller".equals(AppUtil.getPackageName());
            // The authority is chosen by package name and must match a provider declared by the
            // app. FileProvider.getUriForFile throws when the file lies outside that provider's
            // configured paths.
            imageUri = FileProvider.getUriForFile(context, isHideVersion ? "com.alibaba.wireless.seller.fileProvider" : "com.alibaba.wireless.fileProvider", new File(filePath));
            // Read permission is granted to com.tencent.mm before the URI is handed to it.
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        return imageUri;
    }

    /**
     * 判断微信支持的API版本是否满足要求
     */
    public boolean checkVersionValid() {
        // Compares the installed app's reported API level against a fixed minimum. In this class,
        // apiShareQRImage uses it to choose between a URI and a raw path.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 系统版本不低于Android N
     */
    public boolean checkAndroidNotBelowN() {
        // Paired with checkVersionValid in apiShareQRImage.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 微信
     * 分享文本链接
     * 发送纯文本消息
     */
    public void sysShareTextWeChat(final Context context, final String shareContent) {
        // Goes straight to sysShareText and skips the routing in textShare, so it always uses the
        // explicit intent.
        sysShareText(context, shareContent);
    }

    /**
     * 微信
     * 分享图片
     * 保存到本地
     */
    public void sysShareImageWeChat(final Context context, final String imgUrl, final ShareCallBack callBack) {
        // Downloads imgUrl, asks for the image permission, saves the bitmap and then shares the
        // saved file through the explicit intent. callBack.onSuccess follows the launch. On denial
        // only the settings prompt is shown and callBack gets no call. context must be an
        // Activity.
        ImageService imageService = ServiceManager.get(ImageService.class);
        imageService.asynDownloadImageData(imgUrl, (b, ok) -> {
            final Bitmap bitmap = ImageUtil.convertBytesToBitmap(b);
            // 存储权限

            PermissionHelper.PermissionRequestTask permissionHelper = PermissionHelper
                    .buildPermissionTask(AppUtil.getApplication(), new String[]{getImagePermission()})
                    .setDescStr("为帮助您使用图片分享功能，您需要授权我们使用您的存储权限，拒绝后阿里巴巴将无法为您提供该项服务。")
                    .setDescStr2("请点击允许。")
                    .setButtonColor(Color.parseColor("#FF6000"))
                    .setCancellable(true)
                    .setTaskOnPermissionGranted(() -> {
                        ImageStorageUtil.saveBitmap(context, bitmap,
                                s -> {
                                    sysShareQRImage(context, s);
                                    callBack.onSuccess();
                                });

                    })
                    .setTaskOnPermissionDenied(() -> PermissionHelper.requestPermissionViaSettingScreen((Activity) context,
                            "未取得您的存储权限。请在应用权限设置中打开权限。", true));
            // 添加对话框
            permissionHelper.setDialogMode((Activity) context);
            permissionHelper.execute();

        });
    }

    /**
     * 保存图片到本地
     */
    public void savaPhotos(final Context context, final String imgUrl, final ShareCallBack callBack) {
        // Same download, permission and save chain as sysShareImageWeChat, but with no share.
        // callBack.onSuccess fires once the file is saved; on denial the settings prompt opens and
        // callBack.onFail is called.
        ImageService imageService = ServiceManager.get(ImageService.class);
        imageService.asynDownloadImageData(imgUrl, (b, ok) -> {
            final Bitmap bitmap = ImageUtil.convertBytesToBitmap(b);
            // 存储权限
            PermissionHelper.PermissionRequestTask permissionHelper = PermissionHelper
                    .buildPermissionTask(AppUtil.getApplication(), new String[]{getImagePermission()})
                    .setDescStr("为帮助您使用图片保存功能，您需要授权我们使用您的存储权限，拒绝后阿里巴巴将无法为您提供该项服务。")
                    .setDescStr2("请点击允许。")
                    .setButtonColor(Color.parseColor("#FF6000"))
                    .setCancellable(true)
                    .setTaskOnPermissionGranted(() -> {
                        // 保存图片
                        ImageStorageUtil.saveBitmap(context, bitmap,
                                s -> {
                                    callBack.onSuccess();
                                });

                    })
                    .setTaskOnPermissionDenied(() -> {
                        PermissionHelper.requestPermissionViaSettingScreen((Activity) context,
                                "未取得您的存储权限。请在应用权限设置中打开权限。", true);
                        callBack.onFail();
                    });
            // 添加对话框
            permissionHelper.setDialogMode((Activity) context);
            permissionHelper.execute();
        });
    }

    /**
     * Used by all three download-and-save flows, so on a given Android version each of them asks
     * for the same permission.
     */
    private String getImagePermission() {
        // Android 13+ asks for READ_MEDIA_IMAGES and older versions ask for
        // WRITE_EXTERNAL_STORAGE. The seller path of cardShare uses the same rule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
    }
}
