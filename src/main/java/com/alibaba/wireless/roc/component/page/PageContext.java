/*
 * Wraps the page's base Context and carries page-wide values that components reach through it:
 * tracking info, the protocol page id, URL options, two event buses, a weak fragment reference,
 * the render URL and the scene name. Most members are plain getters and setters. setPageId ignores
 * empty values, getPageId returns an empty string when no id is set, and getSceneName derives the
 * scene name from the render URL and caches it.
 */
package com.alibaba.wireless.roc.component.page;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.divine.model.DPath;
import com.alibaba.wireless.event.core.EventCenter;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 页面上下文, 聚合尽量少的页面属性
 */
public class PageContext extends ContextWrapper {

    public static class UTInfo {
        /**
         * UT pageId
         */
        public String pageId;

        public boolean useNewExpose;
    }

    /**
     * 埋点信息
     */
    public UTInfo utInfo = new UTInfo();

    /**
     * 页面协议中包含的命名空间
     */
    private String protocolPageId;

    /**
     * 透传参数
     */
    private Map<String, String> mOption;
    @Deprecated
    private DPath dPath;

    /**
     * Desc: sceneName
     */
    private String sceneName;

    /**
     * Desc: render url
     */
    private String renderUrl;

    /**
     * 事件总线
     */
    private EventCenter eventCenter;

    /**
     * EventBus 总线
     */
    private EventBus mBus;

    /**
     * fragment 的弱引用
     */
    private WeakReference<Fragment> fragmentWeakReference;

    public PageContext(Context base) {
        super(base);
    }

    public void attachEventBus(EventBus bus) {
        mBus = bus;
    }

    public EventBus getEventBus() {
        return mBus;
    }

    public void setEventCenter(EventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }

    public EventCenter getEventCenter() {
        return eventCenter;
    }

    public Map<String, String> getOption() {
        return mOption;
    }

    public void setOption(Map<String, String> mOption) {
        this.mOption = mOption;
    }

    @Deprecated
    public DPath getdPath() {
        return dPath;
    }

    @Deprecated
    public void setdPath(DPath dPath) {
        this.dPath = dPath;
    }

    /**
     * Returns the weak reference itself, so callers must check get() for null because the fragment
     * may already have been collected.
     */
    public WeakReference<Fragment> getFragmentWeakRef() {
        return fragmentWeakReference;
    }

    public void setFragmentWeakRef(WeakReference<Fragment> fragmentWeakReference) {
        this.fragmentWeakReference = fragmentWeakReference;
    }

    public boolean isUseNewExpose() {
        return utInfo.useNewExpose;
    }

    /**
     * 获取页面埋点ID
     */
    public String getPageId() {
        if (TextUtils.isEmpty(utInfo.pageId)) {
            return "";
        }
        return utInfo.pageId;
    }

    public void setPageId(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            this.utInfo.pageId = pageId;
        }
    }

    public void setProtocolPageId(String protocolPageId) {
        this.protocolPageId = protocolPageId;
    }

    public String getProtocolPageId() {
        return protocolPageId;
    }

    public String getSceneName() {
        // A set or cached scene name takes priority over the URL.
        if (!TextUtils.isEmpty(sceneName)) {
            return sceneName;
        }

        // With no render URL, that null or empty value is returned as it is.
        if (TextUtils.isEmpty(renderUrl)) {
            return renderUrl;
        }

        // Reads the sceneName query parameter and caches it; when it is absent, the render URL
        // itself is returned and the next call parses the URL again.
        sceneName = Uri.parse(renderUrl).getQueryParameter("sceneName");
        if (TextUtils.isEmpty(sceneName)) {
            return renderUrl;
        }

        return sceneName;
    }

    public String getRenderUrl() {
        return renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }
}
