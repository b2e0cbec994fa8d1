/*
 * Synchronously fetches the logged-in member's avatar URL through the message data SDK's profile
 * service, falling back to a fixed default image URL. It blocks the calling thread on a latch for
 * at most one second while the profile callback runs. It then returns {data: {userAvatar: url}}.
 */
package com.alibaba.wireless.cbumessage.ability.account;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseSyncAbility;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.chain.CurrentThreadScheduler;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FetchCurrentAvatarAbility implements IBaseSyncAbility {


    @Override
    public JSONObject doAction(Context mContext, JSONObject jsonParam) {
        JSONObject finalResult = new JSONObject();
        JSONObject data = new JSONObject();
        // A one-element array so the anonymous callback can overwrite the URL. Its initial value
        // is the fallback, kept when the fetch fails, times out or returns nothing.
        String[] url = {"https://gw.alicdn.com/imgextra/i2/O1CN01tkcHPj24P0rd6wMmH_!!6000000007382-2-tps-200-200.png"};
        // 实现方法：返回 url
        String accountType = "im_bc";
        // The SDK instance is looked up by login id and user id concatenated, plus the account
        // type. If none is registered, the default URL is returned without any request.
        String identify = AliMemberHelper.getService().getLoginId() + AliMemberHelper.getService().getUserId();
        IDataSDKServiceFacade dataSDKServiceFacade = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identify, accountType);
        if (dataSDKServiceFacade != null) {
            IProfileServiceFacade profileServiceFacade = dataSDKServiceFacade.getProfileService();
            List<ProfileTarget> targetList = new ArrayList<>();
            targetList.add(new ProfileTarget("cnalichn", AliMemberHelper.getService().getLoginId(), ""));
            CountDownLatch countDownLatch = new CountDownLatch(1);
            profileServiceFacade.listProfile(targetList, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
                @Override
                public void onData(List<Profile> data) {
                    // Only the first profile's avatar is used. If that value is null, userAvatar
                    // is returned as null.
                    if (data != null && !CollectionUtil.isEmpty(data)) {
                        url[0] = data.get(0).getAvatarURL();
                    }
                }

                @Override
                public void onComplete() {
                    // Completion and error both release the latch, so await returns as soon as
                    // either one fires.
                    countDownLatch.countDown();
                }

                @Override
                public void onError(String errorCode, String errorMsg, Object errorObj) {
                    countDownLatch.countDown();
                }
            }, new CurrentThreadScheduler());
            try {
                // The boolean result is ignored, so a timeout looks the same as success: the
                // default URL is returned unless onData has already run.
                countDownLatch.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        data.put("userAvatar", url[0]);
        finalResult.put("data", data);
        return finalResult;
    }
}
