// Replacement for WindVane's holder of the app parameters.
package android.taobao.windvane.config;

public class WVAppParamsManager {

    private static final WVAppParamsManager INSTANCE = new WVAppParamsManager();

    private volatile WVAppParams params;

    public static WVAppParamsManager getInstance() {
        return INSTANCE;
    }

    public boolean isParamsSet() {
        return params != null;
    }

    public WVAppParams getParams() {
        return params;
    }

    public void setParams(WVAppParams params) {
        this.params = params;
    }
}
