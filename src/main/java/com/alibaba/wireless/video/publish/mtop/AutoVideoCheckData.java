/*
 * Result of the checkUserInterest call. state tells the caller what to do next, and each should*
 * method tests one state value, so callers can branch without raw numbers. buyServiceLink and
 * promotion carry the extra details for some states.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.publish.model.video.ChooseVideoData;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AutoVideoCheckData implements IMTOPDataObject {
    public boolean success;
    public String errorMsg;

    /**
     * Only 1, 2 and 3 map to an action here; any other value makes all three checks false.
     */
    public int state;

    /**
     * state == 3 时使用 购买试用包或者VIP链接
     */
    public String buyServiceLink;

    /**
     * promotion 试用包详情
     */
    public ChooseVideoData.Promotion promotion;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public boolean shouldShowDialog() {
        return state == 2;
    }

    public boolean shouldGoOffer() {
        return state == 1;
    }

    public boolean shouldGoBuy() {
        return state == 3;
    }
}
