/*
 * Registers two embedded view types with WVEVManager, "wvvideo" and "wvlivevideo", each bound to
 * its own view class, when init is called.
 */
package android.taobao.windvane.extra.embed.video;

import android.taobao.windvane.embed.WVEVManager;

import com.alibaba.wireless.depdog.Dog;

public class WVEmbed {
    static {
        Dog.watch(144, "com.taobao.android:windvane");
    }
    
    /**
     * Embed系统初始化
     */
    public static void init(){
        WVEVManager.registerEmbedView("wvvideo", MyTBVideoEmbedView.class, true);
        WVEVManager.registerEmbedView("wvlivevideo", MyTBLiveEmbedView.class, true);

    }
}
