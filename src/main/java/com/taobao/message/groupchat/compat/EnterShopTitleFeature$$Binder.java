/*
 * Fills the group member service field of EnterShopTitleFeature: one bind overload looks it up by
 * identity with the "im_cc" data source, and the other injects nothing.
 */
package com.taobao.message.groupchat.compat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.model.InjectResult;
import com.taobao.message.container.annotation.model.TargetBinder;
import com.taobao.message.service.rx.RxService;
import com.taobao.message.service.rx.service.RxGroupMemberService;

import io.reactivex.Observable;

public class EnterShopTitleFeature$$Binder implements TargetBinder<EnterShopTitleFeature> {
    /**
     * Leaves the target unchanged and returns an Observable that emits exactly one empty
     * InjectResult.
     */
    public Observable<InjectResult> bind(EnterShopTitleFeature target, Object owner) {
        return Observable.just(new InjectResult());
    }

    public void bind(EnterShopTitleFeature target, String identity) {
        target.mRxGroupMemberService = (RxGroupMemberService)RxService.get(RxGroupMemberService.class, identity, "im_cc");
    }

    static {
        Dog.watch(95, "com.taobao.android:container_annotations");
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
