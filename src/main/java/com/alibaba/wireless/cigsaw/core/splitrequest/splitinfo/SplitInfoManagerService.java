/*
 * Lazily parses the split-info asset into a map keyed by name on the first lookup, and serves
 * every later call from that cached map. Both public methods are synchronized, so the parse runs
 * once. Entries keep the order of the JSON array, and a later item with the same splitName
 * replaces an earlier one. Missing optional fields fall back to empty lists, empty strings, zero
 * and false.
 */
package com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's feature splits, read once from the asset {@value #SPLIT_INFO_ASSET} (a JSON array of
 * {splitName, builtIn, dependencies[], apkData[{abi, url, md5, size}]}). No asset: no splits.
 */
public class SplitInfoManagerService {
    static final String SPLIT_INFO_ASSET = "cigsaw_split_info.json";
    private static final String TAG = "SplitInfoManager";
    private static final SplitInfoManagerService sInstance = new SplitInfoManagerService();

    /**
     * Null until the first load, then an unmodifiable map that is never reset. A failed parse also
     * caches what was read so far, possibly nothing.
     */
    private Map<String, SplitInfo> splits;

    public static SplitInfoManagerService getInstance() {
        return sInstance;
    }

    public synchronized Collection<SplitInfo> getAllSplitInfo(Context context) {
        return load(context).values();
    }

    public synchronized SplitInfo getSplitInfo(Context context, String splitName) {
        return load(context).get(splitName);
    }

    /**
     * Runs only under the lock of the synchronized public methods, so two threads can't parse at
     * once.
     */
    private Map<String, SplitInfo> load(Context context) {
        if (splits != null) {
            return splits;
        }
        Map<String, SplitInfo> result = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open(SPLIT_INFO_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The whole asset is read into memory and decoded as UTF-8 before parsing.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                List<String> dependencies = new ArrayList<>();
                JSONArray deps = item.optJSONArray("dependencies");
                for (int j = 0; deps != null && j < deps.length(); j++) {
                    dependencies.add(deps.getString(j));
                }
                List<SplitInfo.ApkData> apks = new ArrayList<>();
                JSONArray apkArray = item.optJSONArray("apkData");
                for (int j = 0; apkArray != null && j < apkArray.length(); j++) {
                    JSONObject apk = apkArray.getJSONObject(j);
                    // optString gives "" and optLong gives 0 for absent fields. So
                    // {"abi":"master"} yields an empty URL and MD5 and a size of 0.
                    apks.add(new SplitInfo.ApkData(apk.optString("abi"), apk.optString("url"), apk.optString("md5"), apk.optLong("size")));
                }
                // splitName is required. Without it getString throws, the parse stops at that
                // item, and the items read before it are still cached.
                String name = item.getString("splitName");
                result.put(name, new SplitInfo(name, item.optBoolean("builtIn"), dependencies, apks));
            }
        } catch (FileNotFoundException e) {
            // the app has no feature splits
        } catch (Exception e) {
            SplitLog.e(TAG, "bad %s: %s", SPLIT_INFO_ASSET, e);
        }
        // Unmodifiable, so the collection from getAllSplitInfo can't alter the cache. An asset
        // holding [{"splitName":"a","builtIn":true}] caches one entry, a, with no dependencies and
        // no APKs.
        splits = Collections.unmodifiableMap(result);
        return splits;
    }
}
