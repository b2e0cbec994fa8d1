/*
 * Mutable holder for what is known about one launch: the deep link or clipboard URL, its source
 * package, business and back-URL values, a flow category and the cold-start and privacy flags.
 * FlowOpenActivity gets an instance from FlowRouter.buildFlowContext and branches on isFlow(). The
 * FLOW_KEY_* strings are the parameter names these values are keyed by, and the FLOW_* ints are
 * the categories that flowType is compared against. Apart from isFlow and setCold, every accessor
 * is a plain getter or setter with no checks.
 */
package com.alibaba.wireless.flowgateway;

import android.text.TextUtils;

public class FlowContext {


    /**
     * 分享
     */
    public static final int FLOW_SHARE = 2;

    /**
     * 应用跳转
     */
    public static final int FLOW_LINK = 1;

    /**
     * 普通flow
     */
    public static final int FLOW_NORMAL_CLIP = 3;
    /**
     * 普通flow
     */
    public static final int FLOW_NORMAL = 4;


    /**
     * biz
     */
    public static final String FLOW_KEY_BIZ = "amug_biz";

    /**
     * souce
     */
    public static final String FLOW_KEY_SOURCE = "amug_fl_src";

    /**
     * backUrl
     */
    public static final String FLOW_KEY_BACK_URL = "backUrl";

    /**
     * package
     */
    public static final String FLOW_KEY_PACKAGE = "package";

    /**
     * keybackurl
     */
    public static final String FLOW_KEY_BACK_URL_ = "back_url";

    /**
     * DongfengSource
     */
    public static final String FLOW_KEY_DONGFENG_SOURCE = "source";

    /**
     * 东风source
     */
    private String dongfengSource;


    /**
     * 是否需要弹出隐私授权注意
     */
    private boolean needShowPrivacy;
    /**
     * 是否是冷启动
     */
    private boolean isCold;

    private String packageName;

    public String getDongfengSource() {
        return dongfengSource;
    }

    public void setDongfengSource(String dongfengSource) {
        this.dongfengSource = dongfengSource;
    }

    private String scehme;

    private String host;

    private String linkUrl;

    private String url;

    private String sourcePackage;

    private String source;

    private boolean newInstall;

    private String scene;

    private String backUrl;

    private String biz;

    /**
     * Defaults to 0, which matches none of the FLOW_* constants until setFlowType is called; the
     * setter accepts any int.
     */
    private int flowType;

    /**
     * Filled from a clipboard check rather than an intent; it counts as a flow source on its own
     * in isFlow().
     */
    private String clipUrl;
    /**
     * 是否需要再次跳转
     */
    private boolean needRedirect;

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public String getScehme() {
        return scehme;
    }

    public void setScehme(String scehme) {
        this.scehme = scehme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }

    public void setSourcePackage(String sourcePackage) {
        this.sourcePackage = sourcePackage;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public boolean isNewInstall() {
        return newInstall;
    }

    public void setNewInstall(boolean isNewInstall) {
        this.newInstall = isNewInstall;
    }

    public String getClipUrl() {
        return clipUrl;
    }

    public void setClipUrl(String clipUrl) {
        this.clipUrl = clipUrl;
    }

    /**
     * A context is a flow when either URL is non-empty; TextUtils.isEmpty treats null and ""
     * alike, so url = null with clipUrl = "x" gives true, and both null gives false.
     */
    public boolean isFlow(){
        return  !TextUtils.isEmpty(clipUrl) || !TextUtils.isEmpty(url);
    }

    public boolean isNeedRedirect() {
        return needRedirect;
    }

    public void setNeedRedirect(boolean needRedirect) {
        this.needRedirect = needRedirect;
    }
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isNeedShowPrivacy() {
        return needShowPrivacy;
    }

    public void setNeedShowPrivacy(boolean needShowPrivacy) {
        this.needShowPrivacy = needShowPrivacy;
    }

    public boolean isCold() {
        return isCold;
    }

    /**
     * Takes a string rather than a boolean: only the exact, case-sensitive value "COLD" sets true,
     * so "cold", "" or null all store false.
     */
    public void setCold(String isCold) {
        this.isCold = "COLD".equals(isCold);
    }
}
