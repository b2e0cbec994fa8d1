/*
 * Makes the mtop member lookup, with session and NEED_ECODE set, that tells the signed-in member's
 * bound account, and passes the result to the caller's listener.
 */
package com.alibaba.wireless.pay.support;

import android.app.Activity;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.pay.support.bind.response.FindMemberByUserIdResponse;

/**
 * Asks the backend which Alipay account the signed-in member has bound.
 */
public class BindAlipayManager {

    private final Activity mActivity;

    public BindAlipayManager(Activity activity) {
        mActivity = activity;
    }

    /** The listener hears a FindMemberByUserIdResponse as the result's data (one without data when the call failed). */
    public void findMemberByUserId(final NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.member.findMemberByUserId";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, FindMemberByUserIdResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // A non-null result whose data is not a FindMemberByUserIdResponse, such as a
                // failed call with no data, gets an empty one, so the listener can cast getData; a
                // null result is passed on as is.
                if (netResult != null && !(netResult.getData() instanceof FindMemberByUserIdResponse)) {
                    netResult.setData(new FindMemberByUserIdResponse());
                }
                // The listener must not be null; it is called on whatever thread NetService calls
                // back on.
                listener.onDataArrive(netResult);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
                listener.onProgress(s, i, i1);
            }
        });
    }
}
