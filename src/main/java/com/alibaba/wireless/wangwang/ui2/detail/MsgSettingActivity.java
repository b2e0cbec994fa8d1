/*
 * Shows and edits message-alert preferences: conversation sound, vibration and priority sound,
 * system message sound and vibration, a keep-alive switch, and links to OS notification settings
 * and to web pages. Each resume looks up the views and binds them from WXDataPreferences,
 * MessageServiceImpl and NotificationManagerCompat. A tap on a toggle flips its image at once,
 * marks that setting as syncing, and sends the new value through uploadSettingData. The network
 * callback saves the final value through MsgSettingUtils, or writes back the old value on failure,
 * and then posts codes to MsgHandler, which shows a toast on failure and rebinds the rows. While a
 * setting's request is pending, its syncing flag makes further taps on that row do nothing.
 */
package com.alibaba.wireless.wangwang.ui2.detail;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.im.service.contact.FloatingChatMessageService;
import com.alibaba.wireless.im.service.message.MessageServiceImpl;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.PhoneInfo;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.mtop.MsgSettingUpdateResponse;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.WWRequestApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Activity that acts as the click listener for every settings row and dispatches on view id in
 * onClick; it also owns the per-setting syncing flags that the network callbacks clear.
 */
public class MsgSettingActivity extends WWBaseActivity implements View.OnClickListener {
    /**
     * Result codes are carried in Message.obj, not Message.what. Codes 25 and 32 are read by
     * RefreshHandler, and codes 33 and 34 are what the sync callbacks post through notifyHandler
     * to MsgHandler.
     */
    private static final int MSG_SETTING_SUCCESS = 25;
    private static final int MSG_SETTING_FAIL = 32;
    private static final int MSG_SETTING_REFRESH_BIND_DATA = 33;
    private static final int MSG_SETTING_SYNC_FAIL = 34;
    /**
     * Toggle images and row layouts are filled by initView on every resume, and onClick switches
     * on the ids of these rows.
     */
    private ImageView mnewmsgImg, mdingImg, mshakeImg, mdingVipImg;
    private RelativeLayout dingRelativeLayout, shakeRelativeLayout, dingVipRelativeLayout;
    private RelativeLayout sysDingRelativeLayout, sysShakeRelativeLayout;
    private RelativeLayout acceptSystemMessageLayout;
    private RelativeLayout operatorMsgConfigLayout,operatorWinportMsgConfigLayout;
    private TextView acceptSystemMessageText;
    private Context mContext;
    private TextView sysTextView;
    private ImageView mSystemDing, mSystemShake, mSystemKeepAlive;
    private RelativeLayout systemKeepAliveLayout;
    private View sysNotifyLine;
    private ImageView ivFlow;
    private TextView wwTextView;

    private TextView thirdNotifyContent;
    private View thirdNotifyContainer;

    /**
     * Request code for the overlay-permission screen opened in startFloatingChatMessageService;
     * onActivityResult acts only when this code comes back.
     */
    public final static int REQUEST_CODE = 101;

    // 正在同步处理中的设置：会话震动、会话提示音、VIP提示音、系统提示音、系统震动
    private boolean isShakeInSyncing, isDingInSyncing, isVipDingInSyncing, isSystemNotifyInSyncing,isSystemShakeInSyncing;
    /**
     * Built in a field initializer, so this no-argument Handler binds to the looper of the thread
     * that constructs the activity (the main thread). Network callbacks can therefore hand view
     * work over to it by posting messages.
     */
    MsgHandler handler = new MsgHandler(this);

