/*
 * Handles location and album input for a chat: clicking a location bubble opens a map view of it,
 * a "position" event asks for location permission and then opens a map picker for a result, and an
 * "album" event asks for media-read permission and opens a media page. componentWillMount builds
 * the media sender from the feature's conversation fields, and the broadcast receiver later hands
 * the selected media to it. The map activities come from the "dynamic_ww" module, which is
 * installed on demand before launching. The receiver unregisters itself after one broadcast and
 * again on unmount.
 */
package com.alibaba.wireless.im.feature.input;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.im.ui.improve.img.MediaMessageSenderNew;
import com.alibaba.wireless.nav.Navn;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.util.PermissionHelper;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.ui.biz.map.message.Geolocation;
import com.taobao.runtimepermission.PermissionUtil;

import java.util.Collections;

public class SellerInputFeature extends ChatBizFeature {
    /**
     * Registration name returned by getName.
     */
    public final static String NAME = "extension.message.chat.mapFeature";
    /**
     * Used both as the receiver's IntentFilter action and as the actionName query parameter, so
     * only a broadcast with this action reaches the receiver.
     */
    private final static String ALBUM_BROADCAST_ACTION_NAME = "wwAlbum";
    /**
     * Rationale shown before the location request; after a denial it is reused with a prompt to
     * open settings.
     */
    private final static String LOCATE_DESC = "为帮助您使用位置功能，您需要授权我们使用您的位置权限，拒绝后聚商通将无法为您提供该项服务。";
    private static final String TAG = "SellerInputFeature";
    private MediaMessageSenderNew mMessageSender;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void componentWillMount(AbsComponentGroup group) {
        super.componentWillMount(group);
        // Built after super.componentWillMount so it captures the conversation fields as they
        // stand after the base mount; the receiver skips sending while this is null.
        mMessageSender = new MediaMessageSenderNew(mBizType, mConversationCode, mIdentity, mDataSource);
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        // Covers the case where an album result never arrived; otherwise the receiver has already
        // unregistered itself after its first broadcast.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(resultReceiver);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // A bubble click is consumed only when its content is a Geolocation; any other click falls
        // through to super.handleEvent.
        if ("MPMMIEventBubbleClicked".equals(event.name)) {
            if (event.object instanceof MessageVO) {
                MessageVO messageVO = (MessageVO) event.object;
                if (messageVO.content instanceof Geolocation) {
                    onContentClick(messageVO);
                    return true;
                }

            }

        } else if ("album".equals(event.name)) {
            final String[] permissions;
            // From Android 13 (TIRAMISU), storage reads are split into image and video
            // permissions; older versions use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                };
            } else {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            PermissionUtil
                    .buildPermissionTask(mContext, permissions)
                    .setRationalStr(com.taobao.message.uikit.permission.PermissionHelper.getRelationStr(Env.getApplication(),permissions, "当您想发送图片/视频消息时需要获取存储读取权限"))
                    .setBizName("message_chat")
                    .setShowRational(true)
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            // Registered only after permission is granted and just before
                            // navigating, so a result is expected only for a request that was
                            // actually started.
                            LocalBroadcastManager.getInstance(mContext).registerReceiver(resultReceiver, new IntentFilter(ALBUM_BROADCAST_ACTION_NAME));
                            // photoMax=9 caps the selection, and actionName passes the action the
                            // receiver filters on.
                            Navn.from().to(Uri.parse("https://mediabrowser.shop.example/index.htm?photoMax=9&actionName=" + ALBUM_BROADCAST_ACTION_NAME));
                        }
                    })
                    .setTaskOnPermissionDenied(new Runnable() {
                        @Override
                        public void run() {
                            PermissionHelper.onPermissionDenied(mContext, permissions);
                            MessageLog.e("SellerInputFeature", "permission denied");
                        }
                    })
                    .execute();
            // The album event is consumed whether permission is later granted or denied.
            return true;
        }

        return super.handleEvent(event);
    }

    @Override
    public boolean intercept(BubbleEvent<?> event) {
        // Location picking is caught in intercept rather than handleEvent: it returns true for
        // "position", and any other name goes to super.intercept.
        if (event.name.equals("position")) {

            if (TextUtils.equals(event.name, "position")) {
                com.alibaba.wireless.permission.PermissionHelper.buildPermissionTask(mContext,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                        .setDescStr(LOCATE_DESC)
                        .setDescStr2("请点击允许。")
                        .setButtonColor(Color.parseColor("#FF6600"))
                        .setCancellable(true)
                        .setTaskOnPermissionGranted(new Runnable() {
                            @Override
                            public void run() {
                                startMapActivity();
                            }
                        })
                        .setTaskOnPermissionDenied(new Runnable() {
                            @Override
                            public void run() {
                                // After a denial, the user is pointed to the settings screen with
                                // the rationale plus a settings prompt.
                                com.alibaba.wireless.permission.PermissionHelper.requestPermissionViaSettingScreen(mContext, LOCATE_DESC + "\n\n请前往设置。", true);

                            }
                        })
                        .execute();
                return true;
            }

        }

        return super.intercept(event);
    }

    private void onContentClick(MessageVO messageVO) {
        Geolocation geolocation = (Geolocation) messageVO.content;
        // The caller's instanceof check already excludes null content, so this check does not fail
        // on that path.
        if (geolocation != null) {
            startMapActivity(geolocation);
        }
    }

    private void startMapActivity(Geolocation geolocation) {
        final Intent intent = MapHelper.getMapActivityViewIntent(mContext,
                geolocation.latitude,
                geolocation.longitude,
                geolocation.locationText);
        // Starts the view directly when the module is loaded; otherwise the intent is handed to
        // installAndIntent with the module name.
        if (CigsawInstaller.INSTANCE.moduleLoaded("dynamic_ww")) {
            mContext.startActivity(intent);
        } else {
            CigsawInstaller.INSTANCE.installAndIntent(mContext, Collections.singletonList("dynamic_ww"), intent);
        }
    }

    private void startMapActivity() {
        final Intent intent = MapHelper.getMapActivitySelectIntent(mContext);
        if (CigsawInstaller.INSTANCE.moduleLoaded("dynamic_ww")) {
            Log.d("CigsawInstaller", "dynamic_ww is loaded");
            // Launched for a result with request code 100 in both branches, so the result carries
            // the same code whether or not the module had to be installed first.
            mContext.startActivityForResult(intent, 100);
        } else {
            CigsawInstaller.INSTANCE.installAndCallback(mContext, Collections.singletonList("dynamic_ww"), new Runnable() {
                @Override
                public void run() {
                    mContext.startActivityForResult(intent, 100);
                }
            });
        }
    }

    /**
     * Held in a final field so that registering, self-unregistering and unmount all act on the
     * same instance.
     */
    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sends only when the action matches and the sender exists; MEDIA_LIST is parsed as a
            // JSON array, and IS_ORIGIN defaults to false when absent.
            if (ALBUM_BROADCAST_ACTION_NAME.equals(intent.getAction()) && mMessageSender != null) {
                JSONArray jsonArray = JSONArray.parseArray(intent.getStringExtra("MEDIA_LIST"));
                boolean isOrigin = intent.getBooleanExtra("IS_ORIGIN", false);
                mMessageSender.sendImageAndVideo(jsonArray, isOrigin);
            }

            // Unregisters after any broadcast, so each album request gets at most one result and
            // the next request must register again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
        }
    };
}
