// Stand-in for the DingTalk share SDK: the handle a share request is sent through.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {

    /** Hands the request to DingTalk; false when it could not be handed on (app not installed). */
    boolean sendReq(SendMessageToDD.Req req);
}
