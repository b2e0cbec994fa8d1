package com.alibaba.wireless.im.storage.consume;

import com.alibaba.wireless.im.init.mtop.UserAllInfo;

/**
 * Receives the user info that UserInfoChainProducer loaded.
 */
public interface IUserInfoConsumer {

    void onNewResult(UserAllInfo result);

    void onFailure(String errorCode, Object reason);
}