    static {
        // Runs once when the class is loaded, before any instance exists.
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        {
            // Only the layout is set here; view lookup and binding wait for onResume, so returning
            // from a system settings screen shows current values.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wave_activity_msg_setting_new);
            mContext = this;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView must run before bindData, because bindData dereferences the fields that
        // initView assigns; on a fresh activity the reverse order would throw a
        // NullPointerException.
        initView();
        bindData();
    }

    /**
     * Each call reassigns the same fields and registers this activity as listener again, so
     * running it on every resume only rebuilds view references.
     */
    private void initView() {
        titleView.setTitle("消息提醒设置");
        thirdNotifyContainer = findViewById(R.id.wave_conversation_third_notify_config);
        thirdNotifyContent = (TextView) findViewById(R.id.wave_conversation_third_notify_text);
        mdingImg = (ImageView) findViewById(R.id.wave_ding_icon);
        mshakeImg = (ImageView) findViewById(R.id.wave_shake_icon);
        mdingVipImg = (ImageView) findViewById(R.id.wave_vip_icon);
        mSystemShake = (ImageView) findViewById(R.id.wave_system_msg_shake_icon);
        mSystemDing = (ImageView) findViewById(R.id.wave_system_msg_ding_icon);
        mSystemKeepAlive = (ImageView) findViewById(R.id.wave_system_msg_keepalive_icon);
        findViewById(R.id.wave_conversation_third_notify_config).setOnClickListener(this);
        dingRelativeLayout = (RelativeLayout) findViewById(R.id.wave_conversation_ding_config);
        dingRelativeLayout.setOnClickListener(this);
        shakeRelativeLayout = (RelativeLayout) findViewById(R.id.wave_conversation_shake_config);
        shakeRelativeLayout.setOnClickListener(this);
        dingVipRelativeLayout = (RelativeLayout) findViewById(R.id.wave_conversation_vip_config);
        dingVipRelativeLayout.setOnClickListener(this);
        wwTextView = (TextView) findViewById(R.id.tv_ww);
        sysTextView = (TextView) findViewById(R.id.tv_system);
        acceptSystemMessageText = (TextView) findViewById(R.id.accept_system_message_state);
        sysDingRelativeLayout = (RelativeLayout) findViewById(R.id.wave_system_msg_ding_config);
        sysDingRelativeLayout.setOnClickListener(this);
        sysShakeRelativeLayout = (RelativeLayout) findViewById(R.id.wave_system_msg_shake_config);
        sysShakeRelativeLayout.setOnClickListener(this);
        acceptSystemMessageLayout = (RelativeLayout) findViewById(R.id.accept_system_message_config);
        acceptSystemMessageLayout.setOnClickListener(this);

        systemKeepAliveLayout = (RelativeLayout) findViewById(R.id.wave_system_msg_keepalive_config);
        systemKeepAliveLayout.setOnClickListener(this);
        // The keep-alive row starts hidden here; bindData still sets its image from the stored
        // keep-alive flag.
        systemKeepAliveLayout.setVisibility(View.GONE);
        operatorMsgConfigLayout = (RelativeLayout) findViewById(R.id.operator_msg_config);
        operatorMsgConfigLayout.setOnClickListener(this);
        operatorWinportMsgConfigLayout = (RelativeLayout) findViewById(R.id.operator_winport_msg_config);
        operatorWinportMsgConfigLayout.setOnClickListener(this);

        sysNotifyLine = findViewById(R.id.detail_devide_line3);
        wwTextView = (TextView) findViewById(R.id.tv_ww);

        // No field holds this view; onClick opens the exception page for its id.
        findViewById(R.id.wave_msg_exception_monitor).setOnClickListener(this);
    }

    /**
     * Formats a whole-hour window. For example, 8 and 22 give "8:00 ~ 22:00 >", while 22 and 8
     * give "22:00 ~ 次日8:00 >" with the end marked as next day, and equal hours give the all-day
     * label.
     */
    private String transferTimeToString(int startTime, int endTime) {

        if ((startTime - endTime) < 0) {
            return startTime + ":00 ~ " + endTime + ":00 >";
        } else if ((startTime - endTime) > 0) {
            return startTime + ":00 ~ 次日" + endTime + ":00 >";
        } else {
            return "全天通知 >";
        }
    }

    /**
     * Rebuilds every toggle from storage, so after a sync the rows match whatever MsgSettingUtils
     * saved. It runs on resume and again from MsgHandler after each sync reply.
     */
    private void bindData() {
        thirdNotifyContainer.setVisibility(View.VISIBLE);
        // This replaces the listener that initView set on the same row, so taps here never reach
        // onClick, which has no branch for this id anyway.
        thirdNotifyContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The device checks run in order and the first match opens its help page; when no
                // check matches, the tap does nothing.
                if (PhoneInfo.isXiaomiLauncher()) {
                    Nav.from(null).to(Uri.parse("https://www.yuque.com/sample-user/el8uvt/txfqnu"));
                } else if (PhoneInfo.isHuaweiLauncher()) {
                    Nav.from(null).to(Uri.parse("https://www.yuque.com/sample-user/el8uvt/cdonw4"));
                } else if (PhoneInfo.isOPPO()) {
                    Nav.from(null).to(Uri.parse("https://www.yuque.com/sample-user/el8uvt/ggf7l4"));
                } else if (PhoneInfo.isVivoLauncher()) {
                    Nav.from(null).to(Uri.parse("https://www.yuque.com/sample-user/el8uvt/svlwto"));
                }
            }
        });

        // Reads the OS-level notification switch for this app. The row itself only opens app
        // details, so this label is refreshed when the user returns and onResume rebinds.
        if (!NotificationManagerCompat.from(MsgSettingActivity.this).areNotificationsEnabled()) {
            acceptSystemMessageText.setText("未开启");
        } else {
            acceptSystemMessageText.setText("已开启");
        }

        // The conversation-sound flag also decides whether the priority-sound row is shown: when
        // sound is off, the row is hidden.
        if (WXDataPreferences.getInstance(mContext).getIfUserSettingSound(AliMemberHelper.getService().getUserId())) {
            mdingImg.setImageResource(R.drawable.wave_icon_kaiguan_open);
            dingVipRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mdingImg.setImageResource(R.drawable.wave_icon_kaiguan_closed);
            dingVipRelativeLayout.setVisibility(View.GONE);
        }

        if (WXDataPreferences.getInstance(mContext).getIfUserSettingVibration(AliMemberHelper.getService().getUserId())) {
            mshakeImg.setImageResource(R.drawable.wave_icon_kaiguan_open);
        } else {
            mshakeImg.setImageResource(R.drawable.wave_icon_kaiguan_closed);

        }

        if (WXDataPreferences.getInstance(mContext).getIfUserSettingVipSound(AliMemberHelper.getService().getUserId())) {
            mdingVipImg.setImageResource(R.drawable.wave_icon_kaiguan_open);
        } else {
            mdingVipImg.setImageResource(R.drawable.wave_icon_kaiguan_closed);

        }

        MessageServiceImpl messageService = MessageServiceImpl.getInstance();
        // With no MessageServiceImpl instance, both system toggles show as on.
        boolean res=messageService!=null?messageService.getMessageNotificationSound():true;
        if (res) {
            mSystemDing.setImageResource(R.drawable.wave_icon_kaiguan_open);
        } else {
            mSystemDing.setImageResource(R.drawable.wave_icon_kaiguan_closed);
        }
        res=messageService!=null?messageService.getMessageNotificationVibrate():true;
        if (res) {
            mSystemShake.setImageResource(R.drawable.wave_icon_kaiguan_open);
        } else {
            mSystemShake.setImageResource(R.drawable.wave_icon_kaiguan_closed);
        }

        // From API 26 up, the system sound and vibration rows, their divider and the section title
        // are hidden, and below API 26 they are shown. Both branches set visibility because the
        // same views are rebound on every resume.
        if (Build.VERSION.SDK_INT >= 26) {
            sysDingRelativeLayout.setVisibility(View.GONE);
            sysShakeRelativeLayout.setVisibility(View.GONE);
            sysNotifyLine.setVisibility(View.GONE);
            wwTextView.setVisibility(View.GONE);
        } else {
            sysDingRelativeLayout.setVisibility(View.VISIBLE);
            sysShakeRelativeLayout.setVisibility(View.VISIBLE);
            sysNotifyLine.setVisibility(View.VISIBLE);
            wwTextView.setVisibility(View.VISIBLE);
        }
        // Keep-alive state is read from local preferences only; no server value is involved.
        boolean isKeepAliveOpen = WXDataPreferences.getInstance(mContext).getKeepLiveOpen("");
        if (isKeepAliveOpen) {
            mSystemKeepAlive.setImageResource(R.drawable.wave_icon_kaiguan_open);
        } else {
            mSystemKeepAlive.setImageResource(R.drawable.wave_icon_kaiguan_closed);
        }
    }

    @Override
    public void onClick(View v) {
        // The branches are separate ifs, not else-ifs, but the ids are distinct, so at most one
        // branch matches. The early returns only skip a tap whose setting has a sync pending.
        int id = v.getId();
        if (id == R.id.wave_conversation_ding_config) {
            // A tap while this setting's previous request is still pending is ignored, so one
            // setting never has two uploads in flight.
            if (isDingInSyncing) {
                return;
            }

            String targetId = AliMemberHelper.getService().getUserId();
            // The stored value is the state before the tap, where true means on. switchButtonState
            // shows the opposite state, and the upload sends its negation.
            boolean isDingClosed = WXDataPreferences.getInstance(mContext).getIfUserSettingSound(targetId);
            // 处理UI
            switchButtonState(isDingClosed, mdingImg);
            if (isDingClosed) {
                // Turning sound off (stored value true) hides the priority-sound row, and turning
                // it on shows the row, which matches bindData.
                dingVipRelativeLayout.setVisibility(View.GONE);
            } else {
                dingVipRelativeLayout.setVisibility(View.VISIBLE);
            }
            // 响一声
            if(!isDingClosed){

                // Only when the switch goes from off to on, this previews the app's bundled alert
                // through an android.resource URI built from the package name and the raw resource
                // id.
                RingtoneManager.getRingtone(MsgSettingActivity.this, Uri.parse("android.resource://" + AppUtil.getApplication().getPackageName() + "/" + R.raw.im_push)).play();
            }
            // Storage is not changed here. The callback writes the final value, so a rebind before
            // the reply arrives would still show the old state.
            syncSwitchConversationDingConfig(isDingClosed);
        }
        if (id == R.id.wave_conversation_vip_config) {
            if (isVipDingInSyncing) {
                return;
            }
            String targetId = AliMemberHelper.getService().getUserId();
            boolean isvipDingClosed = WXDataPreferences.getInstance(mContext).getIfUserSettingVipSound(targetId);
            // 处理UI
            switchButtonState(isvipDingClosed, mdingVipImg);
            if(!isvipDingClosed) {
                // Previews the separate priority alert sound, again only when switching on.
                RingtoneManager.getRingtone(MsgSettingActivity.this, Uri.parse("android.resource://" + AppUtil.getApplication().getPackageName() + "/" + R.raw.im_push_important)).play();
            }
            syncSwitchConversationVipDingConfig(isvipDingClosed);
        }
        if (id == R.id.accept_system_message_config) {
            // Opens the system app-details screen; the accepted-state label updates on the next
            // resume.
            gotoAppDetailIntent();
        }
        if (id == R.id.wave_conversation_shake_config) {
            if (isShakeInSyncing) {
                return;
            }
            String targetId = AliMemberHelper.getService().getUserId();
            boolean isShakeClosed = WXDataPreferences.getInstance(mContext).getIfUserSettingVibration(targetId);
            // 处理UI
            switchButtonState(isShakeClosed, mshakeImg);
            if(!isShakeClosed) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                long[] pattern = { 0, 140, 80, 140 };
                // The pattern is a delay of 0 ms, a 140 ms buzz, an 80 ms pause and a 140 ms buzz;
                // repeat index -1 plays it once.
                vibrator.vibrate(pattern, -1);
            }
            syncSwitchConversationShakeConfig(isShakeClosed);
        }
        if (id == R.id.wave_system_msg_ding_config) {
            if (isSystemNotifyInSyncing) {
                return;
            }
            MessageServiceImpl messageService = MessageServiceImpl.getInstance();
            // Without a MessageServiceImpl instance the tap has no effect: the image does not
            // change and nothing is uploaded.
            if (messageService != null) {
                boolean isDingClosed = messageService.getMessageNotificationSound();
                // 处理UI
                switchButtonState(isDingClosed, mSystemDing);
                if (!isDingClosed) {
                    // Previews the device's default notification sound instead of a bundled one.
                    RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)).play();
                }
                syncSwitchSystemMsgDingConfig(isDingClosed);
            }

        }
        if (id == R.id.wave_system_msg_shake_config) {
            if (isSystemShakeInSyncing) {
                return;
            }
            MessageServiceImpl messageService = MessageServiceImpl.getInstance();
            if (messageService != null) {
                boolean isShakeClosed = messageService.getMessageNotificationVibrate();
                // 处理UI
                switchButtonState(isShakeClosed, mSystemShake);

                if(!isShakeClosed) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = { 0, 100, 200, 300 };
                    // The pattern is a delay of 0 ms, a 100 ms buzz, a 200 ms pause and a 300 ms
                    // buzz, played once.
                    vibrator.vibrate(pattern, -1);
                }
                syncSwitchSystemMsgShackConfig(isShakeClosed);
            }
        }
        if (id == R.id.wave_msg_exception_monitor) {
            IMNavHelp.goWWMsgException(this);
        }
        if (id == R.id.wave_system_msg_keepalive_config) {
            // This toggle is local only, with no upload and no syncing flag. The click log carries
            // the new state as "true" or "false", and then the image and the stored flag flip
            // together.
            boolean isKeepAliveOpen = WXDataPreferences.getInstance(mContext).getKeepLiveOpen("");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("isOpen", "" + !isKeepAliveOpen);
            UTLog.pageButtonClickExt("keep_alive_operation_click_setting", params);
            switchButtonState(isKeepAliveOpen, mSystemKeepAlive);
            WXDataPreferences.getInstance(mContext).setKeepLiveOpen("", !isKeepAliveOpen);
        }
        if (id == R.id.operator_msg_config) {
            // Opens a web page through Nav; no setting is stored.
            Nav.from(this).to(Uri.parse("https://show.market.example/live/activity/r1br0t11.html?__pageId__=234592&cms_id=234592&wh_pha=true"));//运营消息
        }
        if (id == R.id.operator_winport_msg_config) {
            Nav.from(this).to(Uri.parse("https://mind.market.example/private_domain/private_domain_h5/mJENFWPR4kbRskDZPsrp/index.html?wh_pha=true&wh_pid=2291636&__pageId__=2291636"));//店铺消息
        }
    }


    public void stopFloatingChatMessageService() {
        // Stops the floating-window service only when its static isStarted flag says it is
        // running; otherwise it returns at once.
        if (!FloatingChatMessageService.isStarted) {
            return;
        }
        Intent intent = new Intent(this, FloatingChatMessageService.class);
        stopService(intent);
    }


    /**
     * 启动流窗服务
     */
    public void startFloatingChatMessageService() {
        // Does nothing if the service has already started. From API 23 up, without draw-over-apps
        // permission, it shows a toast and opens this package's overlay-permission screen with
        // REQUEST_CODE; if permission is then granted, onActivityResult starts the service.
        if (FloatingChatMessageService.isStarted) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Toast.makeText(this, this.getString(R.string.ww_flow_no_access_try_again),Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            final Intent intent = new Intent(this, FloatingChatMessageService.class);
            startService(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not used. Permission is checked again with canDrawOverlays: if granted,
        // the service starts and a success toast is shown; if denied, a failure toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 流窗权限
                if (!Settings.canDrawOverlays(MsgSettingActivity.this)) {
                    Toast.makeText(this, this.getString(R.string.ww_flow_no_access_fail),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, this.getString(R.string.ww_flow_no_access_success),Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(MsgSettingActivity.this, FloatingChatMessageService.class);
                    startService(i);
                }
            }
        }
    }

    /**
     * Handles code 25, which rebinds the views, and code 32, which shows a retry toast, both read
     * from Message.obj. It holds the activity weakly, so queued messages do not keep a finished
     * activity reachable.
     */
    private static class RefreshHandler extends Handler {

        private WeakReference<MsgSettingActivity> activityWeakReference;

        static {
            Dog.watch(135, "com.alibaba.wireless:divine_ww");
        }

        public RefreshHandler(MsgSettingActivity msgSettingActivity) {
            activityWeakReference = new WeakReference<MsgSettingActivity>(msgSettingActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == activityWeakReference) {
                return;
            }
            MsgSettingActivity mActivity = activityWeakReference.get();
            // The activity has already been collected, so the message is dropped.
            if (null == mActivity) {
                return;
            }
            // This handler reads the code from obj, the same way notifyHandler sends it.
            int w = (Integer) msg.obj;

            // bindData is wrapped because the views may no longer be usable; any exception is
            // logged and dropped.
            if (w == MSG_SETTING_SUCCESS) {
                try {
                    mActivity.bindData();
                } catch (Exception e) {
                    Log.e("MsgSetting", "view is null");
                }
            }

            if (w == MSG_SETTING_FAIL) {
                Toast.makeText(mActivity.getApplicationContext(), "设置失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the codes posted by notifyHandler: code 33 rebinds every toggle and code 34 shows a
     * save-failed toast. On failure, each sync callback posts 34 before 33, so the toast appears
     * first and then the rows reload from storage.
     */
    static class MsgHandler extends Handler {
        private WeakReference<MsgSettingActivity> mActivityRef;

        static {
            Dog.watch(135, "com.alibaba.wireless:divine_ww");
        }

        public MsgHandler(MsgSettingActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == mActivityRef) {
                return;
            }
            final MsgSettingActivity activity = mActivityRef.get();
            if (null == activity) {
                return;
            }
            // The refresh runs on the activity held by the weak reference.
            int what = (Integer) msg.obj;
            // obj must hold an Integer, because the unboxing cast above throws on null or on any
            // other type; codes other than 33 and 34 are ignored.
            if (what == MSG_SETTING_REFRESH_BIND_DATA) {
                activity.bindData();
            }

            if (what == MSG_SETTING_SYNC_FAIL) {
                Toast.makeText(activity, "设置保存失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 同步处理会话震动按钮
     */
    private void syncSwitchConversationShakeConfig(final boolean isShackClosed) {
        // Sets the syncing flag before uploading the negation of the pre-tap state. For example,
        // vibration on (true) uploads false under key 4161025. The flag is cleared in the callback
        // whether or not the server accepts the change.
        isShakeInSyncing = true;
        uploadSettingData(4161025, !isShackClosed, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                isShakeInSyncing = false;
                MsgSettingUpdateResponse response = ((MsgSettingUpdateResponse) netResult.getData());
                // On success, the new value (the negation of the pre-tap state) is saved through
                // MsgSettingUtils. On failure, the pre-tap value is written back and code 34 is
                // posted. Code 33 is posted either way, so the image set in onClick is replaced by
                // the saved state.
                if (checkNetDataIsSuccess(response)) {
                    MsgSettingUtils.performConversationVibrationButton(!isShackClosed);
                } else {
                    MsgSettingUtils.performConversationVibrationButton(isShackClosed);
                    notifyHandler(MSG_SETTING_SYNC_FAIL);
                }
                notifyHandler(MSG_SETTING_REFRESH_BIND_DATA);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 处理系统震动按钮
     */
    private void syncSwitchSystemMsgShackConfig(final boolean isShackClosed) {
        // Follows the same flow as the conversation vibration sync, but uses key 4162049 and the
        // system-vibration writer in MsgSettingUtils.
        isSystemShakeInSyncing = true;
        uploadSettingData(4162049, !isShackClosed, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                isSystemShakeInSyncing = false;
                MsgSettingUpdateResponse response = ((MsgSettingUpdateResponse) netResult.getData());
                Log.d(TAG, "onDataArrive: "+ response);
                if (checkNetDataIsSuccess(response)) {
                    MsgSettingUtils.performMsgSystemVibrationButton(!isShackClosed);
                } else {
                    MsgSettingUtils.performMsgSystemVibrationButton(isShackClosed);
                    notifyHandler(MSG_SETTING_SYNC_FAIL);
                }
                notifyHandler(MSG_SETTING_REFRESH_BIND_DATA);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 处理系统提示音按钮
     */
    private void syncSwitchSystemMsgDingConfig(final boolean isDingClosed) {
        // Follows the same flow, using key 4162113 and the system-ring writer; onClick only calls
        // it when a MessageServiceImpl instance exists.
        isSystemNotifyInSyncing = true;
        uploadSettingData(4162113, !isDingClosed, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                isSystemNotifyInSyncing = false;
                MsgSettingUpdateResponse response = ((MsgSettingUpdateResponse) netResult.getData());
                if (checkNetDataIsSuccess(response)) {
                    MsgSettingUtils.performMsgSystemRingButton(!isDingClosed);
                } else {
                    MsgSettingUtils.performMsgSystemRingButton(isDingClosed);
                    notifyHandler(MSG_SETTING_SYNC_FAIL);
                }
                notifyHandler(MSG_SETTING_REFRESH_BIND_DATA);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 同步处理vip提示音按钮
     */
    private void syncSwitchConversationVipDingConfig(final boolean isvipDingClosed) {
        // Follows the same flow, using key 4161921 for the priority sound.
        isVipDingInSyncing = true;
        uploadSettingData(4161921, !isvipDingClosed, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                isVipDingInSyncing = false;
                MsgSettingUpdateResponse response = ((MsgSettingUpdateResponse) netResult.getData());
                if (checkNetDataIsSuccess(response)) {
                    MsgSettingUtils.performConversationVipDingButton(!isvipDingClosed);
                } else {
                    MsgSettingUtils.performConversationVipDingButton(isvipDingClosed);
                    notifyHandler(MSG_SETTING_SYNC_FAIL);
                }
                notifyHandler(MSG_SETTING_REFRESH_BIND_DATA);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 同步处理本地提示音按钮
     */
    private void syncSwitchConversationDingConfig(final boolean isDingClosed) {
        // Follows the same flow, using key 4161985. If this callback never fires, isDingInSyncing
        // stays true and the sound row ignores taps until a new activity instance is created.
        isDingInSyncing = true;
        uploadSettingData(4161985, !isDingClosed, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                isDingInSyncing = false;
                MsgSettingUpdateResponse response = ((MsgSettingUpdateResponse) netResult.getData());
                if (checkNetDataIsSuccess(response)) {
                    MsgSettingUtils.performConversationDingButton(!isDingClosed);
                } else {
                    MsgSettingUtils.performConversationDingButton(isDingClosed);
                    notifyHandler(MSG_SETTING_SYNC_FAIL);
                }
                notifyHandler(MSG_SETTING_REFRESH_BIND_DATA);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * Puts the code in obj as an autoboxed Integer and leaves what at 0, because both handlers
     * read the code from obj. Posting moves the follow-up work from the callback's thread to the
     * handler's looper.
     */
    private void notifyHandler(int what) {
        Message message = handler.obtainMessage();
        message.obj = what;
        handler.sendMessage(message);
    }

    /**
     * 切换页面按钮背景
     */
    private void switchButtonState(boolean isDingClosed, ImageView img) {
        // The flag is the state before the tap: true (on) shows the closed drawable and false
        // shows the open one, so each call displays the toggled state.
        if (isDingClosed) {
            img.setImageResource(R.drawable.wave_icon_kaiguan_closed);
        } else {
            img.setImageResource(R.drawable.wave_icon_kaiguan_open);

        }
    }

    /**
     * 前往用户app设置
     */
    public void gotoAppDetailIntent() {
        // Opens the OS app-details page for this app, addressed by a "package:" URI that contains
        // the package name.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 检查网络数据是否成功返回
     */
    private boolean checkNetDataIsSuccess(MsgSettingUpdateResponse response) {
        // Each null link short-circuits the check, so a missing response, data or result counts as
        // failure, and so does a result whose success is false.
        boolean isSuccess = response != null && response.getData() != null && response.getData().getResult() != null && response.getData().getResult().getSuccess();
        if(!isSuccess){
            // A failure is logged with the response text, or with an empty string when the
            // response itself is null.
            DLog.i("Mtop","31007", response != null ?response.toString():"","");
        }
        return isSuccess;
    }

    /**
     * 上传设置信息
     */
    private void uploadSettingData(final int type, boolean value, NetDataListener netDataListener) {
        // Sends a single entry keyed by the type in decimal, with "true" or "false" as the value;
        // for example, type 4161985 with false gives {"4161985": "false"}. The listener is passed
        // unchanged to WWRequestApi.updateSoundSetting, which delivers the reply.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(String.valueOf(type), String.valueOf(value));
        WWRequestApi.updateSoundSetting(map, netDataListener);
    }
}
