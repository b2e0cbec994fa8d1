/*
 * Intercepts resource loading and appends a bundled inject script to the framework's
 * af-appx.min.js. It returns a new offline resource holding the combined bytes. For any other URL,
 * when the tools have not run, or when the script reads as empty, it returns null.
 */
package com.alibaba.ariver.tools.extension;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.content.OfflineResource;
import com.alibaba.ariver.resource.api.extension.ResourceInterceptPoint;
import com.alibaba.ariver.tools.R;
import com.alibaba.ariver.tools.RVTools;
import com.alibaba.ariver.tools.utils.RVToolsCommonUtil;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class RVToolsResourceInterceptExtension implements ResourceInterceptPoint {

    private static final String LOG_TAG = "RVTools_RVToolsResourceInterceptExtension";

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
        Dog.watch(26, "com.alibaba.ariver:ariver-resource-api");
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Resource intercept(Resource resource) {
        String url = resource.getUrl();
        // Only the framework script is matched, by url prefix; every other resource falls through
        // to the final null.
        if (!TextUtils.isEmpty(url) && url.startsWith("https://appx/af-appx.min.js")) {

            if (!RVTools.hasRun()) {
                RVLogger.d(LOG_TAG, "tools not run");
                return null;
            }

            RVLogger.d(LOG_TAG, "start inject js");

            String injectJs = RVToolsCommonUtil.readRawFile(R.raw.rvtools_inject_js);
            if (TextUtils.isEmpty(injectJs)) {
                RVLogger.d(LOG_TAG, "inject js is empty");
                return null;
            }

            // The original bytes are decoded and the result re-encoded with the platform default
            // charset, and the inject script is placed after the framework code in the same file.
            String originJs = new String(resource.getBytes());
            String finalJs = originJs + injectJs;


            OfflineResource newResource = new OfflineResource(resource.getUrl(), finalJs.getBytes());
            // Package ownership is copied only when the source is itself an OfflineResource;
            // otherwise the new resource has none set.
            if (resource instanceof OfflineResource) {
                newResource.setBelongsPackage(((OfflineResource) resource).getBelongsPackage());
            }
            return newResource;
        }
        return null;
    }
}
