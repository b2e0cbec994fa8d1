package com.alibaba.wireless.roc.dinamicx;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.roc.dinamicx.compat.DXTemplateDownloadCallback;
import com.alibaba.wireless.roc.dinamicx.compat.DinamicTemplateCompat;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.dinamicx.DinamicXEngine;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

/**
 * Holds the app's one DinamicX engine, where the pages' custom widgets and event handlers are
 * registered and their templates rendered.
 */
public class RocDinamicxManager {

    private static final RocDinamicxManager sInstance = new RocDinamicxManager();

    private DinamicXEngine mEngine;

    /** The templates downloaded so far, by name and version (identify). */
    private final Map<String, DinamicTemplateCompat> mTemplates = new ConcurrentHashMap<>();

    public static RocDinamicxManager getInstance() {
        return sInstance;
    }

    public synchronized DinamicXEngine getDinamicXEngine() {
        if (mEngine == null) {
            mEngine = new DinamicXEngine();
        }
        return mEngine;
    }

    /**
     * The downloaded template of the same name and version; null when it has not been downloaded.
     */
    public DinamicTemplateCompat fetchTemplate(DinamicTemplateCompat template) {
        return template == null ? null : mTemplates.get(template.getIdentify());
    }

    /**
     * Downloads the template file from its URL off the UI thread; once it arrives the template is
     * kept and the callback told. A failed download is logged.
     */
    public void downloadTemplate(final DinamicTemplateCompat template, final DXTemplateDownloadCallback callback) {
        if (template == null || TextUtils.isEmpty(template.getDXTemplateItem().templateUrl)) {
            return;
        }
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                Response response = new DegradableNetwork(null).syncSend(new RequestImpl(template.getDXTemplateItem().templateUrl), null);
                if (response == null || response.getStatusCode() != 200 || response.getBytedata() == null) {
                    Log.w("RocDinamicxManager", "template " + template.getIdentify() + " not downloaded: "
                            + (response == null ? null : response.getStatusCode()));
                    return;
                }
                mTemplates.put(template.getIdentify(), template);
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(Collections.singletonList(template));
                        }
                    }
                });
            }
        });
    }
}
