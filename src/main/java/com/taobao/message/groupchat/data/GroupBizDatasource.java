/*
 * Two static asynchronous data calls for group chat that return nothing directly and report only
 * through callbacks. isCanCreateGroup sends an MTOP request and passes a URL and show flag to the
 * listener. mergeDatasourceGroupMembers loads members for a list of targets through
 * MemberMergeImpl and converts them to view objects.
 */
package com.taobao.message.groupchat.data;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupbiz.MemberMergeImpl;
import com.taobao.message.groupchat.GroupUIConstant;
import com.taobao.message.groupchat.model.GroupMemberVO;
import com.taobao.message.groupchat.model.GroupMemberVOConvert;
import com.taobao.message.groupchat.mtop.isshowcreate.MtopTaobaoCstGroupIsshowcreateRequest;
import com.taobao.message.groupchat.mtop.isshowcreate.MtopTaobaoCstGroupIsshowcreateResponse;
import com.taobao.message.groupchat.mtop.isshowcreate.MtopTaobaoCstGroupIsshowcreateResponseData;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.util.Env;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMember;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * group-biz datasource
 */
public class GroupBizDatasource {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * 是否被允许创建群聊
     */
    public static void isCanCreateGroup(final MsgCenterCommonResponseListener listener) {
        // Builds the request with the app's TTID and sets the biz id; the listener is registered
        // before startRequest sends it.
        RemoteBusiness mRemoteBusiness = CMRemoteBusiness.build(new MtopTaobaoCstGroupIsshowcreateRequest(), Env.getTTID());
        mRemoteBusiness.setBizId(GroupUIConstant.WX_BIZ_ID);
        mRemoteBusiness.registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A missing or unexpected response object is treated as failure, reporting the
                // server's return message with null as the second argument.
                if (baseOutDo == null || !(baseOutDo instanceof MtopTaobaoCstGroupIsshowcreateResponse)) {
                    listener.onError(mtopResponse.getRetMsg(), null);
                    return;
                }
                MtopTaobaoCstGroupIsshowcreateResponseData data = ((MtopTaobaoCstGroupIsshowcreateResponse) baseOutDo).getData();
                // Both the outer data object and its nested data must be present before the url
                // and show fields are read.
                if (data == null || data.data == null) {
                    listener.onError(mtopResponse.getRetMsg(), null);
                    return;
                }
                listener.onSuccess(data.data.url, data.data.show);
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // Business errors and system errors are reported to the listener in the same way.
                listener.onError(mtopResponse.getRetMsg(), null);
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                listener.onError(mtopResponse.getRetMsg(), null);
            }
        }).startRequest(MtopTaobaoCstGroupIsshowcreateResponse.class);
    }

    /**
     * 根据targetList获取群成员列表
     */
    public static void mergeDatasourceGroupMembers(
            String convsersationId,
            List<Target> targetList,
            String mergeName,
            final DataCallback<List<GroupMemberVO>> callback) {
        // A new MemberMergeImpl is built for each call from the current identifier and the given
        // merge name.
        MemberMergeImpl memberMerge = new MemberMergeImpl(TaoIdentifierProvider.getIdentifier(), mergeName);
        // The conversation id is wrapped into a Target; null is passed as the third argument.
        memberMerge.getGroupMemberByTargetListMergeName(Target.obtain(convsersationId), targetList, null, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<GroupMember>>() {
            @Override
            public void onData(List<GroupMember> data) {
                // Each delivered batch of GroupMember models is converted to GroupMemberVO before
                // it is forwarded.
                callback.onData(GroupMemberVOConvert.modelListToVOList(data));
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                // Error code, info and data are passed to the caller unchanged.
                callback.onError(errorCode, errorInfo, errorData);
            }
        });
    }
}
