// Replacement for WindVane's event listener: told of each event that the event service delivers.
package android.taobao.windvane.service;

public interface WVEventListener {

    WVEventResult onEvent(int id, WVEventContext context, Object... params);
}
