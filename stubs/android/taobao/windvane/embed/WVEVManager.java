// Replacement for WindVane's embedded-view registry: native views that pages embed, by type name.
package android.taobao.windvane.embed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WVEVManager {

    private static final Map<String, Class<?>> embedViews = new ConcurrentHashMap<>();

    /** Returns whether the name was free (an existing one is only replaced when override is set). */
    public static boolean registerEmbedView(String name, Class<?> viewClass, boolean override) {
        if (!override && embedViews.containsKey(name)) {
            return false;
        }
        embedViews.put(name, viewClass);
        return true;
    }

}
