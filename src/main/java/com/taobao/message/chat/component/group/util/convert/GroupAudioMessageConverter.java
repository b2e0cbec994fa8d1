/*
 * Builds an Audio view model from an audio group message and stores it on the MessageVO with the
 * bubble turned off. The transcript is taken first from the body's ext map and is then replaced by
 * a non-empty "audio_text" biz-data value on the message. The text is marked for display only when
 * a transcript exists and the local ext flag "audio_show_text" equals "1".
 */
package com.taobao.message.chat.component.group.util.convert;

import android.text.TextUtils;

import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.audio.Audio;
import com.taobao.message.datasdk.facade.message.NewMessageExtUtil;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewAudioMsgBody;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

public class GroupAudioMessageConverter implements IGroupMessageConverter {
    @Override
    public void convert(GroupMessage message, MessageVO messageVO) {
        Message messageDO = message.toMessage();
        // Without original data there is nothing to parse, so the MessageVO is left untouched.
        if(messageDO.getOriginalData() == null){
            return;
        }

            NewAudioMsgBody newAudioMsgBody = new NewAudioMsgBody(messageDO.getOriginalData(),messageDO.getLocalExt());
            Audio audio = new Audio(newAudioMsgBody.getUrl(), newAudioMsgBody.getDuration());
            audio.localPath = newAudioMsgBody.getAudioLocalPath();
            if (newAudioMsgBody.getExt() != null) {
                Object bodyAudioText = newAudioMsgBody.getExt().get("audio_text");
                if (bodyAudioText != null) {
                    audio.audioText = (String) bodyAudioText;
                }
            }
            // A non-empty biz-data transcript wins over the body's ext value; an empty or absent
            // one keeps the ext value.
            String audioText = (String)NewMessageExtUtil.getMsgBizDataExt(messageDO, "audio_text", "");
            if (!TextUtils.isEmpty(audioText)) {
                audio.audioText = audioText;
            }
            // showText stays false unless a transcript exists; for example, "audio_show_text" set
            // to 1 with no transcript still leaves it false. The flag is compared as the string
            // "1", ignoring case.
            if (!TextUtils.isEmpty(audio.audioText)) {
                if (messageDO.getLocalExt().containsKey("audio_show_text")) {
                    Object audioShowText = messageDO.getLocalExt().get("audio_show_text");
                    if (audioShowText != null && "1".equalsIgnoreCase(String.valueOf(audioShowText))) {
                        audio.showText = true;
                    }
                }
            }
            messageVO.content = audio;
            messageVO.needBubble = false;

    }
}
