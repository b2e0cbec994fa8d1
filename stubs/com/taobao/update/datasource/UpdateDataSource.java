// Replacement for the update SDK's check: asks the backend (through the app's UpdateAdapter) whether a
// newer version exists and, when one does, has the app's UIConfirm ask the user; a confirmed update
// downloads the package (remote URLs fail as without network) and then asks to install it.
package com.taobao.update.datasource;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alibaba.android.common.ILogger;
import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.Config;
import com.taobao.update.adapter.UIConfirm;
import com.taobao.update.adapter.UpdateAdapter;
import com.taobao.update.adapter.UserAction;
import com.taobao.update.datasource.mtop.UpdateRequest;
import com.taobao.update.framework.UpdateRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UpdateDataSource {

    private static final String TAG = "UpdateDataSource";
    private static final UpdateDataSource INSTANCE = new UpdateDataSource();

    public static boolean inited;

    private Application mApplication;
    private String mTtid;
    private UpdateAdapter mAdapter = new UpdateAdapter();
    private Config mConfig;

    public static UpdateDataSource getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String group, String ttid, boolean isOutApk, UpdateAdapter adapter) {
        mApplication = application;
        mTtid = ttid;
        if (adapter != null) {
            mAdapter = adapter;
        }
        inited = true;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public UpdateAdapter getAdapter() {
        return mAdapter;
    }

    /** Asks the backend for the update answer's data; null when the call failed. */
    public JSONObject requestUpdate() {
        Application app = mApplication != null ? mApplication : UpdateRuntime.getContext();
        return mAdapter.invokePullApi(new UpdateRequest(true), app, "update", true);
    }

    /** background: a check the user did not ask for. */
    public void startUpdate(final boolean background, boolean foreground) {
        UpdateRuntime.execute(() -> check(background));
    }

    private void check(boolean background) {
        JSONObject data = requestUpdate();
        if (data == null) {
            log(false, "update check failed");
            return;
        }
        if (!data.getBooleanValue("hasUpdate")) {
            log(true, "no update, background=" + background);
            return;
        }
        final String url = data.getString("url");
        final String version = data.getString("version");
        confirm(data.getString("info"), new Action("UPDATE_CONFIRM", "立即更新", () -> download(url, version)));
    }

    private void confirm(final String notes, final UserAction action) {
        if (mConfig == null || mConfig.uiConfirmClass == null) {
            log(false, "no UIConfirm to ask the user");
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                UIConfirm uiConfirm = mConfig.uiConfirmClass.newInstance();
                uiConfirm.alertForConfirm(notes, action);
            } catch (Exception e) {
                log(false, "UIConfirm failed: " + e);
            }
        });
    }

    private void download(final String url, final String version) {
        UpdateRuntime.execute(() -> {
            Application app = UpdateRuntime.getContext();
            File apk = new File(new File(app.getFilesDir(), "update"), (version == null ? "latest" : version) + ".apk");
            try {
                apk.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                log(false, "download failed: " + url + " " + e);
                return;
            }
            confirm(null, new Action("APK_INSTALL_CONFIRM", "立即安装", () -> {
                // The package is handed out through the app's file provider for downloaded updates.
                Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".update.fileprovider", apk);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }));
        });
    }

    private static void log(boolean debug, String msg) {
        Object logger = ServiceProxyFactory.getProxy().getService("common_logger");
        if (logger instanceof ILogger) {
            if (debug) {
                ((ILogger) logger).logd(TAG, msg);
            } else {
                ((ILogger) logger).loge(TAG, msg);
            }
        }
    }

    private static class Action implements UserAction {
        private final String type;
        private final String confirmText;
        private final Runnable onConfirm;

        Action(String type, String confirmText, Runnable onConfirm) {
            this.type = type;
            this.confirmText = confirmText;
            this.onConfirm = onConfirm;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getConfirmText() {
            return confirmText;
        }

        @Override
        public void onConfirm() {
            onConfirm.run();
        }

        @Override
        public void onCancel() {
            log(true, type + " cancelled");
        }
    }
}
