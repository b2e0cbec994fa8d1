/*
 * Chat feature that consumes the VIP tips click event from the message flow and opens the tip's
 * action link. The link is built by MessageVOGroupBroadCastTipsHelper from this feature's business
 * type, identity and target.
 */
package com.taobao.message.groupchat.groupbroad;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.nav.Nav;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;

@ExportExtension
public class VipTipsClickFeature extends ChatBizFeature {
    private static final String TAG = ">>>>>>VipTipsClickFeature";

    public static final String NAME = "extension.message.chat.VipTipsClickFeature";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup mParent) {
        super.componentWillMount(mParent);
    }



    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // Returns true to mark the click as handled, and any other event falls through to the
        // parent feature.
        if (equalsEvent(event, "event.message.msgflow.vipTips_click")) {
            MessageLog.d(TAG, ">>>>>>>>handleEvent EVENT_VIP_TIPS_CLICK");
            handleClick((MessageVO) event.object);
            return true;
        }

        return super.handleEvent(event);
    }

    private void handleClick(MessageVO messageVO) {


        // mBizType is turned into a String by concatenation, and the link carries the chat's
        // identifiers rather than fields of the clicked message.
        MessageVOGroupBroadCastTipsHelper.TipsModal tipsModal = MessageVOGroupBroadCastTipsHelper.getTipsDataFixUrl(mBizType + "",mIdentity, mTarget.getTargetType(),mTarget.getTargetId());
        // With no link configured, the click does nothing.
        if(tipsModal == null || TextUtils.isEmpty(tipsModal.actionUrl)) return;
        Uri uri = Uri.parse(tipsModal.actionUrl);
        MessageLog.d(TAG, uri.toString());
        // Only hierarchical URIs, such as https ones, are handed to Nav, and opaque ones like
        // mailto:x are ignored.
        if (uri.isHierarchical()) {
            Nav.from(mContext).toUri(uri);
        }


    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
