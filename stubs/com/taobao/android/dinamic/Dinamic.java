// Stand-in for the Dinamic (v2) renderer's entry: the renderer itself is not rebuilt; a change of the
// window size is logged, as the DinamicX stand-in does. A module's container holds its view generator
// (DViewGenerator). Bound data is kept on the view (its tag).
package com.taobao.android.dinamic;

import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
        public final DViewGenerator dViewGenerator = new DViewGenerator();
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
