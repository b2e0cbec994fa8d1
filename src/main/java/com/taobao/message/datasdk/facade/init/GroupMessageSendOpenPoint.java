/*
 * Uploads the media of image, video, audio and file group messages before they are sent remotely,
 * and returns false for every other content type so the caller handles those itself. Each path
 * builds a message body from the message's original data and uploads through the file sync
 * provider picked in the constructor, or through a per-md5 UploadFileManager for files. It then
 * rewrites groupMessage.content with the uploaded location. Every outcome reaches the caller
 * through three helpers that post a SendGroupMessageProgress with onData, and the finish and
 * failure helpers then also call onComplete.
 */
package com.taobao.message.datasdk.facade.init;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewAudioMsgBody;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageMsgBody;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewVideoMsgBody;
import com.taobao.message.datasdk.facade.openpoint.impl.FileSyncOpenPointHelper;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.file.UploadFileManager;
import com.taobao.message.kit.provider.FileSyncProvider;
import com.taobao.message.kit.provider.listener.FileUpdateListener;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.URLUtil;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.host.IGroupMessageOpenPoint;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves one identifier and type pair, and reuses the provider resolved at
 * construction for every message it processes.
 */
public class GroupMessageSendOpenPoint implements IGroupMessageOpenPoint {
    private static final String TAG = "GroupMessageSendOpenPoint";
    private String identifier;
    private String type;
    private FileSyncProvider fileSyncProvider;


    /**
     * Replaces the scheme and host of an uploaded video URL; only the path of the upload result is
     * kept after this prefix.
     */
    private static final String CDN_VIDEO_PRE = "https://amp-message.alicdn.com";

    public GroupMessageSendOpenPoint(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
        fileSyncProvider = FileSyncOpenPointHelper.getFileSyncProvider(identifier, type);
        // Falls back to the globally configured provider when none is registered for this
        // identifier and type.
        if (fileSyncProvider==null) {
            fileSyncProvider = ConfigManager.getInstance().getFileSyncProvider();
        }
    }


    /**
     * return true if the message is handled here
     */
    @Override
    public boolean processBeforeSendRemote(GroupMessage groupMessage, DataCallback<SendGroupMessageProgress> callback) {
        MsgLog.d("GroupMessageSender", "processBeforeSendRemote: ");
        // Returning true means an upload was started and the outcome arrives later through the
        // callback; returning false means nothing was started and the callback is not used here.
        switch (groupMessage.contentType) {
            case Image:
                sendImageMessage(groupMessage, callback);
                break;
            case Video:
                sendVideoMessage(groupMessage, callback);
                break;
            case Audio:
                sendAudioMessage(groupMessage, callback);
                break;
            case File:
                sendFileMessage(groupMessage, callback);
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * upload image unless it is already a network url
     */
    private void sendImageMessage(final GroupMessage groupMessage, final DataCallback<SendGroupMessageProgress> callback) {
        Message message = groupMessage.toMessage();
        final NewImageMsgBody imageMsgBody = new NewImageMsgBody(message.getOriginalData(), message.getLocalExt());
        String url = imageMsgBody.getUrl();
        // A network URL is treated as already uploaded, so the message finishes at once with its
        // content unchanged; a local path such as one under the device storage goes to the
        // provider instead.
        if (URLUtil.isNetUrl(url)) {
            MsgLog.d(TAG, "callback finished, " + url);
            callbackFinished(groupMessage, callback);
        } else {
            // The provider receives the message itself under the key "message" alongside the file
            // path.
            Map<String, Object> params = new HashMap<>();
            params.put("message", message);

            fileSyncProvider.uploadFile(FileSyncProvider.FileUploadType.UPLOAD_TYPE_IMAGE, url, new FileUpdateListenerWrapper(new FileUpdateListener() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    MessageLog.e(TAG, " image  error " + errorCode + " " + errorMsg);
                    callbackFailed(groupMessage, callback);
                }

                @Override
                public void onProgress(int i) {
                    MessageLog.d(TAG, i);
                    callbackProgress(groupMessage, i, callback);
                }

                @Override
                public void onFinish(String url, Map<String, Object> map) {
                    // Content is rebuilt from the body's original data after the URL is set, so
                    // the serialized message that goes out replaces the previous content.
                    imageMsgBody.setUrl(url);
                    groupMessage.content = JSON.toJSONString(imageMsgBody.getOriginData());

                    callbackFinished(groupMessage, callback);
                }
            }), params, identifier);
        }
    }

