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
     * Opens URL s through Navn. The page and the first bundle are ignored, and only the extras of
     * bundle2 are carried over.
     */
    @Override
    public void openURL(Context  context, Page page, String s, Bundle bundle, Bundle bundle2) {
        Intent intent = new Intent();
        // marks the navigation so the target is not opened as a mini app
        intent.putExtra(OPEN_NOT_MINIAPP, true);
        // bundle2 is merged after the flag is set, so a bundle2 entry under the same key replaces
        // it.
        if (bundle2 != null) {
            intent.putExtras(bundle2);
        }
        Navn.from().to(Uri.parse(s), intent);
    }
}
