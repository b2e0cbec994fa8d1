package com.alibaba.wireless.share;

import com.alibaba.wireless.util.V5RequestListener;

/**
 * Callback of a share request: the response data and progress on the UI thread, as
 * {@link V5RequestListener} delivers them.
 */
public interface ShareRequestListener<T> extends V5RequestListener<T> {
}
