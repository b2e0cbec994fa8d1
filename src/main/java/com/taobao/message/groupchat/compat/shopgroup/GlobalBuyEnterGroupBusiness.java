/*
 * Asks a remote MTOP API, with a POST request, which users may join the group identified by ccode,
 * and reports the answer through a DataCallback. The list overload joins the ids with commas and
 * hands back the set of ids the server allows. The single-id overload reports success with null
 * data, or an error that carries that user's message and url. Both overloads build the same kind
 * of listener, where null data, a nonzero code, a missing map, a business error and a system error
 * each end in onError. isVerifyWhenEnterGroup returns true only for a group whose bizType is "1".
 */
package com.taobao.message.groupchat.compat.shopgroup;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin.GroupUserJoinMessage;
import com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin.MtopTaobaoGlobalbuysGroupUsercanjoinRequest;
import com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin.MtopTaobaoGlobalbuysGroupUsercanjoinResponse;
import com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin.MtopTaobaoGlobalbuysGroupUsercanjoinResponseData;
import com.taobao.message.groupchat.model.GroupVO;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class GlobalBuyEnterGroupBusiness {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * dataCallback must not be null, since every path calls it. An empty ccode or a null or empty
     * list fails at once with "param error" and sends no request.
     */
    public static void VerifyWhenEnter(String ccode, List<String> userIdList, DataCallback<Set<String>> dataCallback){
        if(TextUtils.isEmpty(ccode) || userIdList == null || userIdList.size() == 0) {
            dataCallback.onError("", "param error", null);
            return;
        }
        MtopTaobaoGlobalbuysGroupUsercanjoinRequest request = new MtopTaobaoGlobalbuysGroupUsercanjoinRequest();
        request.setCCode(ccode);
        // All ids travel in one string, for example ["a","b","c"] becomes "a,b,c".
        request.setUserIdList(joinListBySeparator(userIdList, ","));
        // The listener is registered on the built request before startRequest runs below, so every
        // outcome reaches one of its three methods.
        RemoteBusiness remoteBusiness = CMRemoteBusiness.build(Env.getApplication(), request, Env.getTTID()).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // The cast holds because startRequest is given the response class, whose getData
                // returns this data type.
                MtopTaobaoGlobalbuysGroupUsercanjoinResponseData data = (MtopTaobaoGlobalbuysGroupUsercanjoinResponseData) baseOutDo.getData();
                if(data == null) {
                    dataCallback.onError("", "数据异常,过滤失败", null);
                    return;
                }
                // Only code 0 counts as success; any other code forwards the server's own message.
                if (data.code != 0) {
                    dataCallback.onError("", data.message, null);
                    return;
                }
                if (data.resultMap != null) {
                    Set<String> userIdSet = new HashSet<>();
                    for (Map.Entry<String ,GroupUserJoinMessage> entry : data.resultMap.entrySet()) {
                        // Only entries with canJoin exactly 1 are kept, so the map {a:1, b:0}
                        // yields {a}. Ids the server leaves out are simply absent, and an empty
                        // map gives an empty set through onData rather than an error.
                        if(entry.getValue().canJoin == 1) {
                            userIdSet.add(entry.getKey());
                        }
                    }
                    dataCallback.onData(userIdSet);
                } else {
                    dataCallback.onError("", "过滤失败", null);
                }

            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // A retCode of "UNKNOWN_FAIL_CODE" is replaced by the fixed failure text; any
                // other code shows the server's retMsg.
                String message = !mtopResponse.getRetCode().equals("UNKNOWN_FAIL_CODE") ? mtopResponse.getRetMsg() : "过滤失败";
                dataCallback.onError("", message, null);
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                // System errors always report the fixed failure text and never the server message.
                dataCallback.onError("", "过滤失败", null);
            }

        }).reqMethod(MethodEnum.POST);
        remoteBusiness.startRequest(MtopTaobaoGlobalbuysGroupUsercanjoinResponse.class);

    }

    /**
     * Single-user variant: success calls onData(null) instead of returning a set, so callers learn
     * the verdict only from which callback fires.
     */
    public static void VerifyWhenEnter(String ccode, String userId, DataCallback<Set<String>> dataCallback){

        if(TextUtils.isEmpty(ccode) || TextUtils.isEmpty(userId)) {
            dataCallback.onError("", "param error", null);
            return;
        }

        MtopTaobaoGlobalbuysGroupUsercanjoinRequest request = new MtopTaobaoGlobalbuysGroupUsercanjoinRequest();
        request.setCCode(ccode);
        // One id is sent as-is, with no joining needed.
        request.setUserIdList(userId);
        RemoteBusiness remoteBusiness = CMRemoteBusiness.build(Env.getApplication(), request, Env.getTTID()).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                MtopTaobaoGlobalbuysGroupUsercanjoinResponseData data = (MtopTaobaoGlobalbuysGroupUsercanjoinResponseData) baseOutDo.getData();
                if(data == null) {
                    dataCallback.onError("", "数据异常,加群失败", null);
                    return;
                }
                if (data.code != 0) {
                    dataCallback.onError("", data.message, null);
                    return;
                }
                // The map must contain exactly this userId as a key; otherwise the generic join
                // failure is reported.
                if(data.resultMap != null && data.resultMap.containsKey(userId)) {
                    if(data.resultMap.get(userId).canJoin == 1) {
                        dataCallback.onData(null);
                    } else {
                        // A refusal passes the entry's message and its url as the third argument
                        // to onError.
                        dataCallback.onError("", data.resultMap.get(userId).message, data.resultMap.get(userId).url);
                    }
                } else {
                    dataCallback.onError("", "加群失败", null);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                String message = !mtopResponse.getRetCode().equals("UNKNOWN_FAIL_CODE") ? mtopResponse.getRetMsg() : "加群失败";
                dataCallback.onError("", message, null);
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                dataCallback.onError("", "加群失败", null);
            }

        }).reqMethod(MethodEnum.POST);
        remoteBusiness.startRequest(MtopTaobaoGlobalbuysGroupUsercanjoinResponse.class);
    }

    /**
     * Returns null for a null or empty list, and puts the separator only between items, so
     * ["a","b"] with "," gives "a,b" with no trailing comma.
     */
    public static String joinListBySeparator(List<String> list, String separator) {
        if (list == null || list.size() == 0) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();

            for(int i = 0; i < list.size(); ++i) {
                sb.append(list.get(i));
                if (i < list.size() - 1) {
                    sb.append(separator);
                }
            }

            return sb.toString();
        }
    }

    public static boolean isVerifyWhenEnterGroup(GroupVO groupVO) {
        if("1".equals(groupVO.bizType)) {
            return true;
        }
        return false;
    }
}
