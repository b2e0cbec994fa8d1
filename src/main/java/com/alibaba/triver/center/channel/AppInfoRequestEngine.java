/*
 * Fetches app info for the main request's app id by picking a routing channel, calling a client
 * built for it, and falling back when that call fails. A channel is routed only when the app id is
 * non-empty, the request is not notOnline, the router switch is open and the code runs in the main
 * process; otherwise the default client is used. A success whose entry for the app carries an
 * error code listed in the channel's guard config is retried once on the guard channel. A failed
 * call is retried on the default client unless the downgrade switch is closed.
 */
package com.alibaba.triver.center.channel;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.AppInfoClient;
import com.alibaba.triver.center.AppRequestParams;
import com.alibaba.triver.kit.api.network.CommonResponse;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.utils.CommonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class AppInfoRequestEngine implements AppInfoClient {

    private static final String TAG = "AppInfoCenter";

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

    /**
     * Returns "default" as the channel when a default client succeeds; routed and guard successes
     * carry the routed channel's name. When every attempt fails and the main request has an app
     * id, the last response's error code, message and error data become one unsuccessful
     * TriverAppModel; without an app id the result is null.
     */
    @Override
    public AppInfoResult requestAppInfo(AppRequestParams params) {

        String oriUrl = params.oriUrl;
        String appId = params.mainRequest != null ? params.mainRequest.first : null;
        RouterConfigModel.ChannelModel channelModel = null;
        if (!TextUtils.isEmpty(appId)
            && !params.notOnline
            && !CommonUtils.closeAppInfoRouter()
            && ProcessUtils.isMainProcess()) {
            channelModel = AppInfoChannelRouter.getInstance().getChannel(appId, oriUrl);
        }
        // channel reported for a failed request
        String channelName = "default";
        CommonResponse response;

        if (channelModel != null) {
            IAppInfoRequestClient requestClient = clientMaker(channelModel);
            String name = channelModel.name;
            RVLogger.d(TAG, appId + " channel " + name + " start request.");
            response = requestClient.requestAppInfo(params);
            if (response.success) {
                // A successful call can still hold a per-app failure, and only that entry's error
                // code decides whether the guard channel is tried.
                String errorCode = findErrorCode(appId, (List<TriverAppModel>) response.successData);
                if (!TextUtils.isEmpty(errorCode)) {
                    if (requestClient.getGuardConfig() != null
                        && requestClient.getGuardConfig().errorCode != null) {
                        List<String> errorCodes = requestClient.getGuardConfig().errorCode;
                        RouterConfigModel.ChannelModel guardChannel = null;
                        // Only an exact match triggers the retry: a guard list ["A","B"] with code
                        // "B" picks the guard channel, while code "C" returns the first data as it
                        // is.
                        for (String code: errorCodes) {
                            if (TextUtils.equals(code, errorCode)) {
                                guardChannel = AppInfoChannelRouter.getInstance().getChannel(requestClient.getGuardConfig().channel);
                                break;
                            }
                        }

                        // Null when no code matched or no channel came back for the guard's name,
                        // in which case the first response is returned unchanged.
                        if (guardChannel != null) {
                            IAppInfoRequestClient guardRequestClient = clientMaker(guardChannel);
                            RVLogger.d(TAG, appId + " channel " + name + " request fail, guardChannel " + guardChannel.name + " request start.");
                            response = guardRequestClient.requestAppInfo(params);
                            if (response.success) {
                                return new AppInfoResult(name, (List<TriverAppModel>) response.successData);
                            }
                            // A failed guard call is reported under the routed channel's name,
                            // carrying the guard response's error fields.
                            channelName = name;
                        } else {
                            return new AppInfoResult(name, (List<TriverAppModel>) response.successData);
                        }
                    } else {
                        return new AppInfoResult(name, (List<TriverAppModel>) response.successData);
                    }
                } else {
                    return new AppInfoResult(name, (List<TriverAppModel>) response.successData);
                }
            } else {
                if (!TROrangeController.closeCdnRequestDowngrade()) {
                    RVLogger.d(TAG, appId + " request downgrade to default, start request.");
                    // channelName stays "default" here, so a failed downgrade is reported under
                    // "default".
                    IAppInfoRequestClient defaultRequestClient = new AppInfoDefaultRequestClient();
                    response = defaultRequestClient.requestAppInfo(params);
                    if (response.success) {
                        return new AppInfoResult("default", (List<TriverAppModel>) response.successData);
                    }
                } else {
                    // With downgrade closed, the routed channel's own failure is what gets
                    // reported.
                    channelName = name;
                }
            }
        } else {
            RVLogger.d(TAG, appId + " channel default start request.");
            IAppInfoRequestClient requestClient = new AppInfoDefaultRequestClient();
            response = requestClient.requestAppInfo(params);
            if (response.success) {
                return new AppInfoResult("default", (List<TriverAppModel>) response.successData);
            }
        }

        RVLogger.d(TAG, appId + " channel " + channelName + " request fail.");
        if (params.mainRequest != null && !TextUtils.isEmpty(params.mainRequest.first)) {
            List<TriverAppModel> failList = new ArrayList<>();
            TriverAppModel daoModel = new TriverAppModel();
            daoModel.success = false;
            daoModel.errorCode = response.errorCode;
            daoModel.errorMsg = response.errorMsg;
            daoModel.extInfo = (JSONObject) response.errorData;
            AppInfoModel appInfoModel = new AppInfoModel();
            appInfoModel.setAppId(params.mainRequest.first);
            daoModel.setAppInfoModel(appInfoModel);
            failList.add(daoModel);
            return new AppInfoResult(channelName, failList);
        }

        return null;
    }


    /**
     * Maps the channel type to a client: "mtop" and "http" clients are configured with the channel
     * through setRequestInfo, while any other type, null included, gets a default client that
     * never sees the channel.
     */
    private IAppInfoRequestClient clientMaker(RouterConfigModel.ChannelModel channel) {
        IAppInfoRequestClient requestClient;
        if (TextUtils.equals("mtop", channel.type)) {
            requestClient = new AppInfoMtopRequestClient();
            requestClient.setRequestInfo(channel);
        } else if (TextUtils.equals("http", channel.type)) {
            requestClient = new AppInfoHttpRequestClient();
            requestClient.setRequestInfo(channel);
        } else {
            requestClient = new AppInfoDefaultRequestClient();
        }
        return requestClient;
    }

    /**
     * Returns the error code of the first unsuccessful entry for appId, or null when no entry for
     * it failed; data must not be null.
     */
    private String findErrorCode(String appId, List<TriverAppModel> data) {
        for (TriverAppModel dao : data) {
            if (!dao.success && TextUtils.equals(dao.getAppId(), appId)) {
                return dao.errorCode;
            }
        }
        return null;
    }
}
