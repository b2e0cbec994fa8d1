/*
 * Static registry that maps string tags to frame factories. getLiveVideoFrames asks every
 * registered factory for a new frame built with the given context and multi flag. Registering an
 * existing tag replaces its factory. The map is created lazily by register, unregister or clear;
 * until then getLiveVideoFrames returns an empty list.
 */
package com.alibaba.wireless.anchor.assistant.core;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.alibaba.wireless.livecore.frame.IFrame;

import java.util.ArrayList;
import java.util.List;

public class AsstAnchorFrameProvider {

    protected static ArrayMap<String, IFrameFactory> registry;

    public static void register(String tag, IFrameFactory factory) {
        if (registry == null) {
            registry = new ArrayMap<String, IFrameFactory>();
        }
        registry.put(tag, factory);
    }

    public static void unregister(String tag) {
        if (registry == null) {
            registry = new ArrayMap<String, IFrameFactory>();
        }
        registry.remove(tag);
    }

    public static void clear() {
        if (registry == null) {
            registry = new ArrayMap<String, IFrameFactory>();
        }
        registry.clear();
    }

    public static List<IFrame> getLiveVideoFrames(Context context, boolean multi) {
        List<IFrame> frames = new ArrayList<IFrame>();
        if (registry != null) {
            // ArrayMap keeps its keys sorted by hash, so frames come out in that order rather than
            // in registration order.
            for (IFrameFactory frame : registry.values()) {
                // Whatever the factory returns, including null, is added unchanged.
                IFrame fm = frame.createFrame(context, multi);
                frames.add(fm);
            }
        }
        return frames;
    }

    public interface IFrameFactory {
        public IFrame createFrame(Context context, boolean multi);
    }

}
