/*
 * Fills a Video view model for a video group message and attaches it to the MessageVO without a
 * bubble. Empty remote video and cover URLs fall back to local file paths, and the message's view
 * map supplies the current upload progress. Goods are flagged only when goods info is non-empty
 * and rich media is enabled.
 */
package com.taobao.message.chat.component.group.util.convert;

import android.text.TextUtils;

import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.video.Video;
import com.taobao.message.chat.util.DegradeUtil;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewVideoMsgBody;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

public class GroupVideoMessageConverter implements IGroupMessageConverter {
    @Override
    public void convert(GroupMessage message, MessageVO messageVO) {
        Message messageDO = message.toMessage();

        // Without original data the MessageVO is left untouched.
        if(messageDO.getOriginalData() == null){
            return;
        }

        NewVideoMsgBody newVideoMsgBody = new NewVideoMsgBody(messageDO.getOriginalData(),messageDO.getLocalExt());
            Video video = new Video(newVideoMsgBody.getUrl(), newVideoMsgBody.getPic(), newVideoMsgBody.getWidth(), newVideoMsgBody.getHeight());
            if (TextUtils.isEmpty(video.videoUrl)) {
                video.videoUrl = newVideoMsgBody.getLocalVideoPath();
            }

            if (TextUtils.isEmpty(video.previewUrl)) {
                video.previewUrl = newVideoMsgBody.getLocalPicPath();
            }

            video.fileSize = newVideoMsgBody.getSize();
            // Read from the message's view map under "upload_progress" and stored on the
            // MessageVO, not on the Video.
            messageVO.uploadProgress = ValueUtil.getInteger(messageDO.getViewMap(), "upload_progress");
            video.duration = newVideoMsgBody.getDuration();
            messageVO.content = video;
            // Because of short-circuit evaluation, DegradeUtil.isOpenRichMedia is consulted only
            // when goods info is present.
            video.hasGoodsInfo = newVideoMsgBody.getGoodsInfo() != null && newVideoMsgBody.getGoodsInfo().size() > 0 && DegradeUtil.isOpenRichMedia();
            messageVO.needBubble = false;
    }
}
