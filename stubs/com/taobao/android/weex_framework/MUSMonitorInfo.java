// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the monitoring facts
// of one page instance (its bundle and script url, render type, where the template came from),
// handed along with template downloads.
package com.taobao.android.weex_framework;

public class MUSMonitorInfo {
    private String bundleUrl = "";
    private String scriptUrl = "";
    private String activityInfo;
    private int instanceId;
    private MUSInstanceConfig.MUSRenderType renderType;
    private boolean localReplace;
    private boolean preBuild;

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setRenderType(MUSInstanceConfig.MUSRenderType renderType) {
        this.renderType = renderType;
    }

    public void setLocalReplace(boolean localReplace) {
        this.localReplace = localReplace;
    }

    public boolean isPreBuild() {
        return preBuild;
    }

}
