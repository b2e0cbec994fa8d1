package com.alibaba.triver.kit.api;

/**
 * A page of a running mini app, as the runtime hands it to the host's proxies (share, feedback,
 * routing); the app's proxies use it only to name the page a call comes from.
 */
public interface Page {
}
