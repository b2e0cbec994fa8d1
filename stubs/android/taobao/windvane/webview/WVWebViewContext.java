// Replacement for WindVane's web view context: what a web view knows of its current page (the
// page model with its load timings). An interface, as callers also cast it to the page's
// activity.
package android.taobao.windvane.webview;

import java.util.LinkedHashMap;
import java.util.Map;

public interface WVWebViewContext {

    WVWebViewPageModel getWebViewPageModel();

    /** Timings of the current page (name -> ms since epoch), in the order they happened. */
    class WVWebViewPageModel {
        private final Map<String, Long> stages = new LinkedHashMap<>();

        public void onStage(String name, long time) {
            stages.put(name, time);
        }

        public Map<String, Long> getStages() {
            return new LinkedHashMap<>(stages);
        }
    }
}
