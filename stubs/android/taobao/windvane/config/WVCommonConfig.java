// Replacement for WindVane's common switches, which the app sets before web views are made.
package android.taobao.windvane.config;

public class WVCommonConfig {

    public static final WVCommonConfig commonConfig = new WVCommonConfig();

    public boolean enablePreStartup;
    public boolean useSystemWebView = true;
    public boolean enableFixAPIAuthentication;
    public String ucCoreUrl;
    public double ucsdk_alinetwork_rate;
}
