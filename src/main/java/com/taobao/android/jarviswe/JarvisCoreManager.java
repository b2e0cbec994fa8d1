/*
 * Keeps one process-wide instance, created lazily under a lock, that holds a JarvisOrangeConfig
 * set by callers.
 */
package com.taobao.android.jarviswe;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.jarviswe.config.JarvisOrangeConfig;

public class JarvisCoreManager {

    static {
        Dog.watch(399, "com.tmall.android:dai");
    }
    private static JarvisCoreManager instance = null;

    private  JarvisOrangeConfig mOrangeConfig;

    private JarvisCoreManager(){

    }

    public static synchronized JarvisCoreManager getInstance(){
        if(null == instance){
            instance = new JarvisCoreManager();
        }
        return instance;
    }

    /**
     * Returns null until setOrangeConfig has been called.
     */
    public JarvisOrangeConfig getOrangeConfig() {
        return mOrangeConfig;
    }

    public void setOrangeConfig(JarvisOrangeConfig orangeConfig) {
        this.mOrangeConfig = orangeConfig;
    }
}
