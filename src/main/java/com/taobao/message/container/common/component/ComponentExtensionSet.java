package com.taobao.message.container.common.component;

import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.kit.util.MessageLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An extension that stands for a set of extensions: mounted on a page, it mounts on the same
 * page each extension whose name registerExtensions gives and that is registered in the
 * ClassPool (sets inside sets included), in that order, and unmounts them with itself. Bubble
 * events go to its extensions in the same order.
 */
public abstract class ComponentExtensionSet<T> extends ChatBizFeature {

    private static final String TAG = "ComponentExtensionSet";

    private final List<ChatBizFeature> extensions = new ArrayList<>();

    /**
     * The names of the extensions of this set; none by default.
     */
    public Set<String> registerExtensions() {
        return new LinkedHashSet<>();
    }

    @Override
    public void componentWillMount(AbsComponentGroup host) {
        super.componentWillMount(host);
        Set<String> names = registerExtensions();
        if (names == null) {
            return;
        }
        for (String name : names) {
            Class<?> featureClass = ClassPool.instance().get(name);
            if (featureClass == null || !ChatBizFeature.class.isAssignableFrom(featureClass)) {
                MessageLog.e(TAG, "extension not registered: " + name);
                continue;
            }
            try {
                ChatBizFeature feature = (ChatBizFeature) featureClass.newInstance();
                feature.componentWillMount(host);
                extensions.add(feature);
            } catch (Exception e) {
                MessageLog.e(TAG, "extension " + name + " failed: " + e);
            }
        }
    }

    @Override
    public void componentWillUnmount() {
        for (ChatBizFeature feature : extensions) {
            feature.componentWillUnmount();
        }
        extensions.clear();
        super.componentWillUnmount();
    }

    @Override
    public boolean intercept(BubbleEvent<?> event) {
        for (ChatBizFeature feature : extensions) {
            if (feature.intercept(event)) {
                return true;
            }
        }
        return super.intercept(event);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        for (ChatBizFeature feature : extensions) {
            if (feature.handleEvent(event)) {
                return true;
            }
        }
        return super.handleEvent(event);
    }
}
