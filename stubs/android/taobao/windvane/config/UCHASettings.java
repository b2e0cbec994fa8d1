// Replacement for WindVane's UC crash-reporting settings (kept with the app parameters).
package android.taobao.windvane.config;

public class UCHASettings {

    public String appid;
    public String appSecret;
}
