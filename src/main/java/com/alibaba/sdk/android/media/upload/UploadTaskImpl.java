/*
 * Runs one upload on a pool thread and reports it through the listener on the main thread. run
 * fills the options' policy builder with the namespace and name, then picks a token: the task's
 * own token first, else the engine's generator fed with the built policy, else the namespace token
 * from SidTokenManager. The header and form fields go to UploadHttpUtils with this task as the
 * ProgressListener, so transferred records progress during the request. Success parses the JSON
 * body, marks the task COMPLETE and removes it from the engine's task map; failures go through
 * checkFail, which may keep the task from being marked FAILED.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.ProgressListener;
import com.alibaba.sdk.android.media.utils.StringUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One upload run on the engine's pool: gets a token (task token, the app's generator or the
 * namespace token), posts the content and tells the listener on the main thread.
 */
final class UploadTaskImpl extends UploadInfo implements UploadTask, ProgressListener, Runnable {
    private static final String TAG = "UploadTaskImpl";
    final UploadEngine mEngine;
    volatile UploadListener listener;

    UploadTaskImpl(UploadEngine engine, UploadListener listener) {
        this.mEngine = engine;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A task cancelled or paused before the pool reaches it returns at once, with no callback
        // from here.
        if (getState() == Upload.UploadImpl.UploadState.CANCELLED || getState() == Upload.UploadImpl.UploadState.PAUSED) {
            return;
        }
        setState(Upload.UploadImpl.UploadState.UPLOADING);
        UploadFailReason reason;
        try {
            // This mutates the builder held by the options: the namespace is always overwritten,
            // and dataName is used only when no name was set.
            UploadPolicy.Builder policyBuilder = uploadOptions.builder.policyBuilder;
            policyBuilder.namespace(namespace);
            if (policyBuilder.getName() == null) {
                policyBuilder.name(dataName);
            }
            // Token order: a task token wins; a generator is asked only without one;
            // SidTokenManager is asked only when there is no generator either.
            String authToken = token;
            if (authToken == null && mEngine.mTokenGenerator != null) {
                authToken = mEngine.mTokenGenerator.generateToken(policyBuilder.build());
            } else if (authToken == null) {
                authToken = SidTokenManager.getToken(namespace);
            }
            // A null, empty or whitespace-only token fails with TOKEN_EMPTY and no request is
            // sent.
            if (StringUtils.isBlank(authToken)) {
                reason = new UploadFailReason(com.alibaba.sdk.android.media.core.Constants.Error.TOKEN_EMPTY);
            } else {
                NetworkResponse response = UploadHttpUtils.uploadFile(header(authToken), files(), this);
                // If the state moved away from UPLOADING while the request ran, the response is
                // dropped and no listener is called.
                if (getState() != Upload.UploadImpl.UploadState.UPLOADING) {
                    return;
                }
                if (response.isOk()) {
                    setResult(parseResult(response.getStrBody()));
                    setState(Upload.UploadImpl.UploadState.COMPLETE);
                    // The task leaves the engine's map before the listener is told, so the
                    // callback sees it already removed.
                    remove();
                    MainThreadDelivery.run(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadComplete(UploadTaskImpl.this);
                        }
                    });
                    return;
                }
                reason = new UploadFailReason(response.statusCode, response.getStrBody());
            }
        } catch (Exception e) {
            MediaLog.printStack(e);
            // parseResult runs inside this try, so a success body that is not valid JSON also ends
            // here as a failure carrying the exception text.
            reason = new UploadFailReason(e.toString());
        }
        // When checkFail returns true the task is neither marked FAILED nor removed, and no
        // failure callback fires from here.
        if (reason.checkFail(this)) {
            return;
        }
        setState(Upload.UploadImpl.UploadState.FAILED);
        remove();
        final UploadFailReason failReason = reason;
        MediaLog.e(TAG, "upload failed: " + failReason);
        MainThreadDelivery.run(new Runnable() {
            @Override
            public void run() {
                listener.onUploadFailed(UploadTaskImpl.this, failReason);
            }
        });
    }

    private HashMap<String, String> header(String authToken) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", authToken);
        return header;
    }

    /**
     * The content field holds the byte array for TYPE_BTYES and the file otherwise; md5 is sent
     * only for file uploads with checkMd5. extendMap goes in last, so its keys overwrite earlier
     * ones, e.g. metaMap {"a":"1"} yields "meta-a"="1" unless extendMap also has "meta-a".
     */
    private HashMap<String, Object> files() {
        HashMap<String, Object> files = new HashMap<>();
        files.put("content", type == TYPE_BTYES ? data : file);
        files.put("size", getTotal());
        if (uploadOptions.checkMd5 && type == TYPE_FILE) {
            files.put("md5", getMd5());
        }
        putAll(files, "meta-", uploadOptions.metaMap);
        putAll(files, "var-", uploadOptions.varMap);
        if (uploadOptions.extendMap != null) {
            files.putAll(uploadOptions.extendMap);
        }
        return files;
    }

    private static void putAll(HashMap<String, Object> files, String prefix, Map<String, String> values) {
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                files.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A null body is parsed as "{}", giving null strings, false and zeros; the raw body is kept in
     * the result as well.
     */
    private static Result parseResult(String body) throws Exception {
        JSONObject json = new JSONObject(body == null ? "{}" : body);
        return new Result(json.optString("url", null), json.optString("dir", null), json.optString("name", null),
                json.optString("requestId", null), json.optString("uri", null), json.optString("mimeType", null),
                json.optBoolean("isImage"), json.optLong("fileModified"), json.optInt("fileSize"),
                json.optString("fileId", null), body, json.optString("customBody", null), json.optString("message", null));
    }

    private void remove() {
        // Removal by this task's id happens while holding the task map's own lock.
        synchronized (mEngine.mTasks) {
            mEngine.mTasks.remove(getUploadTaskId());
        }
    }

    /**
     * Only delivers the callback; the state and the engine's map are not touched here.
     */
    void notifyCancelled() {
        MainThreadDelivery.run(new Runnable() {
            @Override
            public void run() {
                listener.onUploadCancelled(UploadTaskImpl.this);
            }
        });
    }

    @Override
    public void transferred(long bytesSend, long totalBytes) {
        // totalBytes is not used; each call posts one onUploading callback to the main thread.
        setCurrent(bytesSend);
        MainThreadDelivery.run(new Runnable() {
            @Override
            public void run() {
                listener.onUploading(UploadTaskImpl.this);
            }
        });
    }

    @Override
    public String getTag() {
        return uploadOptions == null ? null : uploadOptions.tag;
    }
}