    /**
     * upload video cover, then upload video
     */
    private void sendVideoMessage(final GroupMessage groupMessage, final DataCallback<SendGroupMessageProgress> callback) {
        Message message = groupMessage.toMessage();
        final NewVideoMsgBody videoMsgBody = new NewVideoMsgBody(message.getOriginalData(), message.getLocalExt());
        String videoUrl = videoMsgBody.getUrl();
        // With no video URL there is nothing to upload, and the message finishes without touching
        // the cover either.
        if (TextUtils.isEmpty(videoUrl)) {
            callbackFinished(groupMessage, callback);
        } else {
            videoMsgBody.getLocalPicPath();
            String videoPicPath = videoMsgBody.getPic();

            Map<String, Object> params = new HashMap<>();
            params.put("message", message);

            // The cover is uploaded first as an image, and its progress is not reported, so the
            // caller's progress reflects only the later video upload; a cover error fails the
            // whole message and the video is never uploaded.
            fileSyncProvider.uploadFile(FileSyncProvider.FileUploadType.UPLOAD_TYPE_IMAGE, videoPicPath, new FileUpdateListenerWrapper(new FileUpdateListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(String code, String msg) {
                    MessageLog.e(TAG, " video-image  error " + code + " " + msg);
                    callbackFailed(groupMessage, callback);
                }

                @Override
                public void onFinish(String url, Map<String, Object> extInfo) {
                    // The cover URL is stored on the body before the video upload starts, so the
                    // final serialization after the video upload carries both remote locations.
                    videoMsgBody.setPic(url);
                    handleVideoMessageUploadVideo(groupMessage, videoMsgBody, callback);

                }
            }), params, identifier);
        }

    }

    /**
     * upload video and point its url to the CDN
     */
    private void handleVideoMessageUploadVideo(final GroupMessage groupMessage, final NewVideoMsgBody videoMsgBody, final DataCallback<SendGroupMessageProgress> callback) {
        // getUrl still holds the local video path here, because only the cover has been replaced
        // so far.
        String filePath = videoMsgBody.getUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("message", groupMessage);
        fileSyncProvider.uploadFile(FileSyncProvider.FileUploadType.UPLOAD_TYPE_VIDEO, filePath, new FileUpdateListenerWrapper(new FileUpdateListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                MessageLog.e(TAG, " video  error " + errorCode + " " + errorMsg);
                callbackFailed(groupMessage, callback);
            }

            @Override
            public void onProgress(int i) {
                callbackProgress(groupMessage, i, callback);
            }

            @Override
            public void onFinish(String url, Map<String, Object> map) {
                try {
                    URL url1 = new URL(url);
                    if (!TextUtils.isEmpty(url1.getPath())) {
                        String realUrl = CDN_VIDEO_PRE + url1.getPath();
                        videoMsgBody.setUrl(realUrl);
                        groupMessage.content = JSON.toJSONString(videoMsgBody.getOriginData());
                        callbackFinished(groupMessage, callback);
                        return;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                callbackFailed(groupMessage, callback);
            }
        }), params, identifier);
    }

    /**
     * Unlike images, audio has no network-URL check: the local audio path is always uploaded and
     * the returned URL replaces it.
     */
    private void sendAudioMessage(final GroupMessage groupMessage, final DataCallback<SendGroupMessageProgress> callback) {
        Message message = groupMessage.toMessage();
        final NewAudioMsgBody audioMsgBody = new NewAudioMsgBody(message.getOriginalData(), message.getLocalExt());
        String filePath = audioMsgBody.getAudioLocalPath();
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        fileSyncProvider.uploadFile(FileSyncProvider.FileUploadType.UPLOAD_TYPE_AUDIO, filePath, new FileUpdateListenerWrapper(new FileUpdateListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                MessageLog.e(TAG, " audio  error " + errorCode + " " + errorMsg);
                callbackFailed(groupMessage, callback);
            }

            @Override
            public void onProgress(int i) {
                callbackProgress(groupMessage, i, callback);
            }

            @Override
            public void onFinish(String url, Map<String, Object> map) {
                audioMsgBody.setUrl(url);
                groupMessage.content = JSON.toJSONString(audioMsgBody.getOriginData());
                callbackFinished(groupMessage, callback);
            }
        }), params, identifier);
    }

    private void sendFileMessage(final GroupMessage groupMessage, final DataCallback<SendGroupMessageProgress> callback) {
        final Message message = groupMessage.toMessage();
        // The original data is round-tripped through JSON to get a JSONObject, whose fileMeta.md5
        // keys the UploadFileManager instance shared by every step below.
        JSONObject originalDataObject = JSONObject.parseObject(JSON.toJSONString(message.getOriginalData()));
        final String md5 = originalDataObject.getJSONObject("fileMeta").getString("md5");
        if (UploadFileManager.getInstance(md5).isHasExist()) {//文件已存在，无需上传
            // The finish is reported first, then the exist flag is cleared and the manager
            // removed, so a later send of the same md5 starts from a fresh state.
            callbackFinished(groupMessage, callback);
            UploadFileManager.getInstance(md5).setHasExist(false);
            UploadFileManager.removeManager(md5);
        } else {
            UploadFileManager.getInstance(md5).uploadFile(new UploadFileManager.OnUpload() {
                @Override
                public void onUploadSuccess() {
                    // File sending has two steps: the bytes are uploaded, then committed with the
                    // message, and the committed message's original data becomes the new content.
                    UploadFileManager.getInstance(md5).commitUploadFile(message, new UploadFileManager.OnUploadCommit() {
                        @Override
                        public void onCommitSuccess(Message msg) {
                            groupMessage.content = JSON.toJSONString(msg.getOriginalData());
                            callbackFinished(groupMessage, callback);
                            // Every terminal path, whether success, commit failure or upload
                            // failure, removes the manager for this md5.
                            UploadFileManager.removeManager(md5);
                        }

                        @Override
                        public void onCommitFailed(Message msg) {
                            callbackFailed(groupMessage, callback);
                            UploadFileManager.removeManager(md5);
                        }
                    });
                }

                @Override
                public void onUploadProgress(int progress) {
                    callbackProgress(groupMessage, progress, callback);
                }

                @Override
                public void onUploadFailed() {
                    callbackFailed(groupMessage, callback);
                    UploadFileManager.removeManager(md5);
                }
            });
        }
    }

    /**
     * Guards the caller against progress events that arrive after the upload has ended; hasFinish
     * is volatile so a flag set in one thread's finish or error callback is seen by progress
     * callbacks on another thread.
     */
    private static class FileUpdateListenerWrapper implements FileUpdateListener {

        private FileUpdateListener fileUpdateListener;
        private volatile boolean hasFinish = false;

        FileUpdateListenerWrapper(FileUpdateListener fileUpdateListener) {
            this.fileUpdateListener = fileUpdateListener;
        }

        @Override
        public void onError(String code, String msg) {
            hasFinish = true;
            fileUpdateListener.onError(code, msg);
        }

        @Override
        public void onProgress(int progress) {
            if (!hasFinish) {//ignore progress after finish or error
                fileUpdateListener.onProgress(progress);
            }
        }

        @Override
        public void onFinish(String url, Map<String, Object> extInfo) {
            hasFinish = true;
            // A synthetic progress of 100 is forwarded before the finish, so the listener sees
            // completion even if the provider never reported it. For images this posts a 100
            // progress and then the finished report; the cover listener ignores progress, so it
            // only gets the finish.
            fileUpdateListener.onProgress(100);
            fileUpdateListener.onFinish(url, extInfo);
        }
    }

    /**
     * Progress reports leave newMessageCreate unset and do not call onComplete, so the caller
     * keeps waiting for a final report; sendStatus 11 is used only here.
     */
    private void callbackProgress(GroupMessage groupMessage, int progress, final DataCallback<SendGroupMessageProgress> callback) {
        SendGroupMessageProgress sendMessageProgress = new SendGroupMessageProgress();
        sendMessageProgress.message = groupMessage;
        sendMessageProgress.sendStatus = 11;
        sendMessageProgress.progress = progress;
        callback.onData(sendMessageProgress);
    }

    /**
     * onData is called before onComplete so the caller receives the rewritten message before the
     * callback stream ends; sendStatus 0 is used only for this finished report.
     */
    private void callbackFinished(GroupMessage groupMessage, DataCallback<SendGroupMessageProgress> callback) {
        SendGroupMessageProgress sendMessageProgress = new SendGroupMessageProgress();
        sendMessageProgress.progress = 100;
        sendMessageProgress.message = groupMessage;
        sendMessageProgress.sendStatus = 0;
        sendMessageProgress.newMessageCreate = true;
        callback.onData(sendMessageProgress);
        callback.onComplete();
    }

    /**
     * Mirrors the finished report but with progress -1 and sendStatus 13, and it also ends with
     * onComplete, so the caller tells the outcomes apart only from the last data item.
     */
    private void callbackFailed(GroupMessage groupMessage, final DataCallback<SendGroupMessageProgress> callback) {
        SendGroupMessageProgress sendMessageProgress = new SendGroupMessageProgress();
        sendMessageProgress.progress = -1;
        sendMessageProgress.message = groupMessage;
        sendMessageProgress.sendStatus = 13;
        sendMessageProgress.newMessageCreate = true;
        callback.onData(sendMessageProgress);
        callback.onComplete();
    }
}
