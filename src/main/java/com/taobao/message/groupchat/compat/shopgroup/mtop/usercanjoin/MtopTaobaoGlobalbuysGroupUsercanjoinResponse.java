/*
 * Wraps the can-join response body. The request layer fills data, and the listeners read it back
 * through getData, which is typed to the specific response data.
 */
package com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoGlobalbuysGroupUsercanjoinResponse extends BaseOutDo {

    private MtopTaobaoGlobalbuysGroupUsercanjoinResponseData data;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * The narrowed return type is what lets the listener cast baseOutDo.getData() to the can-join
     * data.
     */
    @Override
    public MtopTaobaoGlobalbuysGroupUsercanjoinResponseData getData(){
        return data;
    }
    public void setData( MtopTaobaoGlobalbuysGroupUsercanjoinResponseData data){
        this.data = data;
    }
}
