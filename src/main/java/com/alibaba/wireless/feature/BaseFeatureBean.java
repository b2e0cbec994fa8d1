package com.alibaba.wireless.feature;

/**
 * Fields start as empty strings, so an unset field is never null.
 */
public class BaseFeatureBean {
    public String itemId = "";//itemId offerId categoryId 等
    public String behaviorName = "";//行为名称: like buy 等
    public String behaviorType = "";//Track 页面浏览行为等
    public String sceneName = ""; // page name
}
