/*
 * Turns a chat Message into a media-viewer item chosen by its message type. Picture messages (102)
 * become a FullImageItem with a file-or-URL image path and a derived thumbnail. Image-ex messages
 * (103) become a FullImageItem holding the gif URL. Video messages (105) become a VideoItem that
 * prefers existing local files over remote URLs. Every result stores the message under ext
 * "message" and its message id, and uses the send time both as date and as image id. Any other
 * type returns null.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import android.text.TextUtils;

import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageExMsgBody;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageMsgBody;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewVideoMsgBody;
import com.taobao.message.kit.util.ImageUrlUtil;
import com.taobao.message.kit.util.ThumbnailUtils;
import com.taobao.message.kit.util.URLUtil;
import com.taobao.message.uibiz.mediaviewer.base.FullImageItem;
import com.taobao.message.uikit.media.query.bean.ImageItem;
import com.taobao.message.uikit.media.query.bean.VideoItem;
import com.taobao.message.uikit.util.ImageTool;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.tao.util.ImageStrategyDecider;

import java.io.File;

public class ImageItemConvertUtil {
    public static ImageItem convert(Message messageDO) {
        ImageItem result = null;
        // 102: picture, 103: image ex (gif), 105: video
        if (messageDO.getMsgType() == 102) {
            FullImageItem fullImageItem = new FullImageItem();
            result = fullImageItem;
            NewImageMsgBody content = new NewImageMsgBody(messageDO.getOriginalData(), messageDO.getLocalExt());
            // Image path order: local original if the file exists, then the remote URL, then the
            // local thumbnail if it exists, then a thumbnail path derived from the URL.
            String picUrl = getPriorityData(content.getLocalUrl(), content.getUrl(), content.getLocalThumbnailPath(),
                    ImageUrlUtil.getThumbnailPath(content.getUrl()));
            // The thumbnail uses the reverse order: local thumbnail if it exists, the derived
            // thumbnail, the local original if it exists, then the remote URL.
            String thumbnailUrl = getPriorityData(content.getLocalThumbnailPath(),
                    ImageUrlUtil.getThumbnailPath(content.getUrl()), content.getLocalUrl(),
                    content.getUrl());
            fullImageItem.setHasOriginal(content.isOriginal());
            fullImageItem.setDateAdded(messageDO.getSendTime());
            // The send time doubles as the image id, so two messages sent at the same time share
            // an id.
            fullImageItem.setImageId(messageDO.getSendTime());
            fullImageItem.setImagePath(picUrl);
            fullImageItem.setOrientation(0);
            // Replaces the thumbnail with a sized URL when the picture is remote and has no
            // separate thumbnail; see ofThumbnailPath.
            fullImageItem.setThumbnailPath(ofThumbnailPath(picUrl, thumbnailUrl, content.getWidth(), content.getHeight()));
            fullImageItem.setFileSize(content.getSize());
            fullImageItem.setMessageId(messageDO.getCode().getMessageId());
            fullImageItem.setImageUrl(content.getUrl());
            // Stored here so ImageDetailAdapter can log the source message.
            fullImageItem.getExt().put("message", messageDO);
        } else if (messageDO.getMsgType() == 103) {
            NewImageExMsgBody imageExMsgBody = new NewImageExMsgBody(messageDO.getOriginalData(), messageDO.getLocalExt());
            FullImageItem fullImageItem = new FullImageItem();
            result = fullImageItem;
            // Only the gif URL is set as the image path; neither a thumbnail nor a file size is
            // assigned here.
            fullImageItem.setImagePath(imageExMsgBody.getGifUrl());
            fullImageItem.setDateAdded(messageDO.getSendTime());
            fullImageItem.setOrientation(0);
            fullImageItem.setImageId(messageDO.getSendTime());
            fullImageItem.getExt().put("message", messageDO);
            fullImageItem.setMessageId(messageDO.getCode().getMessageId());
        } else if (messageDO.getMsgType() == 105) {
            NewVideoMsgBody videoMsgBody = new NewVideoMsgBody(messageDO.getOriginalData(), messageDO.getLocalExt());
            VideoItem fullImageItem = new VideoItem();
            result = fullImageItem;
            fullImageItem.setDuration(videoMsgBody.getDuration());
            fullImageItem.setSize(videoMsgBody.getSize());
            // A local video path is used only if it is non-empty and the file exists; otherwise
            // the remote URL is used.
            if (!TextUtils.isEmpty(videoMsgBody.getLocalVideoPath()) &&
                    new File(videoMsgBody.getLocalVideoPath()).exists()) {
                fullImageItem.setVideoPath(videoMsgBody.getLocalVideoPath());
            } else {
                fullImageItem.setVideoPath(videoMsgBody.getUrl());
            }
            fullImageItem.setDateAdded(messageDO.getSendTime());
            fullImageItem.setImageId(messageDO.getSendTime());

            // The cover picture follows the same rule: an existing local file, else the remote
            // picture URL.
            if (!TextUtils.isEmpty(videoMsgBody.getLocalPicPath()) &&
                    new File(videoMsgBody.getLocalPicPath()).exists()) {
                fullImageItem.setImagePath(videoMsgBody.getLocalPicPath());
            } else {
                fullImageItem.setImagePath(videoMsgBody.getPic());
            }

            fullImageItem.setOrientation(0);
            fullImageItem.getExt().put("message", messageDO);
            fullImageItem.setMessageId(messageDO.getCode().getMessageId());
        }
        return result;
    }

    /**
     * The first and third candidates must exist as files, while the second and fourth need only be
     * non-empty. For example, with a missing local file and a non-empty URL, the URL is returned;
     * if all four are empty, "" is returned.
     */
    private static String getPriorityData(String priority1, String priority2, String priority3, String priority4) {
        if (!TextUtils.isEmpty(priority1) && new File(priority1).exists()) {
            return priority1;
        } else if (!TextUtils.isEmpty(priority2)) {
            return priority2;
        } else if (!TextUtils.isEmpty(priority3) && new File(priority3).exists()) {
            return priority3;
        } else if (!TextUtils.isEmpty(priority4)) {
            return priority4;
        } else {
            return "";
        }
    }

    /**
     * Only a network picUrl whose thumbnail is empty or equal to picUrl gets a new thumbnail, and
     * only when both dimensions are positive. ThumbnailUtils sizes the target, and
     * ImageStrategyDecider builds a URL for it. In every other case, such as a local picUrl or a
     * width of 0, the given thumbnail is returned unchanged.
     */
    private static String ofThumbnailPath(String picUrl, String thumbnail, int width, int height) {
        if (URLUtil.isNetUrl(picUrl)) {
            if (TextUtils.equals(picUrl, thumbnail) || TextUtils.isEmpty(thumbnail)) {
                if (width > 0 && height > 0) {
                    int[] wAndH = ThumbnailUtils.calculateThumailSize(width, height);
                    // A null or one-element size array keeps the existing thumbnail.
                    if (wAndH != null && wAndH.length > 1) {
                        thumbnail = ImageStrategyDecider
                                .decideUrl(picUrl, wAndH[0], wAndH[1], ImageTool.imageStrategyConfig);
                    }
                }
            }
        }
        return thumbnail;
    }
}
