/*
 * Turns a manifest JSON into a flat list of CSS/JS resources to warm up. It collects, in order,
 * the files from entries.main, then from every array under pages, both filtered to .css or .js and
 * prefixed with publicPath when it is set. It then adds every value of the assets map as a full
 * URL. Each item gets the default warmup mode from AliWVResWarmupConfig, and input that is not a
 * JSONObject gives an empty list.
 */
package com.alibaba.wireless.windvane.performance.manifest;

import android.taobao.windvane.export.cache.memory.model.ResourceItemModel;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.windvane.config.AliWVResWarmupConfig;

import java.util.ArrayList;
import java.util.List;

public class WarmupConfigConverter implements ManifestRequestClient.IResponseConverter<List<ResourceItemModel>> {

    @Override
    public List<ResourceItemModel> convert(JSON json) {
        final List<ResourceItemModel> warmups = new ArrayList<>();
        if (!(json instanceof JSONObject)) {
            return warmups;
        }
        JSONObject jsonObject = (JSONObject) json;
        // entries、pages 处理
        String publicPath = jsonObject.getString("publicPath");
        JSONArray entries = null;
        // A missing entries object or main array is caught here, and the entries step is skipped.
        try {
            entries = jsonObject.getJSONObject("entries").getJSONArray("main");
        } catch (Exception ignore) {
        }
        if (entries != null) {
            processResourceArray(entries, publicPath, warmups);
        }
        JSONObject pages = jsonObject.getJSONObject("pages");
        for (String val : pages.keySet()) {
            JSONArray page = pages.getJSONArray(val);
            processResourceArray(page, publicPath, warmups);
        }

        // asset map
        final JSONObject assetsMap = jsonObject.getJSONObject("assets");
        // Asset values get no publicPath prefix, and anything not ending in .css is typed js, so
        // x.png becomes a js item.
        for (Object value : assetsMap.values()) {
            String assetUrl = String.valueOf(value);
            if (!TextUtils.isEmpty(assetUrl)) {
                String type = assetUrl.endsWith(".css") ? "css" : "js";
                ResourceItemModel item = new ResourceItemModel();
                item.src = assetUrl;
                item.type = type;
                item.mode = AliWVResWarmupConfig.getInstance().getDefaultResWarmupMode();
                warmups.add(item);
            }
        }

        return warmups;
    }

    private void processResourceArray(JSONArray fileArray, String publicPath, List<ResourceItemModel> holder) {
        if (fileArray == null) {
            return;
        }
        for (int i = 0; i < fileArray.size(); i++) {
            final String fileUrl = fileArray.getString(i);
            // Empty entries and files that end in neither .css nor .js are skipped.
            if (!TextUtils.isEmpty(fileUrl)) {
                String type = null;
                if (fileUrl.endsWith(".css")) {
                    type = "css";
                } else if (fileUrl.endsWith(".js")) {
                    type = "js";
                }
                if (!TextUtils.isEmpty(type)) {
                    ResourceItemModel item = new ResourceItemModel();
                    // Plain concatenation with no separator added, so /static/ plus main.js gives
                    // /static/main.js.
                    item.src = TextUtils.isEmpty(publicPath) ? fileUrl : publicPath + fileUrl;
                    item.type = type;
                    item.mode = AliWVResWarmupConfig.getInstance().getDefaultResWarmupMode();
                    holder.add(item);
                }
            }
        }
    }
}
