// Replacement for WindVane's app parameters: what the app tells the web container about itself.
package android.taobao.windvane.config;

public class WVAppParams {

    public String imei;
    public String imsi;
    public String appKey;
    public String ttid;
    public String appTag;
    public String appVersion;
    public String[] ucsdkappkeySec;
    public boolean open4GDownload;
    public boolean open5GDownload;
    public UCHASettings ucHASettings;
}
