/*
 * Builds and sends the HTTP requests of the upload protocol against Config.UPLOAD_HOST: a GET for
 * a new upload token, a one-shot upload POST, and block POSTs for init, per-block upload, cancel
 * and complete. Every POST body is a multipart entity made by getMultipartEntity from a map of
 * parts. That method puts the "content" part last and hands a progress listener and a block index
 * to MultipartBuilder.build. The one-shot upload passes index -1, blockInit passes 0, and
 * blockUpload passes the caller's index. Cancel and complete pass -1 with no listener.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.core.SidSessionService;
import com.alibaba.sdk.android.media.utils.ByteArrayEntity;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MultipartBuilder;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.ProgressListener;
import com.alibaba.wireless.depdog.Dog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class UploadHttpUtils {
    /**
     * String.format fills the first %s with the current sid from SidSessionService and the second
     * with the namespace. The values are inserted as given, with no encoding in this method.
     */
    private final static String TOKNE = "/api/token/newUploadToken?type=UPLOAD_SID_SG&sid=%s&namespace=%s";

    private final static String BLOCK_CANCEL = "/api/proxy/blockCancel";

    private final static String BLOCK_COMPLETE = "/api/proxy/blockComplete";

    private final static String BLOCK_INIT = "/api/proxy/blockInit";

    private final static String BLOCK_UPLOAD = "/api/proxy/blockUpload";

    private final static String UPLAOD = "/api/proxy/upload";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static NetworkResponse token(String namespace, HashMap<String, String> header) throws Exception {
        String url = String.format(Config.UPLOAD_HOST + TOKNE, SidSessionService.getSid(), namespace);
        return HttpUtils.get(url, header);
    }

    public static NetworkResponse uploadFile(HashMap<String, String> header, HashMap<String, Object> files, final ProgressListener listener) throws Exception {
        String url = Config.UPLOAD_HOST + UPLAOD;
        return HttpUtils.post(url, header, getMultipartEntity(files, listener, -1));
    }

    public static NetworkResponse blockInit(HashMap<String, String> header, HashMap<String, Object> files, final ProgressListener listener) throws Exception {
        String url = Config.UPLOAD_HOST + BLOCK_INIT;
        return HttpUtils.post(url, header, getMultipartEntity(files, listener, 0));
    }

    public static NetworkResponse blockUpload(HashMap<String, String> header, HashMap<String, Object> files, final ProgressListener listener, int blocindex) throws Exception {
        String url = Config.UPLOAD_HOST + BLOCK_UPLOAD;
        return HttpUtils.post(url, header, getMultipartEntity(files, listener, blocindex));
    }

    public static NetworkResponse blockCancel(HashMap<String, String> header, HashMap<String, Object> files) throws Exception {
        String url = Config.UPLOAD_HOST + BLOCK_CANCEL;
        return HttpUtils.post(url, header, getMultipartEntity(files, null, -1));
    }

    public static NetworkResponse blockComplete(HashMap<String, String> header, HashMap<String, Object> files) throws Exception {
        String url = Config.UPLOAD_HOST + BLOCK_COMPLETE;
        return HttpUtils.post(url, header, getMultipartEntity(files, null, -1));
    }

    private static ByteArrayEntity getMultipartEntity(HashMap<String, Object> files, final ProgressListener listener, int index) throws Exception {
        MultipartBuilder entityBuilder = new MultipartBuilder();
        // HashMap iteration order is unspecified, so the other parts come in no fixed order; only
        // the position of "content" is fixed.
        for (Map.Entry<String, Object> entry : files.entrySet()) {
            if (!"content".equals(entry.getKey())) {
                put(entityBuilder, entry.getKey(), entry.getValue());
            }
        }
        // If the map has no "content" key, get returns null, which put ignores, so no content part
        // is added.
        put(entityBuilder, "content", files.get("content"));
        return entityBuilder.build(listener, index);
    }

    /**
     * A File is added as a file part. A byte[] becomes a stream part, with the key used as both
     * the part name and the file name and a null content type. A Long, Integer, Double or String
     * becomes a text part through String.valueOf, so Long 1024 is sent as "1024". Any other value,
     * including null, Boolean or Float, is skipped without an error.
     */
    public static void put(MultipartBuilder entityBuilder, String key, Object value) throws Exception {
        if (value instanceof File) {
            entityBuilder.addPart(key, (File) value);
        } else if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            entityBuilder.addPart(key, key, new ByteArrayInputStream(bytes), null);
        } else if (value instanceof Long
                || value instanceof Integer
                || value instanceof Double
                || value instanceof String) {
            entityBuilder.addPart(key, String.valueOf(value));
        }
    }
}
