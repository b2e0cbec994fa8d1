// Replacement for WindVane's developer-tool bridge plugin: its actions drive the UC core's debugging, which
// the system core does not have, so every action is refused (the page gets the no-handler answer).
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class WVDevelopTool extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
