/*
 * Opens the group chat screen for a group id and then tells the group message service that this
 * conversation was entered. Both overloads build the same intent, and the second also passes the
 * group name as an extra. The screen is started before the service call.
 */
package com.alibaba.wireless.im.service.conversation.group.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.im.service.conversation.group.GroupMessageService;
import com.taobao.message.chat.page.group.GroupChatActivity;

// 导航相关工具
public class GroupNavTools {
    public static void navToGroupChat(Context context, long groupId) {
        Intent activityPage = new Intent(context, GroupChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        activityPage.putExtras(bundle);
        activityPage.setData(Uri.parse("http://tb.cn/n/im/dynamic/chat.html"));
        // NEW_TASK lets a context that is not an activity start the screen. CLEAR_TOP closes
        // activities above an existing chat screen in its task instead of stacking a new one.
        activityPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(activityPage);

        GroupMessageService.getInstance().enterGroupConversation(groupId);
    }

    public static void navToGroupChat(Context context, long groupId, String name) {
        Intent activityPage = new Intent(context, GroupChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        // The name goes into the bundle unchecked, so it may be null.
        bundle.putString("group_name", name);
        activityPage.putExtras(bundle);
        activityPage.setData(Uri.parse("http://tb.cn/n/im/dynamic/chat.html"));
        activityPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(activityPage);
        GroupMessageService.getInstance().enterGroupConversation(groupId);
    }
}
