package com.alibaba.wireless.windvane.pha.prefetch;

import android.net.Uri;

import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.util.AppUtil;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

/**
 * Fetches PHA app manifests ahead of time, off the main thread, into the container cache
 * ("pha_manifest", keyed by url) for the page to start from.
 */
public class PrefetchUtils {
    private static final ContainerCache CACHE = new ContainerCache("pha_manifest");

    public static void preFetchManifest(final Uri manifestUri) {
        if (manifestUri == null || manifestUri.isOpaque() || manifestUri.getScheme() == null) {
            return;
        }
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                String url = manifestUri.toString();
                Response response = new DegradableNetwork(AppUtil.getApplication()).syncSend(new RequestImpl(url), null);
                if (response != null && response.getStatusCode() == 200 && response.getBytedata() != null) {
                    CACHE.put(url, new String(response.getBytedata()));
                }
            }
        });
    }
}
