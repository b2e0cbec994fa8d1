/*
 * Drives a press-to-talk voice recorder for a chat screen and sends the result as a message.
 * start() creates the recorder and attaches a listener that turns each recorder callback into a
 * dispatched bubble event, caching the finished recording. handleEvent routes
 * "voice_state_changed" events to onChatVoiceAction, which starts, stops or cancels the recorder,
 * updates the button state and, on a send action, posts the cached recording. setParams must run
 * before sending, since it supplies the identifier, data source, conversation code, business type
 * and group id that choose between the single-chat and group-chat send paths. destroy() detaches
 * and cancels the recorder.
 */
package com.taobao.message.chat.component.audioinput.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.message.chat.component.audioinput.base.IAudioRecordModel;
import com.taobao.message.chat.component.audioinput.base.IAudioRecordPresenter;
import com.taobao.message.chat.component.audioinput.base.IAudioRecordView;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.group.util.GroupMessageSender;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseState;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.message.SendMessageBuilder;
import com.taobao.message.datasdk.facade.message.param.AudioParam;
import com.taobao.message.datasdk.facade.message.param.TextParam;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.model.exception.MsgErrorCode;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.IAudioRecorder;
import com.taobao.message.uikit.media.audio.OnVoiceChangedListener;
import com.taobao.message.uikit.media.audio.impl.SystemRecorder;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioRecordPresenter extends BaseReactPresenter<BaseState> implements IAudioRecordPresenter {
    /**
     * Lookup key, together with dataSource, for the data SDK facade in the global container; set
     * by setParams.
     */
    private String identifier;
    /**
     * Created only in start(), so every recorder call in onChatVoiceAction assumes start() has
     * already run; before that the field is null.
     */
    private IAudioRecorder mChatAudioManager;
    private IAudioRecordModel audioRecordModel;
    private final IAudioRecordView audioRecordView;
    /**
     * Zero means single chat; any other value routes sends through the group sender.
     */
    private long groupId = 0;
    /**
     * Built lazily on the first group send and then kept, so it holds the groupId it was created
     * with.
     */
    private GroupMessageSender groupMessageSender;


    /**
     * Last finished recording from onRecordFinish, waiting for a send action; cleared after
     * sending so a repeated send action sends nothing.
     */
    private AudioInfo mCacheAudioInfo;
    private int bizType;
    private String convCode;
    private String dataSource;

    public AudioRecordPresenter(IAudioRecordModel audioRecordModel, IAudioRecordView audioRecordView) {
        this.audioRecordModel = audioRecordModel;
        this.audioRecordView = audioRecordView;
    }

    public void onChatVoiceAction(BubbleEvent<?> bubbleEvent) {
        // intArg0 selects the action; values outside the listed cases are ignored. In cases 1 and
        // 2 the button state is set before the recorder call, and becomes UNAVAILABLE when the
        // recorder is not ready.
        switch (bubbleEvent.intArg0) {
            case 0:
                //外界触发的开始录音事件，QA按住录音按钮
                if (mChatAudioManager.isReady()) {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.RECORD);
                    mChatAudioManager.start();
                } else {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                }
                break;
            case 1:
                //外界触发的停止录音事件，QA松开录音按钮
                if (mChatAudioManager.isReady()) {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                } else {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.UNAVAILABLE);
                }
                // stop() runs whether or not the recorder was ready. Stopping never sends; sending
                // waits for case 5, 9 or 6, which use whatever onRecordFinish cached.
                mChatAudioManager.stop();
                break;
            case 2:
                //外界触发的停止录音事件，QA手指向上滑动
                if (mChatAudioManager.isReady()) {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                } else {
                    audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.UNAVAILABLE);
                }
                mChatAudioManager.cancel();
                break;
            case 3:
                //external triggered start SpeechRecognize event，QA slides up to cancel record
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.CANCEL);
                break;
            case 4:
                //external triggered stop SpeechRecognize event，QA slides down to record again
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.RECORD);
                break;
            case 5:
            case 9:
                //external triggered send event，QA clicked send button
                if (mCacheAudioInfo != null) {
                    onSendAudioMessage(mCacheAudioInfo);
                    mCacheAudioInfo = null;
                }
                break;
            case 6:
                //external triggered stop SpeechRecognize event，QA clicked send button
                if (mCacheAudioInfo != null) {
                    //only send text,delete audio file directly
                    mCacheAudioInfo.localFile.delete();
                    mCacheAudioInfo.localFile = null;
                    if (!TextUtils.isEmpty(bubbleEvent.strArg0)) {
                        mCacheAudioInfo.audioText = bubbleEvent.strArg0;
                    }
                    onSendAudioMessage(mCacheAudioInfo);
                    mCacheAudioInfo = null;
                }
                break;
            case 7:
                //外界触发的重置录音控件事件
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                break;
        }
    }

    @Override
    public void start() {
        // Each call builds a new recorder and attaches a fresh listener to it.
        mChatAudioManager = new SystemRecorder("", "audio");
        // Besides dispatching, the listener changes state in only a few callbacks: finish,
        // start-error and too-short reset the button to NORMAL, finish also caches the recording,
        // and time-out stops the recorder.
        mChatAudioManager.setOnVoiceChangedListener(new OnVoiceChangedListener() {
            @Override
            public void onRecordStartReady() {
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.startReady");
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onVoiceChanged(int level, long time) {
                BubbleEvent<Integer> event = new BubbleEvent<>("event.message.record.voicechange");
                // Only the level is forwarded; the time argument is dropped.
                event.intArg0 = level;
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onRecordFinish(AudioInfo audioFile) {
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                // Cached rather than sent; a later send action in onChatVoiceAction sends it. A
                // null audioFile clears the cache, and the event text is then null.
                mCacheAudioInfo = audioFile;
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.finish");
                event.strArg0 = audioFile != null ? audioFile.audioText : null;
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onRecordTimeOut() {
                // The recorder is stopped here the same way case 1 stops it, but the button state
                // is left unchanged.
                mChatAudioManager.stop();
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.timeOut");
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onRecordStartError() {
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.startError");
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onRecordTimeShort() {
                audioRecordView.setChatAudioBtnStatus(IAudioRecordView.ChatAudioStatusEnum.NORMAL);
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.timeShort");
                AudioRecordPresenter.this.dispatch(event);
            }

            @Override
            public void onRecognizingResult(String result) {
                BubbleEvent<String> event = new BubbleEvent<>("event.message.record.recognize");
                event.strArg0 = result;
                AudioRecordPresenter.this.dispatch(event);
            }

        });
    }

    private void onSendAudioMessage(AudioInfo audioInfo) {
        // groupId keeps its default 0 when the bundle has no group id, so single chat is the
        // default route.
        if (groupId == 0L) {
            handleSendSingleAudioMessage(audioInfo);
        } else {
            MsgLog.d("handleSendGroupAudioMessage", "groupId=" + groupId, "info=" + audioInfo);
            handleSendGroupAudioMessage(audioInfo);
        }
    }

    private void handleSendSingleAudioMessage(AudioInfo audioInfo) {
        // If no facade or message service is found, the recording is dropped without any log.
        IDataSDKServiceFacade dataSDKServiceFacade = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identifier, dataSource);
        if (dataSDKServiceFacade != null && dataSDKServiceFacade.getMessageService() != null) {
            Single<SendMessageModel> sendSingle;
            // A null localFile, as case 6 leaves it, sends the text as a plain text message
            // instead of an audio message.
            if (audioInfo.localFile != null) {
                sendSingle = Single.create(e -> {
                    // The boolean argument is true exactly when audioText is non-empty; a null or
                    // empty text gives false.
                    SendMessageModel sendMessage = SendMessageBuilder.createAudioMessage(new AudioParam(audioInfo.localFile.getAbsolutePath(),
                            audioInfo.playTime, audioInfo.encodeType.getMimeType(), audioInfo.audioText,
                            !TextUtils.isEmpty(audioInfo.audioText),
                            audioInfo.soundWave), convCode);
                    e.onSuccess(sendMessage);
                });
            } else {
                sendSingle = Single.create(e -> {
                    SendMessageModel sendMessage = SendMessageBuilder.createSendTextMessage(new TextParam(audioInfo.audioText), convCode);
                    e.onSuccess(sendMessage);
                });
            }
            // subscribeOn moves both message building and the sendMessages call onto the IO
            // scheduler. A failure while building is only logged; send failures reach
            // AudioMessageDataCallback.
            sendSingle.subscribeOn(Schedulers.io())
                    .subscribe((model) ->{
                        // The bizType captured here tags any error report, even if setParams
                        // changes it later.
                        dataSDKServiceFacade.getMessageService().sendMessages(Collections.singletonList(model),null,new AudioMessageDataCallback(bizType));
                    }, e -> MessageLog.e("sendAudioMsg fail" + e.toString()));
        }
    }

    private void handleSendGroupAudioMessage(AudioInfo audioInfo) {
        if (groupMessageSender == null) {
            // Created once; a later setParams with a different group id does not rebuild it.
            groupMessageSender = new GroupMessageSender(groupId);
        }
        if (audioInfo.localFile != null) {
            groupMessageSender.sendAudio(audioInfo);
        }else{
            //empty list
            groupMessageSender.sendText(audioInfo.audioText, new ArrayList<>(),false);
        }
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> bubbleEvent) {
        // A null event, or any name other than voice_state_changed, returns false, meaning not
        // handled; only the matching name is consumed.
        if (bubbleEvent == null) {
            return false;
        }
        if (TextUtils.equals(bubbleEvent.name, "voice_state_changed")) {
            onChatVoiceAction(bubbleEvent);
            return true;
        }
        return false;
    }

    /**
     * bundle must be non-null. Missing keys give 0 for bizType and groupId and null for convCode,
     * so a bundle without group_id selects single chat.
     */
    public void setParams(String identifier,Bundle bundle) {
        this.identifier = identifier;
        this.dataSource = ChatConstants.getDataSourceType(bundle);
        this.bizType = bundle.getInt("bizType");
        this.convCode = bundle.getString("conversation_code");
        groupId = bundle.getLong("group_id");
    }

    public void destroy() {
        if (mChatAudioManager != null) {
            // The listener is detached and any recording in progress is cancelled. Later recorder
            // callbacks are no longer turned into events.
            mChatAudioManager.setOnVoiceChangedListener(null);
            mChatAudioManager.cancel();
        }
    }

    /**
     * Receives the result of a single-chat send. Data and completion are ignored; errors are
     * logged and reported with the business type passed as a string.
     */
    private static class AudioMessageDataCallback implements DataCallback<List<Message>>{

        private final int bizType;

        public AudioMessageDataCallback(int bizType) {
            this.bizType = bizType;
        }

        @Override
        public void onData(List<Message> data) {
        }

        @Override
        public void onError(String errorCode, String reason, Object extra) {
            MessageLog.e(">>>>>>>>sendMsg>>>>> onSendAudioMessage",errorCode + reason + "");
            Map<String, String> map = new HashMap<>();
            // The error code and reason are joined with no separator, e.g. code "E1" and reason
            // "fail" give "E1fail".
            map.put("err", errorCode + reason);
            MessageLog.reportRTError(MsgErrorCode.MSG_ERROR_FEED_BACK_ERR, null, map, String.valueOf(bizType));
        }

        @Override
        public void onComplete() {

        }
    }
}
