/*
 * Turns group-chat URLs into navigation to the native group chat screen. The query is copied into
 * extras, groupId is parsed as a long, and the id and groupName are handed to GroupNavTools with
 * the caller's context. A URL that matches is always consumed, whether or not navigation happens.
 */
package com.alibaba.wireless.im.init;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.im.service.conversation.group.nav.GroupNavTools;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;

import java.util.ArrayList;
import java.util.List;

public class IMGroupChatInterceptor implements Interceptor {
    /**
     * Final and filled only in the constructor; holds both web group URLs and the group chat URL
     * prefix.
     */
    private final List<String> mUrl;

    public IMGroupChatInterceptor() {
        mUrl = new ArrayList<>();
        mUrl.add("https://pre-air.1688.com/kapp/fastx/wangwang-rtc/group");
        mUrl.add("https://air.1688.com/kapp/fastx/wangwang-rtc/group");

        mUrl.add("http://newwangwang.m.1688.com/groupchat?");
    }

    @Override
    public String getKey() {
        return "IM_Group_Chat_Interceptor";
    }

    @Override
    public void setConfig(String s) {

    }

    @Override
    public boolean intercept(Context context, Uri from, Intent navOptions) {
        if(isGroupChatUrl(from)){
            NTool.parseUrlParam(from.getQuery(), navOptions);
            Bundle bundle = navOptions.getExtras();
            if (bundle != null) {
                String groupId = bundle.getString("groupId");
                String groupName = bundle.getString("groupName");
                long id;
                // Long.parseLong throws NumberFormatException for a null or non-numeric groupId,
                // for example "abc", so such URLs are consumed without opening a chat.
                try {
                    id = Long.parseLong(groupId);
                } catch (NumberFormatException e) {
                    return true;
                }
                GroupNavTools.navToGroupChat(context, id, groupName);
            }
            return true;
        }
        return false;
    }

    private boolean isGroupChatUrl(Uri uri) {
        for(String url : mUrl ){
            if(NTool.compareUrlWithOutSchema(uri.toString(),url)){
                return true;
            }
        }
        return false;
    }

}
