/*
 * Describes one paster asset. It extends AssetDescriptor, which supplies tid, and adds download,
 * cover and music addresses, music and video cut points, and version and render data. It reports
 * its tid to the download tracker through getTid. Equality and hashing use tid and url together,
 * and getUniqueID lazily parses tid into a long.
 */
package com.taobao.taopai.business.request.paster;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.assets.AssetDescriptor;
import com.taobao.taopai.tracking.impl.DownloadTrackerImpl;

public class PasterItemBean extends AssetDescriptor implements DownloadTrackerImpl.GetTidListener{
    public static final String NORMAL_TYPE = "normal_paster";  //普通贴片
    public static final String TEMPLATE_TYPE = "template_paster";  //模版贴片

    public String type;
    public String url;
    public String zipUrl;
    public String itemId;
    public String coverUrl;
    public String itemMainUrl;
    public String pasterMusicPath;
    //贴纸背景音乐开始裁剪点
    public float musicStart;
    //贴纸背景音乐结束裁剪点
    public float musicEnd;
    //开始时间
    public float start;
    //结束时间
    public float end;
    //视频开始时间
    public float videoSliceStart;
    //视频结束时间
    public float videoSliceEnd;

    public String itemName;

    //素材聚合接口返回字段
    //更新类型
    public int action;
    //版本号
    public String materialVersion;
    //渲染类型
    public String style;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Long.MAX_VALUE marks "not parsed yet"; transient, so Java serialization skips the cached
     * value.
     */
    private transient long uid = Long.MAX_VALUE;
    public long getUniqueID() {
        // A tid that is not a decimal long, such as "abc" or null, makes parseLong throw. The
        // exception is swallowed and uid stays Long.MAX_VALUE, so parsing is retried on every
        // call. A tid of "42" returns 42 and is cached.
        if (Long.MAX_VALUE == uid) {
            try {
                uid = Long.parseLong(this.tid);
            } catch (Exception ignored) {}
        }
        return uid;
    }

    @Deprecated
    public int status;

    public String channelCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PasterItemBean itemBean = (PasterItemBean) o;

        // Calls equals on tid directly, so tid must be non-null; url may be null on both sides.
        if (!tid.equals(itemBean.tid)) return false;
        return url != null ? url.equals(itemBean.url) : itemBean.url == null;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal beans hash alike; tid must be non-null
        // here too.
        int result = tid.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String getTid() {
        return tid;
    }
}
