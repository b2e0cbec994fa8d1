// Replacement for WindVane's web view context: what a web view knows of its current page (the
// page model with its load timings).
package android.taobao.windvane.webview;

import java.util.LinkedHashMap;
import java.util.Map;

public class WVWebViewContext {

    private final WVWebViewPageModel pageModel = new WVWebViewPageModel();

    public WVWebViewPageModel getWebViewPageModel() {
        return pageModel;
    }

    /** Timings of the current page (name -> ms since epoch), in the order they happened. */
    public static class WVWebViewPageModel {
        private final Map<String, Long> stages = new LinkedHashMap<>();

        public void onStage(String name, long time) {
            stages.put(name, time);
        }

        public Map<String, Long> getStages() {
            return new LinkedHashMap<>(stages);
        }
    }
}
