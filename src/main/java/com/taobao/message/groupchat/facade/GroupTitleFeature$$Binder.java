/*
 * Supplies the injection for GroupTitleFeature: the tag-based bind looks up an RxGroupService for
 * the given data-source tag under the "im_cc" source and stores it in the target's public field,
 * while the source-based bind injects nothing and just emits one empty InjectResult.
 */
package com.taobao.message.groupchat.facade;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.model.InjectResult;
import com.taobao.message.container.annotation.model.TargetBinder;
import com.taobao.message.service.rx.RxService;
import com.taobao.message.service.rx.service.RxGroupService;

import io.reactivex.Observable;

public class GroupTitleFeature$$Binder implements TargetBinder<GroupTitleFeature> {
    static {
        Dog.watch(95, "com.taobao.android:container_annotations");
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public GroupTitleFeature$$Binder() {

    }

    @Override
    public void bind(GroupTitleFeature target, String dataSourceTag) {
        // A null lookup result leaves the field null; GroupTitleFeature null-checks it before each
        // use.
        target.mRxGroupService = (RxGroupService) RxService.get(RxGroupService.class, dataSourceTag, "im_cc");
    }

    @Override
    public Observable<InjectResult> bind(final GroupTitleFeature target, Object source) {
        InjectResult result = new InjectResult();
        return Observable.just(result);
    }
}
