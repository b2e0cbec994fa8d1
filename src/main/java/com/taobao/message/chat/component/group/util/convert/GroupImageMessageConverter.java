/*
 * Maps an image group message onto an Image view model and decides whether the MessageVO draws
 * rounded corners. The isOriginal flag routes the remote URL either to the preview slot or to the
 * original slot, and local paths fill whichever of preview, big or original URL is still empty.
 * Goods are flagged only when the body carries goods info and the rich-media switch is on.
 */
package com.taobao.message.chat.component.group.util.convert;

import android.text.TextUtils;

import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.image.Image;
import com.taobao.message.chat.util.DegradeUtil;
import com.taobao.message.datasdk.facade.message.newmsgbody.NewImageMsgBody;
import com.taobao.message.kit.util.ImageUrlUtil;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;

public class GroupImageMessageConverter implements IGroupMessageConverter {
    @Override
    public void convert(GroupMessage message, MessageVO messageVO) {
       if(message.toMessage().getOriginalData() == null){
           return;
       }
        NewImageMsgBody imageMsgBody = new NewImageMsgBody(message.toMessage().getOriginalData(),message.toMessage().getLocalExt());
        int height = imageMsgBody.getHeight();
        int width = imageMsgBody.getWidth();
        boolean autoSignature = imageMsgBody.isOriginal();
        // previewPath gets the remote URL only for non-original images, and originUrl only for
        // original ones.
        String previewPath = autoSignature ? "" : imageMsgBody.getUrl();
        String originUrl = autoSignature ? imageMsgBody.getUrl() : "";
        Image image = new Image(ImageUrlUtil.getThumbnailPath(imageMsgBody.getUrl()), previewPath, originUrl, width, height);
        if (TextUtils.isEmpty(image.previewUrl)) {
            image.previewUrl = imageMsgBody.getLocalThumbnailPath();
        }

        // Each local fallback checks autoSignature, so a local path goes only into the slot that
        // matches the image's original flag.
        if (TextUtils.isEmpty(image.bigUrl) && !autoSignature) {
            image.bigUrl = imageMsgBody.getLocalUrl();
        }

        if (TextUtils.isEmpty(image.originalUrl) && autoSignature) {
            image.originalUrl = imageMsgBody.getLocalUrl();
        }

        image.type = imageMsgBody.getSuffix();
        // Images with a hidden bubble and GIFs are drawn without rounded corners; all others get
        // them.
        if (imageMsgBody.isHideMessageBubble() || TextUtils.equals("gif", image.type)) {
            messageVO.showRadius = false;
        }else{
            messageVO.showRadius = true;

        }
        image.hasGoods = imageMsgBody.getGoodsInfo() != null && imageMsgBody.getGoodsInfo().size() > 0 && DegradeUtil.isOpenRichMedia();
        messageVO.content = image;
        }
}
