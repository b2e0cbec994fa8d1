/*
 * Takes a page's resource-timing report from a bridge action and removes entries that are not JSON
 * objects or that come from the framework or the app's own entry files. It sends what is left,
 * keyed by page, to the tools manager as a RESOURCE operation. It does nothing unless the tools
 * have run and the manager context is in network mode, and it ignores reports flagged as errors.
 * Any exception during parsing or dispatch is logged and swallowed.
 */
package com.alibaba.ariver.tools.extension;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.tools.RVTools;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.message.OperationRequest;
import com.alibaba.ariver.tools.utils.RVToolsCommonUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.util.Iterator;

@Keep
public class RVToolsResourceExtension implements BridgeExtension {

    private static final String LOG_TAG = "RVTools_RVToolsResourceExtension";

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
        Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
    }

    @ActionFilter
    public void rvToolsFetchResource(@BindingNode(Page.class) Page page, @BindingRequest JSONObject request) {
        // Checked before touching RVToolsManager, so the action is a no-op until the tools have
        // started.
        if (!RVTools.hasRun()) {
            RVLogger.d(LOG_TAG, "tools not run");
            return;
        }
        RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);

        if (!rvToolsManager.getContext().isNetWorkMode()) {
            RVLogger.d(LOG_TAG, "offline mode, not upload");
            return;
        }

        boolean isError = false;
        // An absent "error" key counts as false, so only an explicit true skips the report.
        if (request.containsKey("error") && request.getBooleanValue("error")) {
            isError = true;
        }
        if (isError) {
            RVLogger.d(LOG_TAG, "found error: " + request.toString());
            return;
        }

        try {
            // The key for the uploaded data is whatever UrlUtils.getHash returns for pageUrl. A
            // missing performanceResourceTiming makes resources null, and the size() call then
            // throws into the catch below.
            String pageUrl = UrlUtils.getHash(request.getString("pageUrl"));
            JSONArray resources = request.getJSONArray("performanceResourceTiming");
            RVLogger.d(LOG_TAG, "pageUrl: " + pageUrl + ", render resource count: " + resources.size());

            //过滤appx规则读取到的网页呈现资源数据
            Iterator<Object> ite = resources.iterator();
            // Entries are removed through the iterator so the array can be filtered in place while
            // it is being walked.
            while (ite.hasNext()) {
                Object resource = ite.next();
                RVLogger.d(LOG_TAG, "resource item: " + resource.toString());
                if (!(resource instanceof JSONObject)) {
                    ite.remove();
                    continue;
                }
                if (isAppxResource((JSONObject) resource)) {
                    ite.remove();
                }
            }

            // An upload happens only if at least one entry survives filtering.
            if (resources.size() <= 0) {
                RVLogger.d(LOG_TAG, "performanceResourceTiming size <= 0");
                return;
            }

            JSONObject data = new JSONObject();
            // Payload shape is {pageHash: [timing entries]}.
            data.put(pageUrl, resources);

            OperationRequest operationRequest = OperationRequest.obtain(MessageType.RESOURCE, data);
            RVLogger.d(LOG_TAG, "resource request: " + operationRequest.toJSONString());
            rvToolsManager.dispatchOperationMessage(operationRequest);
        } catch (Throwable e) {
            RVLogger.e(LOG_TAG, e);
        }
    }

    @Override
    public Permission permit() {
        return null;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    private boolean isAppxResource(JSONObject resource) {
        String url = resource.getString("url");
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (url.startsWith("https://appx/af-appx")) {
            return true;
        }
        String appId = RVProxy.get(RVToolsManager.class).getCurrentAppId();
        String host = RVToolsCommonUtil.getHost(url);
        return host.startsWith(appId) &&
                (url.endsWith("index.html") || url.endsWith("index.js") || url.endsWith("favicon.ico"));
    }
}
