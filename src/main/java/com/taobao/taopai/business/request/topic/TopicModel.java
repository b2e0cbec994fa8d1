/*
 * Serializable description of a topic material: identity, version, channel, type, style and ratio
 * strings, plus a typed ExtraInfo block. It implements DownloadTrackerImpl.GetTidListener by
 * returning its tid field from getTid. TopicItemInfo carries the same fields but keeps extraInfo
 * as a string-to-object map instead of the typed ExtraInfo.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.tracking.impl.DownloadTrackerImpl;

import java.io.Serializable;
import java.util.Map;

public class TopicModel implements DownloadTrackerImpl.GetTidListener, Serializable {
    public String tid;
    public String name;
    public String style;
    public String logoUrl;
    public String materialVersion;
    public String channelCode;
    public String materialType;
    public String ratio;
    public ExtraInfo extraInfo;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Returns the tid field as is, which is null if it was never set.
     */
    @Override
    public String getTid() {
        return tid;
    }


    /**
     * Typed extra data for a topic, with duration as a long and a download URL string.
     */
    public static class ExtraInfo implements Serializable {
        public String typeDesc;
        public long duration;
        public String downloadUrl;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }

    public static class TopicItemInfo implements Serializable {

        public String tid;
        public String materialType;
        public String channelCode;
        public String materialVersion;
        public String style;
        public String name;
        public String logoUrl;
        public String ratio;
        public Map<String, Object> extraInfo;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }

}
