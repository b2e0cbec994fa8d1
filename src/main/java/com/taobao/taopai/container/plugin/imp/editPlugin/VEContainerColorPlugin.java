/*
 * Sets the background of the wrapped FrameLayout from a color resource id passed as
 * container_color in the data map.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class VEContainerColorPlugin  implements IPlugin{


    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
    @Override
    public String getName() {
        return "plugin_container_color";
    }
    private FrameLayout mLayout;

    public VEContainerColorPlugin(FrameLayout layout) {
        mLayout = layout;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        Map<String,Object> params = (Map<String, Object>) data;
        // The value is a resource id, not a color, and it is resolved against the layout's
        // context. A missing entry fails when unboxing to int, and an unknown id makes
        // ContextCompat.getColor throw.
        int resId = (int) params.get("container_color");
        mLayout.setBackgroundColor(ContextCompat.getColor(mLayout.getContext(),resId));
    }


}
