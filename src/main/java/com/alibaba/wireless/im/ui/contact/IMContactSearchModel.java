/*
 * Search model for contacts that collects candidates for the search presenter. It takes all
 * friends from the contact service, then adds recent-list contacts whose login id is not already
 * among the friends, each wrapped as an IMContactModel. It blocks the calling thread for up to 2
 * seconds while waiting for the friend list. The keyword argument is not read.
 */
package com.alibaba.wireless.im.ui.contact;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.util.IMSearchUtil;
import com.alibaba.wireless.wangwang.ui2.search.ISearchModel;
import com.alibaba.wireless.wangwang.ui2.share.AllSearchBaseResultData;
import com.alibaba.wireless.wangwang.ui2.share.IBaseData;
import com.alibaba.wireless.wangwang.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IMContactSearchModel implements ISearchModel {
    /**
     * Replaced by each callback, so it keeps the previous list if a later callback does not arrive
     * in time.
     */
    List<IMContactModel> friendList = new ArrayList<>();

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public List<IBaseData> getData(String keyword) {
        List<IBaseData> resultList = new ArrayList<>();

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ContactService.getInstance().getAllFriendList(new ContactService.ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel>  imContactModels) {
                friendList = imContactModels;
                countDownLatch.countDown();

            }
        });

        try {
            // After a timeout, friendList holds the previous call's list or the initial empty
            // list. An interrupt restores the thread's flag and returns an empty result.
            countDownLatch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return resultList;
        }

        // Login ids of the friends, used to drop recent entries that are already friends. Example:
        // friends A and B with recent B and C give A, B, C.
        Set<String> loginIdset = new HashSet<>();

        if(CollectionUtil.isEmpty(friendList)) {
        } else {
            resultList.addAll(friendList);
            for (IBaseData data : friendList) {
                loginIdset.add(data.getID());
            }
        }


        List<AllSearchBaseResultData> recentFriendList = IMSearchUtil.getContactInRecentListData();

        if (CollectionUtil.isEmpty(recentFriendList)) {
        } else {
            for (AllSearchBaseResultData searchBaseResultData : recentFriendList) {
                String loginId = searchBaseResultData.getId();
                // Recent entries with an empty id, or with an id already seen among the friends,
                // are skipped.
                if (!TextUtils.isEmpty(loginId) && !loginIdset.contains(loginId)) {
                    IMContactModel model = new IMContactModel();
                    model.setLoginId(searchBaseResultData.getId());
                    model.setNickName(searchBaseResultData.getName());
                    model.setHeadPath(searchBaseResultData.getHeadPath());
                    model.setUserId(searchBaseResultData.getUserId());
                    resultList.add(model);
                }
            }
        }


        return resultList;
    }

    @Override
    public List<IBaseData> getDefaultData(String keyword) {
        // No default data is offered for any keyword.
        return null;
    }
}
