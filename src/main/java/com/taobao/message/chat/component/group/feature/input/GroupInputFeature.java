/*
 * Handles three group-chat input actions: taking a photo, picking media from an album page and
 * choosing a file to upload. componentWillMount reads the group id, builds the message sender and
 * a system camera whose capture callback sends the one captured image. An album pick first asks
 * for media-read permission, then registers a one-shot local broadcast receiver and opens a media
 * browser page that returns its selection by broadcast. A file pick opens the system document
 * picker; its result comes back as an activity-result notify event, which is first offered to the
 * camera and then uploaded if it carries this feature's request code.
 */
package com.taobao.message.chat.component.group.feature.input;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.group.util.GroupMessageSender;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.kit.file.FileUploaderHelper;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.uikit.media.Camera;
import com.taobao.message.uikit.media.impl.SystemCamera;
import com.taobao.message.uikit.media.query.bean.ImageItem;
import com.taobao.message.uikit.permission.PermissionHelper;
import com.taobao.runtimepermission.PermissionUtil;
import com.taobao.uikit.extend.component.unify.Toast.TBToast;

import java.util.ArrayList;
import java.util.List;

public class GroupInputFeature extends ChatBizFeature {
    private static final String TAG = "MapFeature";
    public static final String NAME = "extension.message.group.input";
    public static final String ACTION_ALBUM_SELECT = "album";
    private static final String ALBUM_BROADCAST_ACTION_NAME = "wwAlbum";
    public static final String ACTION_NAME_FILE = "file";

    private Activity mActivity;
    private GroupMessageSender mMessageSender;
    private long groupId;
    private Camera mCamera;
    /**
     * Matched in onReceive to recognise the document picker's result; camera results are filtered
     * out before this check.
     */
    public static final int REQUEST_CODE = 50001;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        // The group id feeds both the image/video sender and the file upload fields set in
        // handleFileTransport.
        groupId = mRuntimeContext.getParam().getLong("group_id");
        mMessageSender = new GroupMessageSender(groupId);

