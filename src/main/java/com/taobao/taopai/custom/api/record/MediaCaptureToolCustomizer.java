/*
 * Capture customizer that also supplies entrance views, each of which opens a linked custom module
 * when tapped. getEntranceView creates one view per entrance name through onCreateEntranceView and
 * caches it. It then sets a click listener that sends a plugin_module command, carrying
 * showCustomModule and the linked module name, to the editor session. setMediaEditorSession must
 * therefore be called before any click.
 */
package com.taobao.taopai.custom.api.record;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.record.module.IMediaCaptureModule;
import com.taobao.taopai.custom.api.record.descriptor.EntranceDescriptor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 拍摄态自定义入口
 */
public abstract class MediaCaptureToolCustomizer extends MediaCaptureCustomizer {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public int getTargetFeature() {
        return MEDIA_CAPTURE_TOOL_CUSTOMIZER;
    }

    /**
     * Keyed by entranceName, so two descriptors with the same name share one view.
     */
    private final HashMap<String, View> mEntranceViews = new HashMap<>();

    /**
     * 入口View
     *
     * @param des      自定义入口信息
     * @return 入口View
     */
    protected abstract View onCreateEntranceView(EntranceDescriptor des, LayoutInflater inflater);

    public abstract Collection<EntranceDescriptor> getEntranceDescriptors();

    public final View getEntranceView(EntranceDescriptor des, LayoutInflater inflater) {
        if (des == null) return null;
        View view;
        if (!mEntranceViews.containsKey(des.entranceName)) {
            view = onCreateEntranceView(des, inflater);
            if (view != null) {
                mEntranceViews.put(des.entranceName, view);
            }
        } else view = mEntranceViews.get(des.entranceName);
        if (view != null) {
            // Set again on every call, replacing the earlier listener, so a click uses the linked
            // module name of the most recent descriptor passed in for that view.
            view.setOnClickListener(v ->
            {
                Map map = new HashMap<String,String>();
                map.put("action", "showCustomModule");
                map.put("module_name", des.linkedModuleName);
                mMediaEditorSession.runCommand("plugin_module",map);
            });
        }
        return view;
    }

    @Override
    public void destroy() {
        Collection<IMediaCaptureModule> modules = mModules.values();
        for (IMediaCaptureModule module : modules) {
            module.destroy();
        }
        // Unlike the parent's destroy, this also drops the cached entrance views, so later calls
        // create them anew.
        mEntranceViews.clear();
        mModules.clear();
        onDestroy();
    }
}
