/*
 * Declares a configuration type with no fields; its nested Builder's build returns a new Config
 * carrying no settings.
 */
package com.alibaba.marvel;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class Config {
    static {Dog.watch(314, "com.alibaba.media:marvel");}

    @Keep
    public static class Builder {
        static {Dog.watch(314, "com.alibaba.media:marvel");}

        public Config build() {
            return new Config();
        }
    }

}
