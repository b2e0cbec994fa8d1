/*
 * Used as a View click listener, it reports each tap on the node's view to the instance as a click
 * event with no detail object.
 */
package com.taobao.android.muise_sdk.event;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.ui.UINode;

public class UIClickHandler extends BaseEventHandler implements View.OnClickListener {
    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public UIClickHandler(@NonNull MUSDKInstance instance, @NonNull UINode node) {
        super(instance, "click", node);
    }

    @Override
    public void onClick(View v) {
        fireEvent();
    }
}
