/*
 * Supplies the chat recorder and player, choosing between a speech-to-text recorder and a plain
 * AMR recorder. getChattingRecorder calls isSupportNls on each call and lazily creates and caches
 * one recorder of each kind. isSupportNls combines config-center switches, the audio provider
 * registered in uikit ConfigManager, the business type and a one-time class lookup for the speech
 * SDK.
 */
package com.taobao.message.uibiz.audiorecorder;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uikit.media.audio.ChattingPlayer;
import com.taobao.message.uikit.media.audio.ChattingRecorder;
import com.taobao.message.uikit.media.audio.impl.ChattingPlayerDefault;
import com.taobao.message.uikit.provider.AudioMediaProvider;

/**
 * @function: 录音
 *
 */
public class AudioMediaProviderImpl implements AudioMediaProvider {

    private final static String TAG = "AudioMediaProviderImpl";

    /**
     * Only "im_bc" enables speech-to-text; the constructor's targetId is not kept.
     */
    private String bizType;

    public AudioMediaProviderImpl(String targetId, String bizType) {
        this.bizType = bizType;
    }

    private AudioRecorder audioRecorder;
    private ChattingRecorder audioWithTextRecorder;

    @Override
    public ChattingRecorder getChattingRecorder() {
        if (isSupportNls()) {//接入nls依赖，并且nls server启用
            //获取nls录音
            if (audioWithTextRecorder == null) {
                AudioTranslateRecorder recorder = new AudioTranslateRecorder();
                audioWithTextRecorder = recorder;
                // The recorder is cached and returned without waiting on init's result; an init
                // error is only logged.
                recorder.init()
                        .subscribe((checkPermissionResult) -> {
                        }, e -> MessageLog.e(TAG, Log.getStackTraceString(e)));
            }
            return audioWithTextRecorder;
        } else {
            //获取录音
            if (audioRecorder == null) {
                audioRecorder = new AudioRecorder();
            }
            return audioRecorder;
        }
    }

    /**
     * 获取播放器
     */
    @Override
    public ChattingPlayer getChattingPlayer() {
        // A new player on every call; nothing is cached.
        return new ChattingPlayerDefault();
    }


    /**
     * Cache for the SDK class lookup: -1 not checked yet, 0 absent, 1 present.
     */
    private int isSupportAudioText = -1;

    @Override
    public boolean isSupportNls() {
        //获取配置
        String audioEnable = "";
        if (ConfigManager.getInstance().getConfigCenter() != null){
            // The new switch defaults to "1"; an empty or "0" value falls back to the old switch,
            // whose default comes from Env with "0". With no config center the value stays empty
            // and the method returns false.
            audioEnable = ConfigManager.getInstance().getConfigCenter().getBusinessConfig(ENABLE_AUDIO2TEXT_NEW, "1");
            //新开关关闭时回退到旧开关
            if (TextUtils.isEmpty(audioEnable) || "0".equals(audioEnable)){
                audioEnable = ConfigManager.getInstance().getConfigCenter().getBusinessConfig(ENABLE_AUDIO2TEXT,Env.getDefaultConfig("audio_enable_audio2text", "0"));
            }
        }
        if (!TextUtils.isEmpty(audioEnable) && !"0".equals(audioEnable)) {
            //需要有音频provider，并且业务类型支持语音转文字
            if (com.taobao.message.uikit.ConfigManager.getInstance().getAudioMediaProvider() == null || !enableAudio2Text()) {
                return false;
            }
            //判断是否内部依赖nls aar
            if (isSupportAudioText == 1) {
                return true;
            } else if (isSupportAudioText < 0) {
                Class c = null;
                try {
                    c = Class.forName("com.alibaba.idst.nls.nlsclientsdk.requests.NlsSpeechClient");
                    MessageLog.e("RecordManager", "class = " + c);
                } catch (ClassNotFoundException e) {
                    MessageLog.e("RecordManager", "ClassNotFoundException", e);
                    isSupportAudioText = 0;
                }
                if (c != null) {
                    isSupportAudioText = 1;
                    return true;
                }

            }
        }

        return false;
    }

    private static final String ENABLE_AUDIO2TEXT = "enable_audio2text";
    private static final String ENABLE_AUDIO2TEXT_NEW = "enable_audio2text_new";

    public boolean enableAudio2Text() {
        // TextUtils.equals is null-safe, so a null bizType just gives false.
        return TextUtils.equals("im_bc", bizType);
    }
}