        mActivity = componentGroup.getRuntimeContext().getContext();
        mCamera = new SystemCamera(mActivity, new Camera.OnCaptureImageListener() {
            @Override
            public void onCaptureImageSaveFinish(ImageItem imageItem, boolean isedited) {
                if(imageItem != null) {
                    // The captured image gets the current time as both its id and its date added,
                    // then is wrapped in a one-element list for the sender.
                    imageItem.setImageId(System.currentTimeMillis());
                    imageItem.setDateAdded(System.currentTimeMillis());
                    List<ImageItem> imageItems = new ArrayList<>();
                    imageItems.add(imageItem);
                    mMessageSender.innerSendImageAndVideo(imageItems, isedited);
                } else {
                    // A null image item is not sent; the user only sees a path-error toast.
                    UIHandler.post(() -> TBToast.makeText(Env.getApplication(), "图片路径错误，发送失败").show());
                }
            }

            @Override
            public void onCaptureImageSaveError() {
                UIHandler.post(() -> TBToast.makeText(Env.getApplication(), "图片读取失败，发送失败").show());
            }
        });
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        // Covers an album selection still pending at unmount; after a result arrives the receiver
        // has already unregistered itself.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(resultReceiver);
    }

    @Override
    public boolean intercept(BubbleEvent<?> event) {
        return super.intercept(event);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> dataEvent) {
        if(TextUtils.equals(dataEvent.name, "takephoto")) {
            handleCamera();
            return true;
        } else if(ACTION_ALBUM_SELECT.equals(dataEvent.name)) {
            // From Android 13 (TIRAMISU) the granular image and video permissions are requested;
            // older versions ask for READ_EXTERNAL_STORAGE instead.
            String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

            DataTrack.getInstance().customEvent("sdk_dynamic_taopai_ww_download_success");
            PermissionUtil.buildPermissionTask(mContext, permission)
                    .setRationalStr(PermissionHelper.getRelationStr(Env.getApplication(), permission, "当您想发送图片/视频消息时需要获取存储读取权限"))
                    .setBizName("message_chat")
                    .setShowRational(true)
                    .setTaskOnPermissionGranted(() -> {
                        // The receiver is registered only once permission is granted, just before
                        // navigating, so it listens only for the album page's reply.
                        LocalBroadcastManager.getInstance(mContext).registerReceiver(resultReceiver, new IntentFilter(ALBUM_BROADCAST_ACTION_NAME));
                        // The action name in the query is the same one the receiver filters on, so
                        // the page's result broadcast reaches resultReceiver.
                        Navn.from().to(Uri.parse("https://mediabrowser.1688.com/index.htm?photoMax=9&actionName=" + ALBUM_BROADCAST_ACTION_NAME));
                    })
                    .setTaskOnPermissionDenied(() -> {
                        PermissionHelper.onPermissionDenied(mContext, permission);
                        MessageLog.e(TAG, "permission denied");
                    }).execute();
            // Returning true consumes the event; any event not matched here falls through to the
            // base class.
            return true;
        } else if(ACTION_NAME_FILE.equals(dataEvent.name)){
            handleFileTransport();
            return true;
        }
        return super.handleEvent(dataEvent);
    }

    private void handleCamera() {
        // Photos need mounted external storage; without it the camera is never started and a toast
        // asks for an SD card.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String[] permission = new String[]{Manifest.permission.CAMERA};
            PermissionUtil.buildPermissionTask(mActivity, permission)
                    .setRationalStr(com.taobao.message.chat.util.PermissionHelper.getRelationStr(Env.getApplication(), permission, "当您拍照时需要系统授权相机权限"))
                    .setBizName("message_chat")
                    .setShowRational(true)
                    .setTaskOnPermissionGranted(() -> {
                        // The camera is built in componentWillMount, so this guard only matters if
                        // permission is granted before mounting.
                        if(mCamera == null) return;
                        mCamera.doTakePhoto();
                    })
                    .setTaskOnPermissionDenied(() -> {
                        com.taobao.message.chat.util.PermissionHelper.onPermissionDenied(mActivity, permission);
                        MessageLog.e(TAG, "permission denied");
                    }).execute();
        } else {
            TBToast.makeText(Env.getApplication(), "请插入SD卡").show();
        }
    }

    private void handleFileTransport() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The upload helper is a singleton; its fields are set here before the picker opens, and
        // uploadFile calls resetFileUploaderHelper once the upload has been started.
        FileUploaderHelper.getInstance().setFields("msg", mTargetNick, mCCode, null, "0", "2", String.valueOf(groupId));
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onReceive(NotifyEvent<?> dataEvent) {
        super.onReceive(dataEvent);
        // Only activity-result notifications are handled; intArg0 is the request code, intArg1 the
        // result code and object the result intent.
        if(!dataEvent.name.equals("event.base.container.onActivityResult")) {
            return;
        }
        // The camera gets the first chance at the result; if it claims it, the file path is
        // skipped.
        if(mCamera.onActivityResult(dataEvent.intArg0, dataEvent.intArg1, (Intent) dataEvent.object)) {
            return;
        }
        int requestCode = dataEvent.intArg0;
        int resultCode = dataEvent.intArg1;
        Intent data = (Intent) dataEvent.object;
        // A result with no intent, such as a cancelled pick, ends here.
        if(data == null) return;

        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            uploadFile(data);
        }
    }

    private void uploadFile(Intent intent) {
        FileUploaderHelper helper = FileUploaderHelper.getInstance();

        Uri uri = intent.getData();
        // Each uploaded file message is sent through a new GroupMessageSender for this group
        // rather than mMessageSender.
        helper.uploadMessageFile(mActivity, uri, message -> new GroupMessageSender(groupId).sendFile(message));
        helper.resetFileUploaderHelper();
    }

    /**
     * Reads the MEDIA_LIST extra as a JSON array and the IS_ORIGIN flag, which defaults to false,
     * and forwards both to sendImageAndVideo.
     */
    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ALBUM_BROADCAST_ACTION_NAME.equals(action) && mMessageSender != null) {
                JSONArray mediaList = JSONArray.parseArray(intent.getStringExtra("MEDIA_LIST"));
                boolean isOriginal = intent.getBooleanExtra("IS_ORIGIN", false);
                mMessageSender.sendImageAndVideo(mediaList, isOriginal);
            }
            // Unregisters after any broadcast, even one with another action or when no sender
            // exists, so each album visit delivers at most one result.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
        }
    };

    @Override
    public String getName() {
        return NAME;
    }
}
