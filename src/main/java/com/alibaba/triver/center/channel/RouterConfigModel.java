/*
 * Holds a serializable routing configuration: channels in a map keyed by name, a default channel
 * name, and weighted strategy groups whose entries each name a channel. Strategy entries come in
 * whitelist, ratio-range and URL-query forms, and the query form also carries a ratio range. Each
 * channel gives its transport type, hosts, API and an optional guard naming a second channel to
 * try on listed error codes.
 */
package com.alibaba.triver.center.channel;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RouterConfigModel implements Serializable {
    public String protocolVersion;
    public String deployVersion;
    public List<PriorityModel> routerStrategies;
    public String defaultChannel;
    public Map<String, ChannelModel> channels;

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

    public static class PriorityModel implements Serializable {
        public String name;
        public int weight;
        public List<BasePriority> data;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public static class BasePriority implements Serializable {
        public String channelName;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public static class WhiteListPriority extends BasePriority {
        public List<String> appIds;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public static class RatioPriority extends BasePriority {
        public int ratioStart; // 命中区间
        public int ratioEnd;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public static class UrlParamsPriority extends RatioPriority {
        public String containsQuery;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public static class ChannelModel implements Serializable {
        public String name;
        public String type; // mtop or http
        public String version;
        public String onlineHost;
        public String preHost;
        public String api;
        public GuardConfig guardConfig;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    /**
     * The request engine reads this: when a routed response holds one of errorCode's values for
     * the app, the channel named by channel is tried once.
     */
    public static class GuardConfig implements Serializable {
        public List<String> errorCode;
        public String channel;

        static {
            Dog.watch(74, "com.taobao.android:triver");
        }
    }

    public ChannelModel getDefaultChannel() {
        return findChannelByName(defaultChannel);
    }

    /**
     * Returns null when the map is absent or the name is null or empty, so getDefaultChannel
     * yields null while defaultChannel is unset.
     */
    public ChannelModel findChannelByName(String name) {
        if (channels != null && !TextUtils.isEmpty(name)) {
            return channels.get(name);
        }
        return null;
    }

}
