package com.taobao.message.uikit.media;

import android.content.Intent;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * The request of a media page (picker or viewer) as the intent that opens it; the caller sets the
 * page class.
 */
public class RequestBuilder {

    /**
     * Pictures larger than this (bytes) are not loaded for preview.
     */
    public static final long MAX_PREVIEW_IMAGE_SIZE = 20L * 1024 * 1024;

    /**
     * Longest side (pixels) a picture or a video cover is sent with; larger ones are scaled down.
     */
    public static final int MAX_IMAGE_SIZE = 1920;
    public static final int MAX_VIDEO_SIZE = 1280;

    private Target target;
    private Message message;
    private String identity;
    private int bizType;
    private int type;
    private boolean chooseExpressionMessage;
    private String pageName;

    public RequestBuilder setTarget(Target target) {
        this.target = target;
        return this;
    }

    public RequestBuilder setMessage(Message message) {
        this.message = message;
        return this;
    }

    public RequestBuilder setIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public RequestBuilder setBizType(int bizType) {
        this.bizType = bizType;
        return this;
    }

    public RequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public RequestBuilder setChooseExpressionMessage(boolean chooseExpressionMessage) {
        this.chooseExpressionMessage = chooseExpressionMessage;
        return this;
    }

    public RequestBuilder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
     * The message goes under "MEDIA_CHOOSE_ORI_MESSAGE", the key the viewer reads; no page of the
     * app reads the other extras.
     */
    public Intent build() {
        Intent intent = new Intent();
        intent.putExtra("MEDIA_CHOOSE_ORI_MESSAGE", message);
        intent.putExtra("target", target);
        intent.putExtra("identity", identity);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", type);
        intent.putExtra("chooseExpressionMessage", chooseExpressionMessage);
        intent.putExtra("pageName", pageName);
        return intent;
    }
}
