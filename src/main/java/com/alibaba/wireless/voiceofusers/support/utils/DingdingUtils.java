/*
 * Sends text or an image file through the platform share intent, but only to activities of one
 * fixed package. Each method lists the activities that accept a text/plain ACTION_SEND intent. It
 * picks the first one whose package name matches and starts an explicit intent aimed at that
 * activity's component. If none matches, nothing happens. Every Throwable, including one from
 * startActivity, is caught and printed. The callers get no result, so they cannot tell whether
 * anything was shared.
 */
package com.alibaba.wireless.voiceofusers.support.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.util.List;

public class DingdingUtils {
    public static void shareText(Context context, final String text) {
        try {
            // This intent is used only to find candidate activities; the intent that is launched
            // is built separately below.
            Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            shareIntent.setType("text/plain");
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
            if (null == resInfos) {
                return;
            }
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                // Only the first matching activity is used; the break ends the scan after it is
                // started.
                if ("com.alibaba.android.rimet".equals(resInfo.activityInfo.packageName)) {
                    Intent intent = new Intent();
                    String packageName = resInfo.activityInfo.packageName;
                    String className = resInfo.activityInfo.name;
                    intent.setAction(Intent.ACTION_SEND);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void sharePic(Activity context, final File bitmap) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            shareIntent.setType("text/plain");
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
            if (null == resInfos) {
                return;
            }
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                if ("com.alibaba.android.rimet".equals(resInfo.activityInfo.packageName)) {
                    Intent intent = new Intent();
                    String packageName = resInfo.activityInfo.packageName;
                    String className = resInfo.activityInfo.name;
                    intent.setAction(Intent.ACTION_SEND);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);

                    // A fixed caption goes along with the image as EXTRA_TEXT.
                    intent.putExtra(Intent.EXTRA_TEXT, "这是一段分享的文字");
                    // 分享单张图
                    intent.setType("image/*");

                    // The file is first copied into the shared image store through the
                    // application's content resolver. The content URI text it returns is used when
                    // it is not empty.
                    String storeUrl = MediaStore.Images.Media.insertImage(
                            AppUtil.getApplication().getContentResolver(),
                            bitmap.getAbsolutePath(),
                            bitmap.getName(),
                            null
                    );
                    if (!TextUtils.isEmpty(storeUrl)) {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(storeUrl));
                    } else {
                        // Otherwise a FileProvider URI is built under this authority. This works
                        // only if the file lies in a path that the provider serves; if not, the
                        // exception is caught above and nothing is shared.
                        intent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                        AppUtil.getApplication(),
                                        "com.alibaba.wireless.fileProvider",
                                        bitmap
                                )
                        );
                    }

                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
