package com.alibaba.wireless.container.miniapp.proxy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.kit.api.proxy.IRouterProxy;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.nav.Navn;

public class RouterProxyImpl implements IRouterProxy {

    public static String OPEN_NOT_MINIAPP;

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        OPEN_NOT_MINIAPP = "notOpenMiniApp";
    }

    /**
     * Opens url through Navn. The page and params are ignored, and only the entries of extras are
     * carried over.
     */
    @Override
    public void openURL(Context  context, Page page, String url, Bundle params, Bundle extras) {
        Intent intent = new Intent();
        // marks the navigation so the target is not opened as a mini app
        intent.putExtra(OPEN_NOT_MINIAPP, true);
        // extras are merged after the flag is set, so an extras entry under the same key replaces
        // it.
        if (extras != null) {
            intent.putExtras(extras);
        }
        Navn.from().to(Uri.parse(url), intent);
    }
}
