/*
 * Builds one Mtop request per upload step from the shared api() helper and sends it asynchronously
 * through the app's NetService. The given NetDataListener receives the answer, parsed as
 * FetchOSSInfoResponse. Both steps carry the same file and target parameters; the commit step adds
 * only the ossKey.
 */
package com.taobao.message.kit.file.mtop;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

/**
 * The two steps of sending a file: asking where to upload it (or learning that the backend holds
 * it already), and telling the backend the upload is done. API names:
 * "mtop.ali.ww.cbu.file.tryUpload" and "mtop.ali.ww.cbu.file.commitUpload" (1.0).
 */
public class RequestService {

    private static final String API_TRY_UPLOAD = "mtop.ali.ww.cbu.file.tryUpload";
    private static final String API_COMMIT_UPLOAD = "mtop.ali.ww.cbu.file.commitUpload";

    /**
     * Both steps go out as version 1.0 with NEED_ECODE and NEED_SESSION set, so each request is
     * sent with the user's session.
     */
    private static MtopApi api(String name, String targetNick, String fileName, String md5, long size,
                               String toIdType, String toId) {
        MtopApi api = new MtopApi();
        api.API_NAME = name;
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.put("targetNick", targetNick);
        api.put("fileName", fileName);
        api.put("md5", md5);
        api.put("size", size);
        api.put("toIdType", toIdType);
        api.put("toId", toId);
        return api;
    }

    public static void tryUploadFile(String targetNick, String fileName, String md5, Long size, String toIdType,
                                     String toId, NetDataListener listener) {
        // size is unboxed from Long here, so a null size throws a NullPointerException before any
        // request is sent.
        MtopApi api = api(API_TRY_UPLOAD, targetNick, fileName, md5, size, toIdType, toId);
        // Returns at once; the parsed answer or the failure reaches listener later.
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, FetchOSSInfoResponse.class), listener);
    }

    public static void commitUploadFile(String targetNick, String fileName, String md5, long size, String ossKey,
                                        String toIdType, String toId, NetDataListener listener) {
        MtopApi api = api(API_COMMIT_UPLOAD, targetNick, fileName, md5, size, toIdType, toId);
        // The only parameter the commit step sends beyond those of the try step.
        api.put("ossKey", ossKey);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, FetchOSSInfoResponse.class), listener);
    }
}
