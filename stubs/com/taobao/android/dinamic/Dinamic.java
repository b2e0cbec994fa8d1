// Stand-in for the Dinamic (v2) renderer's entry: the renderer itself is not rebuilt; a change of the
// window size is logged, as the DinamicX stand-in does. A module's view generator keeps the
// templates it was asked to pre-render (container and generator type names ours). Bound data is kept
// on the view (its tag).
package com.taobao.android.dinamic;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taobao.android.dinamic.tempate.DinamicTemplate;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class Dinamic {

    private static final Map<String, ModuleContainer> containers = new ConcurrentHashMap<>();

    /** The renderer of a module (null: the default module). */
    public static ModuleContainer getModuleContainer(String module) {
        String key = module == null ? "default" : module;
        ModuleContainer container = containers.get(key);
        if (container == null) {
            containers.putIfAbsent(key, new ModuleContainer());
            container = containers.get(key);
        }
        return container;
    }

    public static class ModuleContainer {
        public final ViewGenerator dViewGenerator = new ViewGenerator();
    }

    public static class ViewGenerator {
        private final Set<String> preRendered = new CopyOnWriteArraySet<>();

        /** Marks each template (name and version) as pre-rendered. */
        public void preRender(Context context, List<DinamicTemplate> templates) {
            for (DinamicTemplate template : templates) {
                if (template != null && template.name != null) {
                    preRendered.add(template.name + "_" + template.version);
                }
            }
        }
    }

    /** The screen size changed; sizes measured in screen units are taken afresh. */
    public static void processWindowChanged(boolean changed) {
        Log.i("Dinamic", "window changed " + changed);
    }

    /** Binds the data to a view made by DViewGenerator: the stand-in keeps it as the view's tag. */
    public static void bindData(View view, Object data, Object dinamicContext) {
        view.setTag(data);
    }
}
