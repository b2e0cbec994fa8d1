/*
 * Reads the Taopai picker page URL from remote Orange configuration and falls back to a built-in
 * URL when the key is absent.
 */
package com.alibaba.wireless.video.publish.config;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;

public class OrangeUtil {

    private static final String CONFIG_NAME = "general_configuration";
    private static final String FIELD_TAOPAI_URL = "field_taopai_url";
    private static final String DEFAULT_FIELD_TAOPAI_URL = "http://h5.m.taobao.com/taopai/select.html?record_music_off=1&forbid_music_entry=1";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static OrangeUtil getInstance() {
        return OrangeSingleton.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created only when getInstance first touches this class. Class
     * initialization makes that happen once, even with concurrent callers.
     */
    private static class OrangeSingleton {
        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public static final OrangeUtil INSTANCE = new OrangeUtil();
    }

    public String getTaopaiUrl() {
        // TaopaiCenter.startVideoPick appends parameters starting with "&", so a configured value
        // must already contain a query string, as the default does.
        return OrangeConfig.getInstance().getConfig(CONFIG_NAME, FIELD_TAOPAI_URL, DEFAULT_FIELD_TAOPAI_URL);
    }

}
