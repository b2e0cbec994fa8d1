// Replacement for WindVane's web core events: told when the web core is ready.
package android.taobao.windvane.webview;

public class CoreEventCallback2 {

    public void onUCCorePrepared() {
    }
}
