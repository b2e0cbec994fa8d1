/*
 * Drives one file through the server handshake and the OSS upload, with one instance per id held
 * in a static map. tryUploadFile asks RequestService about the file. If the server already has it,
 * the callback gets the server's fileMeta. Otherwise the reply supplies temporary OSS credentials,
 * the OSS client is built, and bucket, key and path are stored. uploadFile then puts the local
 * file to OSS with progress reports, and commitUploadFile sends the stored name, MD5, size and
 * object key so the result can be attached to a Message. These instance fields are shared state,
 * so uploadFile and commitUploadFile rely on an earlier successful tryUploadFile or on the
 * eight-argument uploadFile.
 */
package com.taobao.message.kit.file;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.message.kit.file.mtop.FetchOSSInfoResponse;
import com.taobao.message.kit.file.mtop.RequestService;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.HashMap;

public class UploadFileManager {
   private static final String TAG = "UploadFileManager";
    /**
     * Registry of managers by id; FileUploaderHelper passes the file MD5 as the id, and this class
     * removes entries itself only when the handshake is refused.
     */
    private static HashMap<String, UploadFileManager> uploadMap = new HashMap<>();

    private String instanceId;
    public static final String CALLBACK_BODY = "callbackBody";
    public static final String CALLBACK_URL = "callbackUrl";
    private ClientConfiguration conf = null;
    private OSS oss = null;
    String bucket;
    String objectKey;
    String filePath;
    /**
     * Set to true when the server reports the file as already stored; in that branch no OSS
     * client, bucket or object key is set up.
     */
    boolean hasExist;

    private PutObjectRequest put = null;
    /**
     * Handle of the most recent asynchronous put.
     */
    private OSSAsyncTask task = null;

    String fileName;
    String md5;
    String targetNick;

    long fileSize;

    String toIdType;
    String toId;
    // 回调使用的服务端地址
    private String mCallbackAddress = "http://oss-demo.aliyuncs.com:23450";

    public boolean isHasExist() {
        return hasExist;
    }

    public void setHasExist(boolean hasExist) {
        this.hasExist = hasExist;
    }

    private UploadFileManager(String instanceId){
        this.instanceId = instanceId;
    }

    /**
     * Returns the registered manager for the id, so repeated calls with the same MD5 share fields;
     * otherwise it creates and registers a new one.
     */
    public static UploadFileManager getInstance(String instanceId){
        if (uploadMap.containsKey(instanceId)) {
            return uploadMap.get(instanceId);
        } else {
            UploadFileManager manager = new UploadFileManager(instanceId);
            uploadMap.put(instanceId, manager);
            return manager;
        }
    }

    public static boolean hasManager(String instanceId) {
        return uploadMap.containsKey(instanceId);
    }

    public static void removeManager(String instanceId) {
        uploadMap.remove(instanceId);
    }

