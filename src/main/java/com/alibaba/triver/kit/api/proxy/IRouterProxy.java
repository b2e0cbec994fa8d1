package com.alibaba.triver.kit.api.proxy;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.triver.kit.api.Page;

/** The host's navigation for a link a mini-app page opens (the link, its params and extras). */
public interface IRouterProxy {
    void openURL(Context context, Page page, String url, Bundle params, Bundle extras);
}
