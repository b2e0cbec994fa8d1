/*
 * Locks or unlocks swiping on the wrapped CompatViewPager according to a Boolean payload.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.view.CompatViewPager;
import com.taobao.taopai.container.plugin.IPlugin;

public class IEViewPagerLockPlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_viewpager_lock";
    }

    private CompatViewPager mViewPager;

    public IEViewPagerLockPlugin(CompatViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        // Null or non-Boolean data is ignored, so the lock state stays as it was. The plugin
        // callback is never invoked.
        if (data instanceof Boolean) {
            mViewPager.setLocked((Boolean) data);
        }
    }
}
