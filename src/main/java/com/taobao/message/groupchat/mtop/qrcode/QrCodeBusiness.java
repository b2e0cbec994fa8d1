/*
 * Starts two remote calls and reports each result through a DataCallback: one asks for a short URL
 * for a link, the other for a group's QR-code information. Both methods build a request object,
 * wrap it with CMRemoteBusiness.build using the application and TTID from Env, register a listener
 * and then start the request with the matching response class. The listener turns system errors
 * and errors into callback.onError with the response's code and message. A successful reply
 * becomes callback.onData, or onError when its payload is null. Both methods return at once, and
 * results arrive later through the callback.
 */
package com.taobao.message.groupchat.mtop.qrcode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QrCodeBusiness {
    private static final String TAG = "QrCodeBusiness";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * Returns without calling the callback when targetUrl, title or picUrl is null or empty, so
     * the callback hears nothing in that case; for example a title of "" ends the call at the
     * first check.
     */
    public static void genTaoPasswordShortUrl(String targetUrl,String title, String picUrl,
                                              final DataCallback<String> callback){
        if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(picUrl)) {
            return;
        }
        MtopTaobaoAmpImGroupGenTaoPasswordShortUrlRequest request = new MtopTaobaoAmpImGroupGenTaoPasswordShortUrlRequest();
        request.setTargetUrl(targetUrl);
        request.setTitle(title);
        request.setPicUrl(picUrl);
        RemoteBusiness remoteBusiness = CMRemoteBusiness.build(Env.getApplication(),
                request, Env.getTTID());
        // Registered before startRequest so the listener is in place when the request begins.
        remoteBusiness.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object requestContext) {
                MessageLog.e(TAG, JSON.toJSONString(mtopResponse));
                callback.onError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), requestContext);
            }
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
                // The full response is turned into JSON only in debug mode, while the error paths
                // log it every time.
                if (MessageLog.isDebug()){
                    MessageLog.d(TAG, JSON.toJSONString(mtopResponse));
                }
                // The cast matches the class given to startRequest; a null baseOutDo or null data
                // both go to onError with the reply's code and a fixed message instead of a URL.
                MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponse response = (MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponse) baseOutDo;
                if (response != null && response.getData() != null){
                    callback.onData(response.getData().getShortUrl());
                } else {
                    callback.onError(mtopResponse.getRetCode(), "response model empty", requestContext);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object requestContext) {
                MessageLog.e(TAG, JSON.toJSONString(mtopResponse));
                callback.onError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), requestContext);
            }
        });
        remoteBusiness.startRequest(MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponse.class);
    }

    /**
     * Unlike genTaoPasswordShortUrl, this checks no argument, so a null groupId is still sent in
     * the request.
     */
    public static void getQrcode(String groupId, final DataCallback<MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponseData> callback){
        MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoRequest request = new MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoRequest();
        request.setGroupEntityId(groupId);
        request.setAccessKey(Env.getMtopAccessKey("im_cc"));
        request.setAccessSecret(Env.getMtopAccessToken("im_cc"));
        RemoteBusiness remoteBusiness = CMRemoteBusiness.build(Env.getApplication(),
                request, Env.getTTID());
        remoteBusiness.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object requestContext) {
                MessageLog.e(TAG, JSON.toJSONString(mtopResponse));
                callback.onError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), requestContext);
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
                if (MessageLog.isDebug()){
                    MessageLog.d(TAG, JSON.toJSONString(mtopResponse));
                }
                MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponse response = (MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponse) baseOutDo;
                if (response != null && response.getData() != null){
                    // Hands over the whole payload object rather than one field, so the caller
                    // reads what it needs from it.
                    callback.onData(response.getData());
                } else {
                    callback.onError(mtopResponse.getRetCode(), "response model empty", requestContext);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object requestContext) {
                MessageLog.e(TAG, JSON.toJSONString(mtopResponse));
                callback.onError(mtopResponse.getRetCode(), mtopResponse.getRetMsg(), requestContext);
            }
        });
        remoteBusiness.startRequest(MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponse.class);
    }
}
