/*
 * Prepares the screen shown before a chat room goes live and starts the room on request. Creating
 * the view sets up the shared VideoEngine: video is muted for voice chat, and otherwise the local
 * preview starts on the host activity's renderer with the speakerphone on unless a headset is
 * found. A title cached under "chat_room_title" is restored, and the server is asked for 30-day
 * online stats and a warning notice. A text watcher keeps enableStart in step with the title,
 * onClick checks the title and sends the start request, and onDestroy writes a non-empty title
 * back under the same key.
 */
package com.alibaba.wireless.imvideo.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.R;
import com.alibaba.wireless.imvideo.core.VideoEngine;
import com.alibaba.wireless.imvideo.dialog.NoticeDialog;
import com.alibaba.wireless.imvideo.model.mtop.FactoryVideosResponseData;
import com.alibaba.wireless.imvideo.model.mtop.StartChatRoomResponseData;
import com.alibaba.wireless.imvideo.model.mtop.VideoChatRequestApi;
import com.alibaba.wireless.anchor.util.StringUtil;
import com.alibaba.wireless.imvideo.utils.UTLogHelper;
import com.alibaba.wireless.imvideo.view.callback.IOnBackPressed;
import com.alibaba.wireless.imvideo.view.callback.IOnPhoneReceive;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.roc.store.BackupStore;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener;

import org.webrtc.SurfaceViewRenderer;

