/*
 * At process start, when the component is enabled, the provider initialises CigsawInstaller. It
 * then optionally rewrites the download URL of the "sdk_dynamic_debug" split using a prefix read
 * from a local file, and requests that split's install. The data methods are stubs, so the
 * provider's enabled state, switched by ATSEnableManager, only decides whether this startup work
 * runs.
 */
package com.alibaba.wireless.seller.developer.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfo;
import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfoManagerService;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

public class ATSEnableProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        CigsawInstaller.INSTANCE.init(AppUtil.getApplication());
        // The rewrite runs after init and before startInstall, so the changed URL is already set
        // when the install is requested.
        reqDebugModelEnv("sdk_dynamic_debug");
        CigsawInstaller.INSTANCE.startInstall(Collections.singletonList("sdk_dynamic_debug"));
        return false;
    }

    /**
     * 若存在本地 key 文件，则用其中 Base64 解码出的前缀改写非内置 split 的下载地址
     *
     * @param dynamicSplitInfoName split 名称
     */
    private void reqDebugModelEnv(String dynamicSplitInfoName) {
        SplitInfoManagerService splitInfoManagerService = SplitInfoManagerService.getInstance();
        SplitInfo splitInfo = splitInfoManagerService.getSplitInfo(AppUtil.getApplication(), dynamicSplitInfoName);
        // Built-in splits and unknown names are left alone, and a missing key file also ends the
        // method with no change.
        if (splitInfo != null && !splitInfo.isBuiltIn()) {
            File accFile = new File("/data/local/tmp/.inner_key");
            if (!accFile.exists()) {
                return;
            }
            SplitInfo.ApkData apkData = splitInfo.getApkDataForMaster();
            try {
                Field field = SplitInfo.ApkData.class.getDeclaredField("url");
                field.setAccessible(true);
                String result = FileUtil.readFromFile(accFile);
                // The text is trimmed so a trailing newline does not break Base64 decoding, and
                // the decoded bytes are read as UTF-8.
                String decode = new String(Base64.decode(result.trim(), Base64.DEFAULT), "utf-8");
                // The decoded text is prepended by writing the declared url field reflectively;
                // for example prefix "p/" and url "a.apk" give "p/a.apk".
                field.set(apkData, decode + apkData.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Logged in finally, so the URL is printed whether the rewrite succeeded or threw.
                Log.e("reqDebugModelEnv", apkData.getUrl());
            }

        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
