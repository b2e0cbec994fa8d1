/*
 * Reacts to the "EVENT_MESSAGE_STAR_COMM_COMM_CLICK" bubble event by opening
 * GroupInteractiveDetailActivity for the clicked message, and passes every other event to the
 * superclass. handleClick feeds the inherited target, identity and biz type, the message's origin
 * Message, type 3 and a page name into a RequestBuilder. It then points the built intent at the
 * detail activity and starts it from the inherited context.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import android.content.Intent;

import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uikit.media.RequestBuilder;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

public class GroupMediaClickFeature extends ChatBizFeature {

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returned by getName to identify this feature.
     */
    public final static String NAME = "extension.message.group." + "MediaClickFeature";
    private final static String TAG = ">>>>MediaClickFeature";

    private final static int REQUEST_CODE_FROM_COMM_VIEWER = 4617;

    @Override
    public void componentWillMount(AbsComponentGroup component) {
        super.componentWillMount(component);
    }

    @Override
    public boolean handleEvent(BubbleEvent event) {
        // Returning true marks the event as consumed, so the superclass never sees it; all other
        // events fall through to super.handleEvent.
        if (equalsEvent(event, "EVENT_MESSAGE_STAR_COMM_COMM_CLICK")) {
            MessageLog.d(TAG, ">>>>>>handleEvent EVENT_MESSAGE_MEDIA_OR_STAR_COMM_COMM_CLICK");
            // event.object must be a MessageVO, or this cast throws before handleClick runs.
            handleClick((MessageVO) event.object, event);
            return true;
        }
        return super.handleEvent(event);
    }

    private void handleClick(MessageVO messageVO, BubbleEvent bubbleEvent) {

        // A null MessageVO opens nothing, yet the event is still reported as handled.
        if (messageVO != null) {
            Intent intent = new RequestBuilder()
                    .setTarget(mTarget)
                    .setMessage((Message)messageVO.originMessage)
                    .setIdentity(mIdentity)
                    .setBizType(mBizType)
                    .setType(3)
                    .setChooseExpressionMessage(false)
                    .setPageName("Page_ChatInteract_Detail")
                    .build();
            // setClass runs after build, so whatever RequestBuilder produced is always sent to the
            // detail activity.
            intent.setClass(mContext, GroupInteractiveDetailActivity.class);
            mContext.startActivity(intent);
        }

    }
}