public class ChatRoomStartFragment extends Fragment implements View.OnClickListener
    , IOnBackPressed, IOnPhoneReceive {
    /**
     * Lives in the host activity's layout, not in this fragment's own view, so it is looked up
     * through getActivity().
     */
    private SurfaceViewRenderer mLargeVideoView;

    private ImageView ivOnlineDayTip;
    private ImageView ivOnlineHoursTip;
    private ImageView ivOnlineDaySanjiao;
    private ImageView ivOnlineHourSanjiao;
    private LinearLayout llBiaoxianHint;
    private EditText etRoomTitle;
    private TextView tvWordsNumber;
    private TextView tvSpecification;
    private View viewState;
    private TextView tvNetworkState;
    private FrameLayout flStartRoom;
    private RelativeLayout rlNotice;
    /**
     * True only while the title field holds text. onClick checks it first and ignores start taps
     * while it is false.
     */
    private boolean enableStart = false;

    private TextView tvHintBxResult;

    /**
     * Say whether the shared hint panel currently shows the day explanation or the hours
     * explanation. onClick clears both on every tap outside the panel.
     */
    private boolean showDayHint = false;
    private boolean showHoursHint = false;

    private TextView tvOnlineDays;
    private TextView tvOnlineTimesHours;


    /**
     * Shown by NoticeDialog. showChatRoomInfo replaces it with the server's warning text when that
     * text is non-empty.
     */
    private String noticeText = "· 每日上线后，找一个买家账号搜索您的工厂名片、测试视频能否正常接通；若无法连线请尽快反馈；\n" +
            "· 请勿在其它移动设备同时登录本账号，将导致前台展示异常；\n" +
            "· 请勿切后台、锁屏，该类行为将导致前台不再展示，切回后可重新上线；\n" +
            "· 若需要同时开启厂长视频和直播，可用不同账号、不同手机分别登录，切勿使用同一账号；\n" +
            "· 若遇黑屏 (看不到您自己)、声音问题，说明您的状态已异常，请关闭聊天室重进；\n" +
            "· 若遇闪退，可能为机型不适配、需尽快反馈，我们会加急修复；";


    /**
     * Explanations shown in the hint panel. showChatRoomInfo overwrites each one with the server's
     * matching text whenever the related stat is non-empty.
     */
    private String onlineDay30dText = "近30天内，白天在线时长超过2小时的总天数(早9-晚9)；达到10天可进入搜索—筛选厂长在线";
    private String onlineHour30dText = "近30天早9-晚9，平均每天视频在线时长";

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before init, because init passes this renderer to setLocalView when the chat is
        // a video chat.
        mLargeVideoView = getActivity().findViewById(R.id.large_video_view);
        View view = inflater.inflate(R.layout.fragment_start_chat_room, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Voice chat uses the earpiece and sends no local video, so no preview is started.
        if (VideoEngine.getInstance().isVoiceChat()) {
            view.setBackgroundResource(R.drawable.chat_bg);
            VideoEngine.getInstance().setEnableSpeakerphone(false);
            VideoEngine.getInstance().muteLocalVideoStream(true);
        } else {
            // When a headset or Bluetooth output is found, audio goes there and the speakerphone
            // stays off.
            if (!checkIsWired()) {
                VideoEngine.getInstance().setEnableSpeakerphone(true);
            } else {
                VideoEngine.getInstance().setEnableSpeakerphone(false);
            }
            VideoEngine.getInstance().muteLocalVideoStream(false);
            // The local view is set before startPreview so the preview has a surface to draw on.
            VideoEngine.getInstance().setLocalView(mLargeVideoView);
            VideoEngine.getInstance().startPreview();
        }
        FrameLayout flStartRoomCont = view.findViewById(R.id.fl_start_room_content);
        // This container's id matches no branch in onClick, so tapping it only closes an open hint
        // panel.
        flStartRoomCont.setOnClickListener(this);
        flStartRoom = view.findViewById(R.id.fl_start_room);
        flStartRoom.setOnClickListener(this);
        rlNotice = view.findViewById(R.id.rl_notice);
        rlNotice.setOnClickListener(this);

        ivOnlineDayTip = view.findViewById(R.id.iv_online_day_tip);
        ivOnlineDayTip.setOnClickListener(this);
        ivOnlineHoursTip = view.findViewById(R.id.iv_online_hours_tip);
        ivOnlineHoursTip.setOnClickListener(this);
        ivOnlineDaySanjiao = view.findViewById(R.id.iv_online_day_sanjiao);
        ivOnlineHourSanjiao = view.findViewById(R.id.iv_online_hour_sanjiao);
        tvOnlineDays = view.findViewById(R.id.tv_online_days);
        tvOnlineTimesHours = view.findViewById(R.id.tv_online_times_hours);


        ImageView ivChatBack = view.findViewById(R.id.iv_chat_back);
        ivChatBack.setOnClickListener(this);
        ImageView ivChatRoomClose = view.findViewById(R.id.iv_chat_room_close);
        ivChatRoomClose.setOnClickListener(this);
        tvWordsNumber = view.findViewById(R.id.tv_words_number);
        etRoomTitle = view.findViewById(R.id.et_room_title);
        etRoomTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    int number = text.length();
                    tvWordsNumber.setText(String.valueOf(number));
                    enableStart = true;
                    flStartRoom.setBackgroundResource(R.drawable.btn_start_room);
                } else {
                    tvWordsNumber.setText("0");
                    enableStart = false;
                    flStartRoom.setBackgroundResource(R.drawable.btn_start_room_grey);
                }
            }
        });
        tvSpecification = view.findViewById(R.id.tv_specification);
        viewState = view.findViewById(R.id.view_state);
        tvNetworkState = view.findViewById(R.id.tv_network_state);
        llBiaoxianHint = view.findViewById(R.id.ll_biaoxian_hint);
        llBiaoxianHint.setOnClickListener(this);
        // The hint panel starts hidden, with neither tip marked as open.
        llBiaoxianHint.setVisibility(View.GONE);
        showDayHint = false;
        showHoursHint = false;
        tvHintBxResult = view.findViewById(R.id.tv_hint_bx_result);
        // Runs after tvSpecification is bound, because it writes the span text into that view.
        initSpecification();
        String chatName = (String) BackupStore.getInstance().getCache("chat_room_title");
        if (!TextUtils.isEmpty(chatName)) {
            // setText fires the watcher above, which also updates the character counter. The lines
            // below repeat its button state.
            etRoomTitle.setText(chatName);
            enableStart = true;
            flStartRoom.setBackgroundResource(R.drawable.btn_start_room);
        } else {
            enableStart = false;
            flStartRoom.setBackgroundResource(R.drawable.btn_start_room_grey);
        }
        // Sent last, after every view the callback writes to has been bound.
        requestChatCoverInfo();


    }


    /**
     * A blank stat shows "0" and keeps the built-in explanation. A non-empty stat also replaces
     * the explanation with the server's text. The server warning replaces the notice only when
     * non-empty. warnFlag opens the notice right away while the fragment is still added.
     */
    private void showChatRoomInfo(FactoryVideosResponseData factoryVideosResponseData) {

        // With no openInfo, the stats views and the built-in explanation and notice texts stay as
        // they are. The caller has already checked that result is not null.
        if (factoryVideosResponseData.result.openInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(factoryVideosResponseData.result.openInfo.onlineDay30d)) {
            tvOnlineDays.setText(factoryVideosResponseData.result.openInfo.onlineDay30d);
            onlineDay30dText = factoryVideosResponseData.result.openInfo.onlineDay30dText;
        } else {
            tvOnlineDays.setText("0");
        }
        if (!TextUtils.isEmpty(factoryVideosResponseData.result.openInfo.onlineHour30d)) {
            tvOnlineTimesHours.setText(factoryVideosResponseData.result.openInfo.onlineHour30d);
            onlineHour30dText = factoryVideosResponseData.result.openInfo.onlineHour30dText;
        } else {
            tvOnlineTimesHours.setText("0");
        }

        if (!TextUtils.isEmpty(factoryVideosResponseData.result.openInfo.warnText)) {
            noticeText = factoryVideosResponseData.result.openInfo.warnText;
        }
        // The response can arrive after the fragment is detached. isAdded keeps the dialog from
        // being built without a context.
        if (factoryVideosResponseData.result.openInfo.warnFlag && isAdded()) {
            showNoticeDialog();
        }
    }


    /**
     * Only a non-null response whose result reports success reaches showChatRoomInfo. Any other
     * response leaves the screen unchanged, with no message.
     */
    private void requestChatCoverInfo() {
        VideoChatRequestApi.requestFactoryVideos(new V5RequestListener<FactoryVideosResponseData>() {
            @Override
            public void onUIProgress(Object token, String key, int code, int progress) {

            }

            @Override
            public void onUIDataArrive(Object token, FactoryVideosResponseData s) {
                if (null != s && null != s.result) {
                    if (s.result.success) {
                        showChatRoomInfo(s);
                    }
                }

            }
        });
    }

    /**
     * Returns true for wired headsets and headphones and also for Bluetooth A2DP or SCO outputs.
     * From API 23 it scans the output devices and stops at the first match. Older releases fall
     * back to AudioManager's headset and Bluetooth flags.
     */
    private boolean checkIsWired() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredUse = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
                int deviceType = audioDeviceInfo.getType();
                if (deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    isWiredUse = true;
                    break;
                }
            }
        } else {
            isWiredUse = audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() ||
                    audioManager.isBluetoothA2dpOn();
        }
        return isWiredUse;
    }

    /**
     * Quality code 2 shows the red dot and the poor-network text. Every other value, including 0,
     * shows the green dot and the good-network text.
     */
    public void onChangeNetStateView(int localQuality) {
        if(localQuality == 2){
            viewState.setBackgroundResource(R.drawable.circle_red);
            tvNetworkState.setText("网络不佳");
        }else{
            viewState.setBackgroundResource(R.drawable.circle_green);
            tvNetworkState.setText("网络良好");
        }
    }


    private void initSpecification() {
        String specificationText = "请遵守《厂长在线行为规范》｜ 查看在线接客帮助";
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder();
        spannableStringBuilder.append(specificationText);
        // lastIndexOf finds the full-width separator. The span starts one character after it and
        // runs to the end, so the separator itself is not clickable. If the separator were
        // missing, -1 + 1 would make the whole text clickable.
        int start = specificationText.lastIndexOf("｜");
        // Only the part after the separator is clickable
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://pages.example/weex/page/10839.html?spm=0.0.0.0.uaLW9K&__positionId__=vertical2_fuzhuang&__pageId__=10839&__weex__=true&contentId=210568125");
                Navn.from().to(uri);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link paint, then replaces its colour and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#C9D9FF"));
                ds.setUnderlineText(false);
            }
        }, start + 1, specificationText.length(), 0);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the press tint.
        tvSpecification.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvSpecification.setMovementMethod(LinkMovementMethod.getInstance());
        tvSpecification.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Back closes the whole host activity instead of popping this fragment.
     */
    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any tap other than on the panel itself closes the hint panel and both arrows and clears
        // both flags. The branches below run after this reset.
        if (id != R.id.ll_biaoxian_hint) {
            llBiaoxianHint.setVisibility(View.GONE);
            showDayHint = false;
            ivOnlineDaySanjiao.setVisibility(View.GONE);

            showHoursHint = false;
            ivOnlineHourSanjiao.setVisibility(View.GONE);
        }

        // The checks run in order: the enabled flag, then a trimmed title that is not empty, then
        // no emoji. Only a title that passes all three is sent and logged as a click.
        if(id == R.id.fl_start_room){
            if(!enableStart) {
                return;
            }
            if(TextUtils.isEmpty(etRoomTitle.getText().toString().trim())) {
                ToastUtil.showToast("请输入会议室标题");
                return;
            }
            if(StringUtil.isContainsEmoji(etRoomTitle.getText().toString().trim())){
                ToastUtil.showToast("请填写标题不要含有系统表情");
                return;
            }
            requestStartChatRoom();
            UTLogHelper.viewClick("start_chat_room");
        }else if(id == R.id.iv_chat_back || id == R.id.iv_chat_room_close){
            getActivity().finish();
        }else if(id == R.id.iv_online_day_tip){
            ivOnlineHourSanjiao.setVisibility(View.GONE);
            showHoursHint = false;
            if (showDayHint) {
                llBiaoxianHint.setVisibility(View.GONE);
                ivOnlineDaySanjiao.setVisibility(View.GONE);
            } else {
                tvHintBxResult.setText(onlineDay30dText);
                llBiaoxianHint.setVisibility(View.VISIBLE);
                ivOnlineDaySanjiao.setVisibility(View.VISIBLE);
            }
            showDayHint = !showDayHint;
        }else if(id == R.id.iv_online_hours_tip){
            ivOnlineDaySanjiao.setVisibility(View.GONE);
            showDayHint = false;

            if (showHoursHint) {
                llBiaoxianHint.setVisibility(View.GONE);
                ivOnlineHourSanjiao.setVisibility(View.GONE);
            } else {
                tvHintBxResult.setText(onlineHour30dText);
                llBiaoxianHint.setVisibility(View.VISIBLE);
                ivOnlineHourSanjiao.setVisibility(View.VISIBLE);
            }
            showHoursHint = !showHoursHint;
        }else if(id == R.id.rl_notice){
            showNoticeDialog();
        }
    }

    /**
     * Created on first use and reused afterwards. The content is set again on every show, so later
     * server warnings are picked up.
     */
    private NoticeDialog noticeDialog;
    public void showNoticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(getContext(), R.style.Dialog_Bottom_style);
        }
        noticeDialog.setDialogContent(noticeText);
        noticeDialog.show();
    }

    private void requestStartChatRoom() {
        // Sends the trimmed title. On success a non-empty uniqueId is stored before VideoEngine is
        // told the room started. On failure the server's errorMsg is shown if present, otherwise a
        // default retry message.
        VideoChatRequestApi.requestStartChatRoom("", etRoomTitle.getText().toString().trim(), new V5RequestListener<StartChatRoomResponseData>() {
            @Override
            public void onUIProgress(Object token, String key, int code, int progress) {

            }

            @Override
            public void onUIDataArrive(Object token, StartChatRoomResponseData s) {
                if (null != s && (null != s.result && s.result.success)) {
                    String uniqueId = s.result.uniqueId;
                    if (!TextUtils.isEmpty(uniqueId)) {
                        VideoEngine.getInstance().setUniqueId(uniqueId);
                    }
                    VideoEngine.getInstance().onStartChatRoomSuccess();
                } else {
                    String msg = "开启失败，请重试";
                    if (s != null && s.result != null && !TextUtils.isEmpty(s.result.errorMsg)) {
                        msg = s.result.errorMsg;
                    }
                    ToastUtil.show(getContext(), msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the trimmed title in the background for the next init. An empty title writes
        // nothing, so a title cached earlier stays in place.
        if(!TextUtils.isEmpty(etRoomTitle.getText().toString().trim())) {
            AliThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    BackupStore.getInstance().putCache("chat_room_title", etRoomTitle.getText().toString().trim());
                }
            });
        }

    }

    @Override
    public void onPhoneReceive() {

    }
}
