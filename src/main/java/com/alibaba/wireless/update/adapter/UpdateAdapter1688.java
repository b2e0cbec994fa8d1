/*
 * Intercepts pull calls from the update framework. An UpdateRequest is copied into an
 * UpdateRequest1688 that carries buckets derived from the current user id, and the copy is then
 * passed to the parent adapter; any other payload passes through unchanged.
 */
package com.alibaba.wireless.update.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.user.AliMemberService;
import com.taobao.update.adapter.UpdateAdapter;
import com.taobao.update.datasource.mtop.UpdateRequest;

import java.io.Serializable;

/**
 * 实现用户id的补充
 */
public class UpdateAdapter1688 extends UpdateAdapter {
    private AliMemberService mMemberService;

    @Override
    public JSONObject invokePullApi(Serializable serializable, Context context, String remoteCallName, boolean invokeMtop) {
        // UpdateRequest -> UpdateRequest1688
        if (serializable instanceof UpdateRequest) {
            // The member service is looked up once and cached. A null or non-numeric id leaves the
            // bucket fields unset, because setUserId ignores it.
            String userId = getAliMemberService().getUserId();
            UpdateRequest1688 updateRequest1688 = new UpdateRequest1688((UpdateRequest) serializable);
            updateRequest1688.setUserId(userId);
            Log.d("UpdateAdapter", "invokePullApi by UpdateRequestFor1688.");
            return super.invokePullApi(updateRequest1688, context, remoteCallName, invokeMtop);
        }

        return super.invokePullApi(serializable, context, remoteCallName, invokeMtop);
    }

    private AliMemberService getAliMemberService() {
        if (mMemberService == null) {
            mMemberService = ServiceManager.get(AliMemberService.class);
        }
        return mMemberService;
    }
}
