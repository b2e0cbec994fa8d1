/*
 * Static registry mapping string keys to frame factories; registering an existing key replaces its
 * factory. getLiveVideoFrames calls each registered factory once per call and returns fresh frames
 * in the map's iteration order. It returns an empty list when nothing was ever registered.
 */
package com.alibaba.wireless.anchor.core;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.alibaba.wireless.livecore.frame.IFrame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AnchorFrameProvider {

    protected static ArrayMap<String, IFrameFactory> registry;

    public interface IFrameFactory {
        IFrame createFrame(Context context, boolean landScape);
    }

    public static void register(String key, IFrameFactory factory) {
        if (registry == null) {
            registry = new ArrayMap<>();
        }
        registry.put(key, factory);
    }

    /**
     * unregister and clear create the map on demand so they work before any register call.
     */
    public static void unregister(String key) {
        if (registry == null) {
            registry = new ArrayMap<>();
        }
        registry.remove(key);
    }

    public static void clear() {
        if (registry == null) {
            registry = new ArrayMap<>();
        }
        registry.clear();
    }

    public static List<IFrame> getLiveVideoFrames(Context context, boolean landScape) {
        List<IFrame> frame = new ArrayList<>();
        if (registry != null) {
            Collection<IFrameFactory> values = registry.values();
            for (IFrameFactory factory : values) {
                frame.add(factory.createFrame(context, landScape));
            }
        }
        return frame;
    }
}
