// Replacement for WindVane's event service: delivers events (id, context, params) to the registered listeners.
package android.taobao.windvane.service;

import java.util.ArrayList;
import java.util.List;

public class WVEventService {

    /** A page posted a notification to the native side (WVStandardEventCenter.postNotificationToNative). */
    public static final int WV_JSEVENT_NOTIFY = 3005;

    private static final WVEventService INSTANCE = new WVEventService();

    private final List<WVEventListener> listeners = new ArrayList<>();

    public static WVEventService getInstance() {
        return INSTANCE;
    }

    public synchronized void addEventListener(WVEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeEventListener(WVEventListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener; the first answer that reports success is returned (else null). */
    public WVEventResult onEvent(int id, WVEventContext context, Object... params) {
        List<WVEventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (WVEventListener listener : current) {
            WVEventResult result = listener.onEvent(id, context, params);
            if (result != null && result.isSuccess) {
                return result;
            }
        }
        return null;
    }
}
