/*
 * Injects dependencies into a ConversationTitleFeature. The identity overload sets its
 * mProfileService from RxService, using the caller's identity and the "im_cc" data source. The
 * module overload injects nothing.
 */
package com.taobao.message.chat.component.chat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.model.InjectResult;
import com.taobao.message.container.annotation.model.TargetBinder;
import com.taobao.message.service.rx.RxService;
import com.taobao.message.service.rx.service.RxProfileService;

import io.reactivex.Observable;

public class ConversationTitleFeature$$Binder implements TargetBinder<ConversationTitleFeature> {
    static {
        Dog.watch(95, "com.taobao.android:container_annotations");
        Dog.watch(71, "com.taobao.android:message_chat");
    }

    @Override
    public Observable<InjectResult> bind(ConversationTitleFeature target, Object module) {
        // Emits exactly one default InjectResult and then completes, so a subscriber to the module
        // binding gets an immediate result with nothing bound.
        Observable<InjectResult> observable =  Observable.just(new InjectResult());
        return observable;
    }

    @Override
    public void bind(ConversationTitleFeature target, String identity){
        target.mProfileService = RxService.get(RxProfileService.class, identity, "im_cc");

    }
}
