/*
 * Sends one queryUserTags request per produceUserInfo call, with the context's login ids joined by
 * commas. The consumer of the latest call is kept in a volatile field. An answer is delivered only
 * while that field still holds the very consumer passed with its own call. A successful typed body
 * goes to onNewResult; anything else goes to onFailure with the result's error code and
 * description.
 */
package com.alibaba.wireless.im.storage.producer;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.init.mtop.UserAllInfo;
import com.alibaba.wireless.im.storage.consume.IUserInfoConsumer;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Loads user info (buyer tags) for a list of login ids from the backend and hands it to the
 * consumer of the latest request; clearReference drops that consumer, so answers still on the
 * way reach nobody.
 */
public class UserInfoChainProducer {

    public static final UserInfoChainProducer INSTANCE = new UserInfoChainProducer();

    private volatile IUserInfoConsumer consumer;

    public void produceUserInfo(UserInfoChainContext context, IUserInfoConsumer consumer) {
        // Set before the request starts, so the identity check in the answer sees this call's
        // consumer.
        this.consumer = consumer;
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.conversation.queryUserTags";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        // Example: ids a and b give "a,b". An empty list sends an empty string, and a null id
        // becomes the text "null".
        api.put("loginIds", String.join(",", context.getProfileList()));
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, UserAllInfoResponse.class),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        IUserInfoConsumer current = UserInfoChainProducer.this.consumer;
                        // Compared by reference, so if a later call passes the same consumer
                        // object, answers of both calls pass this check.
                        if (current == null || current != consumer) {
                            return;
                        }
                        // A successful result whose body is not a UserAllInfoResponse is reported
                        // as a failure. onNewResult may receive null when the body has no data.
                        if (netResult != null && netResult.isSuccess() && netResult.getData() instanceof UserAllInfoResponse) {
                            current.onNewResult(((UserAllInfoResponse) netResult.getData()).getData());
                        } else {
                            current.onFailure(netResult == null ? null : netResult.getErrCode(),
                                    netResult == null ? null : netResult.getErrDescription());
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }

    public void clearReference() {
        // Does not cancel a request in flight; only its delivery is skipped.
        consumer = null;
    }

    public static class UserAllInfoResponse extends BaseOutDo {

        private UserAllInfo data;

        @Override
        public UserAllInfo getData() {
            return data;
        }

        public void setData(UserAllInfo data) {
            this.data = data;
        }
    }
}
