/*
 * Abstract ASR plugin client bound to AsrClientWrapper; its create factory returns an
 * AsrPluginClientImpl. ConfigKey names the Bundle key under which the model path is supplied, and
 * genArguments reads that key.
 */
package com.alibaba.security.plugin.asr;

import com.alibaba.security.client.smart.core.constants.BaseConfigKey;
import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.wireless.depdog.Dog;

public abstract class AsrPluginClient extends BaseSmartAlgoClient<AsrClientWrapper> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public static AsrPluginClient create() {
        return new AsrPluginClientImpl();
    }

    public static final class ConfigKey implements BaseConfigKey {

        public final static String KEY_ASR_MODEL_PATH = "key_asr_model_path";

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }
    }
}
