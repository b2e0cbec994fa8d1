package com.alibaba.wireless.windvane.web;

/**
 * Marks a screen whose content is a web page (its start time counts for the page's APM data).
 */
public interface IWebViewPage {
}
