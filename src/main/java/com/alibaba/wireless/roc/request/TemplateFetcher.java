package com.alibaba.wireless.roc.request;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.net.https.Https;
import com.alibaba.wireless.roc.store.ComponentStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fills ComponentStore with what it lacks, in the background. Rx JS bundles are downloaded from
 * their CDN urls and kept under the url. Component templates have no fetch: no template API is
 * named in the app, so they reach the store only through ComponentStore.put.
 */
public class TemplateFetcher {
    private static final String TAG = "TemplateFetcher";

    /** onDone (may be null) runs once the fetch is over. */
    public static void getComponentTemplates(Set<String> templateIds, final Runnable onDone) {
        Log.w(TAG, "no template API to fetch component templates " + templateIds);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Downloads each url's bundle into ComponentStore; onDone (may be null) runs afterwards. */
    public static void getRxJsBundles(Set<String> urls, final Runnable onDone) {
        final List<String> todo = new ArrayList<>(urls);
        AliThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (String url : todo) {
                    String bundle = download(url);
                    if (bundle != null) {
                        ComponentStore.instance().putRxJsBundle(url, bundle);
                    }
                }
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    private static String download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = Https.getDefaultHttpsURLConnection(url, null, Https.Method.GET);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "bundle " + url + " answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "bundle " + url + " failed: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
