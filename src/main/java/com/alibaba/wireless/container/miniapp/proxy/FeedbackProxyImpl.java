/*
 * Opens feedback by firing an implicit intent with a fixed action, limited to the host app's own
 * package; the page argument is not read.
 */
package com.alibaba.wireless.container.miniapp.proxy;

import android.content.Context;
import android.content.Intent;

import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.kit.api.proxy.IFeedbackProxy;
import com.alibaba.wireless.depdog.Dog;

public class FeedbackProxyImpl implements IFeedbackProxy {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    @Override
    public void openFeedback(Context container, Page page) {
        Intent intent = new Intent();
        intent.setAction("android.alibaba.action.feedback");
        // With the package set, only activities inside the container's own app can match. If none
        // declares the action, startActivity throws ActivityNotFoundException.
        intent.setPackage(container.getPackageName());
        container.startActivity(intent);
    }
}
