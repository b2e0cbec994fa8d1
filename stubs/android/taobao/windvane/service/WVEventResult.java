// Replacement for WindVane's event result: whether a listener handled an event, and what it gave back.
package android.taobao.windvane.service;

public class WVEventResult {

    public boolean isSuccess;
    public Object resultObj;

    public WVEventResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
