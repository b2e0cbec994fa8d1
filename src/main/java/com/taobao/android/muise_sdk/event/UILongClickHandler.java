/*
 * Long-press listener that fires a longtap event with no detail on the node.
 */
package com.taobao.android.muise_sdk.event;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.ui.UINode;

public class UILongClickHandler extends BaseEventHandler implements View.OnLongClickListener{
    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public UILongClickHandler(@NonNull MUSDKInstance instance, @NonNull UINode node) {
        super(instance, "longtap", node);
    }

    @Override
    public boolean onLongClick(View v) {
        fireEvent();
        // Returning true marks the long press as consumed, so the view does not also perform a
        // click for the same touch.
        return true;
    }
}
