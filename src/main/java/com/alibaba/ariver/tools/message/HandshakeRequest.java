/*
 * Builds the handshake message a debug client sends on connecting. The constructor gathers the app
 * id, the app name and the available pages from RVToolsManager, and creates device and client
 * descriptions. toJson then assembles these together with the first screen and a fixed set of
 * start parameters read from the manager's start bundle at serialization time. Both the
 * constructor and toJson need RVToolsManager to already have a context and a bound app.
 */
package com.alibaba.ariver.tools.message;

import android.os.Build;
import android.os.Bundle;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.utils.RVToolsCommonUtil;
import com.alibaba.ariver.tools.utils.RVToolsDeviceIdHelper;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

/**
 * 联调客户端连接到服务端的握手请求消息
 */
public class HandshakeRequest extends BaseRequest {

    private String appId;
    private String appName;
    private PhoneInfo phoneInfo;
    private ClientInfo clientInfo;
    /**
     * Page list of the bound app, also used as the fallback source for firstScreen.
     */
    private List<String> pages;

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    public HandshakeRequest(String appId) {
        super(MessageType.HANDSHAKE);
        this.appId = appId;
        this.phoneInfo = new PhoneInfo();
        this.clientInfo = new ClientInfo();
        RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);
        this.appName = rvToolsManager.getContext().getRVToolsStartParam().getAppName();
        this.pages = RVToolsCommonUtil.getAvailablePages(rvToolsManager.getBindApp());
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        object.put("messageType", getMessageType());
        object.put("appId", appId);
        object.put("appName", appName);
        object.put("phoneInfo", phoneInfo.toJson());
        object.put("clientInfo", clientInfo.toJson());
        object.put("pages", pages);

        // The bundle is read on each toJson call rather than stored, so later changes to the start
        // parameters show up in the output.
        Bundle startParam = RVProxy.get(RVToolsManager.class).getContext().getStartParam();

        String firstScreen;
        // An explicit firstScreen start parameter wins; otherwise the first available page is
        // used, so pages must then be non-empty.
        if (startParam.containsKey("firstScreen")) {
            firstScreen = startParam.getString("firstScreen");
        } else {
            firstScreen = this.pages.get(0);
        }
        object.put("firstScreen", firstScreen);

        object.put("startParam", parseStartParam(startParam));

        return object;
    }

    /**
     * Copies a fixed list of string keys from the bundle, with "" for any key that is missing.
     * appId is taken from this request, not from the bundle.
     */
    private JSONObject parseStartParam(Bundle startParam) {
        JSONObject startParamObj = new JSONObject();
        startParamObj.put("appId", this.appId);
        startParamObj.put("nbsv", BundleUtils.getString(startParam, "nbsv", ""));
        startParamObj.put("nbsource", BundleUtils.getString(startParam, "nbsource", ""));
        startParamObj.put("nbprefer", BundleUtils.getString(startParam, "nbprefer", ""));
        startParamObj.put("nboffline", BundleUtils.getString(startParam, "nboffline", ""));
        startParamObj.put("nbtoken", BundleUtils.getString(startParam, "nbtoken", ""));
        startParamObj.put("enableBugme", BundleUtils.getString(startParam, "enableBugme", ""));
        startParamObj.put("chInfo", BundleUtils.getString(startParam, "chInfo", ""));
        startParamObj.put("channelId", BundleUtils.getString(startParam, "channelId", ""));
        startParamObj.put("enablePolyfillWorker", BundleUtils.getString(startParam, "enablePolyfillWorker", ""));
        startParamObj.put("isRemoteDebug", BundleUtils.getString(startParam, "isRemoteDebug", ""));
        return startParamObj;
    }

    public String toJsonString() {
        return toJson().toJSONString();
    }


    /**
     * Device description; all of its values are captured when the object is constructed.
     */
    static class PhoneInfo {
        private String platform = "Android";
        private String phoneModel = Build.MODEL;
        private String phoneId = RVToolsDeviceIdHelper.getDevicesId();
        private String osVersion = Build.VERSION.RELEASE;

        static {
            Dog.watch(419, "com.alibaba.ariver:tools");
        }

        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", platform);
            jsonObject.put("phoneModel", phoneModel);
            jsonObject.put("phoneId", phoneId);
            jsonObject.put("osVersion", osVersion);
            return jsonObject;
        }
    }

    /**
     * Describes the host client: a platform label from the process name, the client version, and
     * package details from the app model.
     */
    static class ClientInfo {
        private static final String ALIPAY_PROCESS_NAME = "com.eg.android.AlipayGphone";
        private static final String TAOBAO_PROCESS_NAME = "com.taobao.taobao";
        private String clientPlatform;
        private String clientVersion;
        private String developerVersion = "";
        private String packageUrl = "";
        private String packageSize = "";

        static {
            Dog.watch(419, "com.alibaba.ariver:tools");
        }

        /**
         * Any failure while reading the app model leaves developerVersion, packageUrl and
         * packageSize at their "" defaults instead of failing the handshake.
         */
        ClientInfo() {
            this.clientPlatform = parseClientPlatform();
            this.clientVersion = RVKernelUtils.getClientVersion();
            try {
                RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);
                AppModel appModel = rvToolsManager.getContext().getRVToolsStartParam().getAppModel();
                this.developerVersion = appModel.getAppInfoModel().getDeveloperVersion();
                this.packageUrl = appModel.getAppInfoModel().getPackageUrl();
                this.packageSize= appModel.getAppInfoModel().getPackageSize();
            } catch (Throwable throwable) {
                //ignore
            }
        }

        /**
         * Uses substring matching, so a process name such as the Alipay package followed by a
         * ":suffix" still maps to "Alipay". Anything that matches neither name gives "Unknown".
         */
        private static String parseClientPlatform() {
            String processName = ProcessUtils.getProcessName();
            if (processName.contains(ALIPAY_PROCESS_NAME)) {
                return "Alipay";
            } else if (processName.contains(TAOBAO_PROCESS_NAME)) {
                return "Taobao";
            } else {
                return "Unknown";
            }

        }

        JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clientPlatform", clientPlatform);
            jsonObject.put("clientVersion", clientVersion);
            jsonObject.put("developerVersion", developerVersion);
            jsonObject.put("packageUrl", packageUrl);
            jsonObject.put("packageSize", packageSize);
            return jsonObject;
        }
    }

}
