/*
 * Catches navigation to the factory online index page and claims it, then asks the server on a
 * pool thread how the user may enter. getFactoryPermission runs
 * FactoryOnlineApiService.requestFactoryPermission on AliThreadPool and reads
 * queryFactoryInfos.result out of the response. It passes that object to navigatorToPage, which
 * opens helpUrl, shows a toast, or falls back to HELP_URL, depending on which fields are present.
 * If any layer of the response is null, the task ends without any feedback.
 */
package com.alibaba.wireless.seller.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.cybertron.component.list.ListComponentData;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

public class FactoryOnlineInterceptor implements Interceptor {

    /**
     * Fallback page that is opened only when the server answers with the message "user can not
     * enter".
     */
    private final String HELP_URL = "https://club.market.example/unithread/231940193.html?traceId=213e004117392565654021307e17cc&spm=a262eq.13038596.kurt2ukq.0&__track_uuid=54311091";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        // The http and https forms of the index URL are both listed, and either one triggers the
        // permission request.
        if (NTool.compareUrlWithOutSchema(uri.toString(), "http://factoryonline.m.market.example/index.html") || NTool.compareUrlWithOutSchema(uri.toString(), "https://factoryonline.m.market.example/index.html")) {
            getFactoryPermission();
            // Returns true as soon as the request is queued, so this navigation is claimed
            // whatever the server later answers.
            return true;
        }
        return false;
    }

    // Get工厂开通方式
    private void getFactoryPermission() {
        // The request uses syncConnect and blocks until it returns, so it runs on the thread pool
        // rather than on the calling thread.
        AliThreadPool.runNow(() -> {
            try {
                NetResult netResult = FactoryOnlineApiService.requestFactoryPermission();
                if (netResult != null && netResult.getData() != null && netResult.isSuccess()) {
                    // The response data is read as a ListResponseData whose inner data is a
                    // ListComponentData. Its queryFactoryInfos.result object carries linkUrl,
                    // helpUrl and message.
                    if (((ListResponseData) netResult.getData()).getData() != null) {
                        JSONObject listComponentData = ((ListComponentData) ((ListResponseData) netResult.getData()).getData()).getJSONObject("queryFactoryInfos");
                        if (listComponentData != null && listComponentData.getJSONObject("result") != null) {
                            JSONObject object = listComponentData.getJSONObject("result");
                            navigatorToPage(object);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void navigatorToPage(JSONObject jsonObject) {
        // get linkUrl and helpUrl
        String linkUrl = jsonObject.getString("linkUrl");
        String helpUrl = jsonObject.getString("helpUrl");
        // linkUrl is only tested, never opened. If helpUrl is set, that page opens. If only
        // linkUrl is set, the "功能维护中" toast is shown instead.
        if (linkUrl != null || helpUrl != null) {
            // navigator
            if (helpUrl != null) {
                // Nav.from is given null because no Context is available on the pool thread.
                Nav.from(null)
                        .to(Uri.parse(helpUrl));
            } else {
                ToastUtil.showToast("功能维护中");
            }
        } else {
            Log.d("FactoryOnlineInterceptor", "linkUrl and helpUrl is null");
            // When both URLs are null, only the exact message "user can not enter" leads to the
            // no-permission toast plus HELP_URL. Any other message, or none at all, gives the
            // network-error toast.
            if (jsonObject.getString("message") != null && jsonObject.getString("message").equals("user can not enter")) {
                // The toast is posted through Handler_ because this code runs on a pool thread.
                Handler_.getInstance().post(() -> ToastUtil.showToast("用户暂无权限"));
                Nav.from(null)
                        .to(Uri.parse(HELP_URL));
            } else {
                Handler_.getInstance().post(() -> ToastUtil.showToast("网络异常，请稍后重试"));
            }
        }
    }

    @Override
    public String getKey() {
        return "factory_online_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }

    public static class FactoryOnlineApiService {

        /**
         * Builds an MTOP request that needs a session and ecode and sends the current user's id
         * along with a fixed component id. The call blocks until the response is parsed as
         * ListResponseData, or returns the result as is.
         */
        public static NetResult requestFactoryPermission() {
            MtopApi api = new MtopApi();
            api.API_NAME = "mtop.alibaba.wcs.getpurecomponentdata";
            api.NEED_ECODE = true;
            api.NEED_SESSION = true;
            api.VERSION = "1.0";
            api.put("ORIGINAL_URL", "http://me.m.market.example/index.htm?identity=seller");
            api.put("role", "seller");
            api.put("userId", AliMemberHelper.getService().getUserId());
            api.put("componentId", "54311091");
            api.put("isGray", "false");
            // The extra parameters are sent as a single JSON-encoded string value.
            api.put("param", "{\"adapterRoc\":\"true\",\"fromChimera\":\"true\",\"spmc\":\"a262eq.13038596.kurt2ukq.0\"}");
            return ServiceManager.get(NetService.class).syncConnect(new NetRequest(api, ListResponseData.class));
        }
    }
}