    public void tryUploadFile(String targetNick,
                              String fileName,
                              String md5,
                              Long size,
                              String filePath,
                              String ccode,
                              String toIdType,
                              String toId,
                              final CallBack callback){
        // The request values are stored first because commitUploadFile later sends these same
        // fields.
        this.fileName = fileName;
        this.md5 = md5;
        this.fileSize = size;
        this.targetNick = targetNick;
        this.toIdType = toIdType;
        this.toId = toId;

        RequestService.tryUploadFile(targetNick, fileName, md5, size, toIdType, toId, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                FetchOSSInfoResponse response = (FetchOSSInfoResponse) netResult.getData();
                // The reply's JSON text is the entry at index 1 of the response data; its msg
                // string selects the branch, and result carries the payload.
                JSONObject json = JSON.parseObject((String) response.getData().getData().get(1));
                JSONObject result = (JSONObject) json.get("result");
                String msg = json.getString("msg");
                if ("文件已经存在".equals(msg)) {
                    // 文件已存在时直接返回文件信息
                    hasExist = true;
                    if(result != null ) {
                        JSONObject fileMeta = (JSONObject) result.get("fileMeta");
                        if(fileMeta != null && callback !=null ) {
                            // Receives the server's whole result object, which holds the fileMeta;
                            // the call is skipped when fileMeta or callback is null.
                            callback.onSuccess(result);
                        }
                    }
                } else if ("成功".equals(msg)) {
                    if (result != null) {
                        final JSONObject ossInfo = (JSONObject) result.get("ossInfo");
                        if (ossInfo != null) {
                            // The credentials come with a security token, so the OSS client
                            // authenticates with STS temporary credentials for this upload.
                            initOss(ossInfo.getString("accessKeyId"), ossInfo.getString("accessKeySecret"),
                                    ossInfo.getString("securityToken"), ossInfo.getString("endPoint"));
                            bucket = ossInfo.getString("bucket");
                            objectKey = ossInfo.getString("ossKey");
                            // filePath comes from the method argument; uploadFile later checks it
                            // together with bucket and objectKey.
                            UploadFileManager.this.filePath = filePath;
                            // Builds the same fileMeta shape the already-exists branch returns
                            // (nodeType "file", nodeName, md5, nodeSize) from local values, so
                            // callers read both cases the same way.
                            JSONObject metaFile = new JSONObject();
                            metaFile.put("nodeType","file");
                            metaFile.put("nodeName", fileName);
                            metaFile.put("md5", md5);
                            metaFile.put("nodeSize", size);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("fileMeta", metaFile);
                            if(callback !=null ) {
                                callback.onSuccess(new JSONObject(map));
                            }
                        }
                    }
                } else if ("你们还不是好友关系，或无近期聊天".equals(msg)) {
                    ToastUtil.showToast("对方发消息开启聊天后，方可发送文件");
                    // A refused chat relationship, like any other msg, drops this manager from the
                    // map, so a later getInstance with the same id starts with empty fields.
                    UploadFileManager.removeManager(instanceId);
                } else {
                    ToastUtil.showToast("文件发送失败");
                    UploadFileManager.removeManager(instanceId);
                }
            }

            @Override
            public void onProgress(String data, int index, int total) {

            }
        });
    }

    public void commitUploadFile(final Message message, final OnUploadCommit callback) {
        // Sends objectKey, which only the success branch of tryUploadFile or the eight-argument
        // uploadFile sets; the already-exists branch leaves it unset.
        RequestService.commitUploadFile(targetNick, fileName, md5, fileSize, objectKey, toIdType, toId, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                FetchOSSInfoResponse response = (FetchOSSInfoResponse) netResult.getData();
                JSONObject json = JSON.parseObject((String) response.getData().getData().get(1));
                JSONObject result = (JSONObject) json.get("result");
                String msg = json.getString("msg");
                // Success needs msg "成功", a result object and a fileMeta inside it, and then the
                // message's original data becomes that result. Every other outcome calls
                // onCommitFailed, and callback is used without a null check, so it must be
                // supplied.
                if ("成功".equals(msg)) {
                    if (result != null) {
                        JSONObject fileMeta = (JSONObject) result.get("fileMeta");
                        if (fileMeta != null) {
                            message.setOriginalData(result);
                            callback.onCommitSuccess(message);
                        } else {
                            callback.onCommitFailed(message);
                        }
                    } else {
                        callback.onCommitFailed(message);
                    }
                } else {
                    callback.onCommitFailed(message);
                }
            }

            @Override
            public void onProgress(String data, int index, int total) {

            }
        });
    }

    private void initOss(String accessKeyId, String accessKeySecret, String securityToken, String endPoint) {
        // Each call builds a new configuration and client, replacing any earlier one on this
        // manager, so the latest credentials win.
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(300 * 1000); // 连接超时
        conf.setSocketTimeout(120 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog(); // 开启OSS日志
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        oss = new OSSClient(AppUtil.getApplication(), endPoint, credentialProvider, conf);
    }

    /**
     * Sets the target and credentials directly, then runs the same upload as the one-argument
     * version.
     */
    public void uploadFile(String accessKeyId, String accessKeySecret, String securityToken, String endPoint, String bucket, String objectKey, String filePath, final OnUpload listener) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.filePath = filePath;

        initOss(accessKeyId, accessKeySecret, securityToken, endPoint);

        uploadFile(listener);
    }

    public void uploadFile(final OnUpload callback) {
        // A missing bucket, key or path fails at once and shows a toast asking the user to pick
        // the file again.
        if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(filePath)) {
            callback.onUploadFailed();
            ToastUtil.showToast("该文件发送失败，需重新选取发送");
            return;
        }
        // oss must already have been built by initOss before this point.
        put = new PutObjectRequest(bucket, objectKey, filePath);
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        put.setMetadata(metadata);

        // Asks the OSS SDK to check the uploaded data's CRC64; the success callback below runs
        // after that check.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置上传进度的回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Multiplies before dividing in long arithmetic so the percent is not truncated to 0:
            // 512 of 2048 bytes gives 51200 / 2048 = 25.
            int percent = (int) (100 * currentSize / totalSize);
            callback.onUploadProgress(percent);
            Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
        });

        // The put runs asynchronously, and its outcome arrives through the two callbacks below.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MsgLog.d("im_chain_message", "UploadFileManager#uploadFile: on Success");
                ///校验完毕上传成功触发
                DataTrack.getInstance().viewClick("Msg_WWChat_SendFileSuccess");
                callback.onUploadSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                callback.onUploadFailed();
                ///文件发送失败
                DataTrack.getInstance().viewClick("Msg_WWChat_SendFileFailure");
                // Both exceptions can be set at once, so each is logged separately.
                if (clientException != null) {
                    // 本地异常
                    MsgLog.e("im_chain_message", "UploadFileManager#uploadFile: on Failure " + clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    MsgLog.e("im_chain_message", "UploadFileManager#uploadFile: on Failure " + serviceException.getMessage());
                }
            }
        });
    }


    /**
     * Listener for uploadFile: progress in whole percent from 0 to 100, then success or failure.
     */
    public interface OnUpload {
        void onUploadProgress(int progress);
        void onUploadSuccess();
        void onUploadFailed();
    }

    /**
     * Listener for commitUploadFile; both methods get back the same Message that was passed in.
     */
    public interface OnUploadCommit {
        void onCommitSuccess(Message message);
        void onCommitFailed(Message message);
    }
}
