/*
 * Stand-in for the OSS object storage SDK: the storage service is not rebuilt. The client keeps the objects
 * it is given in a local folder, one folder per bucket under the app's files ("oss/<bucket>/<key>"),
 * copying the file in steps and reporting the progress; a file it can't read fails with a
 * ClientException.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Unlike the real client, nothing goes over the network: the credentials are ignored, the endpoint
 * only shows in a debug log line, and each put is a file copy run on a pool of
 * maxConcurrentRequest threads (at least one).
 */
public class OSSClient implements OSS {

    private final File root;
    private final String endPoint;
    private final ExecutorService executor;

    public OSSClient(Context context, String endPoint, OSSStsTokenCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.root = new File(context.getFilesDir(), "oss");
        this.endPoint = endPoint;
        this.executor = Executors.newFixedThreadPool(Math.max(1, conf.getMaxConcurrentRequest()));
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Future<PutObjectResult> future = executor.submit(() -> {
            File source = new File(request.getUploadFilePath());
            File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
            try {
                target.getParentFile().mkdirs();
                long total = source.length();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, done, total);
                        }
                    }
                }
                if (OSSLog.isEnableLog()) {
                    Log.d("OSS", "put " + endPoint + "/" + request.getBucketName() + "/" + request.getObjectKey() + " " + done + " bytes");
                }
                PutObjectResult result = new PutObjectResult();
                callback.onSuccess(request, result);
                return result;
            } catch (IOException e) {
                // Since no service ever answers, a failed copy is reported only as a
                // ClientException and never as a ServiceException.
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return null;
            }
        });
        return new OSSAsyncTask<>(future);
    }
}
