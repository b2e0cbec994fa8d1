/*
 * Holds the can-join result: code 0 marks success, message carries the server's text otherwise,
 * and resultMap maps each user id to its join verdict.
 */
package com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoGlobalbuysGroupUsercanjoinResponseData implements IMTOPDataObject {
    public int code;
    public String message;
    public Map<String , GroupUserJoinMessage> resultMap;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
