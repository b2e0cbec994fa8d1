/*
 * Serves an HTML template in place of the network for a page whose URL carries a pha_html or
 * pha_html_preset query parameter. setUrl must run first, because it reads both parameters and
 * decides whether interception is on. shouldInterceptRequest then takes the template from the HTML
 * cache of ResourceCache (pha_html wins) or from the app asset html_template/<key>.html, memoized
 * in a static map shared by all instances. It wraps the text as a text/html response, records hit
 * and load-time metrics, and turns interception off after the first hit so later requests load
 * normally.
 */
package com.alibaba.wireless.windvane.pagecache.intercept.html;

import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.container.performance.PerformanceDataFetcher;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.ut.util.CamelCaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.IOUtils;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.pagecache.intercept.IResourceIntercept;
import com.alibaba.wireless.windvane.pagecache.intercept.cache.ResourceCache;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模板处理
 */
public class PreloadHtmlInterceptor implements IResourceIntercept {

    private String mUrl;
    /**
     * Set in setUrl and cleared after a hit in shouldInterceptRequest, and read by
     * shouldInterceptHtml; volatile makes those writes visible across threads.
     */
    private volatile boolean mNeedInterceptHtml;

    private String htmlTplKey;
    private String presetTplKey;


    /**
     * A memo of asset templates keyed by preset name, shared across instances; only non-empty
     * templates are stored, so a missing asset is looked up again on each request.
     */
    private static ConcurrentHashMap<String, String> presetTemplateMap = new ConcurrentHashMap<>();

    @Override
    public void setUrl(String url) {
        mUrl = url;
        if (!TextUtils.isEmpty(mUrl)) {
            try {
                Uri uri = Uri.parse(mUrl);
                htmlTplKey = uri.getQueryParameter("pha_html");
                presetTplKey = uri.getQueryParameter("pha_html_preset");

                // Interception is on when either parameter is non-empty, and a parse failure turns
                // it off; an empty url skips this block and leaves the previous flag and keys as
                // they were.
                mNeedInterceptHtml = !TextUtils.isEmpty(htmlTplKey) || !TextUtils.isEmpty(presetTplKey);
            } catch (Exception ex) {
                mNeedInterceptHtml = false;
            }
        }
    }

    @Override
    public boolean shouldIntercept(WebResourceRequest request) {
        return shouldInterceptHtml(request);
    }

    public boolean shouldInterceptHtml(WebResourceRequest request) {
        if (!mNeedInterceptHtml) {
            return false;
        }
        String reqUrl = request.getUrl().toString();

        // A request matches when its URL contains either parameter with the same value the page
        // URL carried, tested as a plain substring.
        return !TextUtils.isEmpty(reqUrl) &&
                (reqUrl.contains("pha_html=" + htmlTplKey) || reqUrl.contains("pha_html_preset=" + presetTplKey));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final long begTime = System.currentTimeMillis();
        String htmlTpl = "";
        // The pha_html key takes precedence, and the cache key gets a prefix, so the value x is
        // looked up as pha_html_x; a cache miss gives null, which the isEmpty check below treats
        // as no template.
        if (!TextUtils.isEmpty(htmlTplKey)) {
            //预制资源
            String fullKey = "pha_" + "html_" + htmlTplKey;
            htmlTpl = ResourceCache.getInstance().gethtml(fullKey);
        } else if (!TextUtils.isEmpty(presetTplKey)) {

            if (!TextUtils.isEmpty(presetTemplateMap.get(presetTplKey))) {
                htmlTpl = presetTemplateMap.get(presetTplKey);
            } else {
                //预置模版
                AssetManager am = AppUtil.getApplication().getAssets();
                try {
                    // If the asset cannot be opened or read, the IOException is only printed,
                    // htmlTpl stays empty, and no response is built.
                    htmlTpl = IOUtils.readFromInputStream(am.open("html_template/" + presetTplKey + ".html"));
                    if (!TextUtils.isEmpty(htmlTpl)) {
                        presetTemplateMap.put(presetTplKey, htmlTpl);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Metrics are keyed by the camel-case form of the page URL, with the prefix Page_.
        String pageKey = "Page_" + CamelCaseUtil.urlToCamelCase(mUrl);
        WebResourceResponse response = null;
        if (!TextUtils.isEmpty(htmlTpl)) {
            ByteArrayInputStream is = new ByteArrayInputStream(htmlTpl.getBytes());
            response = new WebResourceResponse("text/html", "UTF-8", is);
            response.setResponseHeaders(new HashMap<String, String>() {
                {
                    put("content-type", "text/html; charset=utf-8");
                    put("Access-Control-Allow-Origin", "*");
                }
            });

            //记录指标：命中HTML模版
            PerformanceDataFetcher.getInstance().putPerformanceData(pageKey, "tsp_whpha_tpl_hit", "1");

            if (Global.isDebug()) {
                ToastUtil.showToast(Uri.parse(mUrl).getPath() + "命中html模板\n耗时:" + (System.currentTimeMillis() - begTime));
            }

            // Clearing the flag makes later matching requests load normally, so only the first one
            // gets the template.
            mNeedInterceptHtml = false;
        } else {
            PerformanceDataFetcher.getInstance().putPerformanceData(pageKey, "tsp_whpha_tpl_hit", "0");

        }

        //记录模板加载耗时
        PerformanceDataFetcher.getInstance().putPerformanceData(pageKey, "tsp_whpha_tpl_load", (System.currentTimeMillis() - begTime) + "");

        // A null response means no template was found, and the request is not served from a
        // template.
        return response;
    }
}
