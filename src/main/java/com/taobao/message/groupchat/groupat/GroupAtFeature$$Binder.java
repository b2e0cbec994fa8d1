/*
 * Injection binder for GroupAtFeature: the identity overload looks up the RxGroupMemberService for
 * that identity with data source "im_cc" and stores it in the feature's public field, while the
 * data overload emits a single empty InjectResult.
 */
package com.taobao.message.groupchat.groupat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.model.InjectResult;
import com.taobao.message.container.annotation.model.TargetBinder;
import com.taobao.message.service.rx.RxService;
import com.taobao.message.service.rx.service.RxGroupMemberService;

import io.reactivex.Observable;

public class GroupAtFeature$$Binder implements TargetBinder<GroupAtFeature>{
  static {
    Dog.watch(95, "com.taobao.android:container_annotations");
    Dog.watch(232, "com.taobao.android:message_groupchat");
  }

  @Override
  public void bind(GroupAtFeature target, String identity) {
    // service
    target.mRxGroupMemberService = RxService.get(RxGroupMemberService.class, identity, "im_cc");
  }

  /**
   * No fields are set on the result.
   */
  @Override
  public Observable<InjectResult> bind(GroupAtFeature feature, Object data) {
    InjectResult result = new InjectResult();
    return Observable.just(result);
  }
}
