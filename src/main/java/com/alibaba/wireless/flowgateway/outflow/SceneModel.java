package com.alibaba.wireless.flowgateway.outflow;

/**
 * A page (URL prefix) allowed to send the user out to another app.
 */
public class SceneModel {
    public String url;
}
