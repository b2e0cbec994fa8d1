/*
 * Declares the messaging bundle's calls. Because it extends IBundleBase, the preInit and init
 * lifecycle applies to its implementation. Several calls return their result through a callback
 * instead of a return value.
 */
package com.alibaba.wireless.sharelibrary.wwbundle;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.sharelibrary.CommonCallBack;
import com.alibaba.wireless.sharelibrary.IBundleBase;

import java.util.ArrayList;
import java.util.Map;

/**
 * The messaging bundle's service, registered by WWActivator: unread counts, chat pages, account
 * state of the messaging client.
 */
public interface IWW extends IBundleBase {

    boolean getIfTipWhenNewMsg();

    ArrayList<String> getInitDependency();

    void login();

    /**
     * The Integer answer is delivered later through the callback, not returned by this method.
     */
    void isUserOpenWinPort(CommonCallBack<Integer> back);

    @Deprecated
    int getMessageUnreadCount(String channelType);

    void uploadLog();

    void destory();

    /**
     * The response of the request is delivered to the given NetDataListener.
     */
    void requestInfo(NetDataListener listener);

    String getLocation();

    Object getListener();

    void registerTable();

    void updateFixedNotification();

    void setReceiveAnonym(boolean status);

    Fragment getWWHomeFragment();

    void setBusinessParams(Map<String, Boolean> params);

    void messageMarkReaded(String msgCode, String cntId, boolean isCntId);

    void conversationMarkReaded(String cntId);

    void WWFragmentscrollToNextUnread();

    void setAccountHeadUrl(String loginId, String headUrl);

    void showForceOutDialog(String accountId);

    int getNoRedPointNum();

    int getRedPointNum();

    void startWWPage(Context context, String msgCode, int type);

    /**
     * Takes the same arguments as the overload above, plus an extra Intent.
     */
    void startWWPage(Context context, String msgCode, int type, Intent extIntent);

    @Deprecated
    String getChannelTypeByChannelId(String channelId);

    @Deprecated
    int getYunYingUnreadCount();

    /**
     * The String outcome of the send comes back through the callback.
     */
    void sendMessage(Context context, String token, int contentType, String content, boolean isRebot, CommonCallBack<String> callBack);
}
