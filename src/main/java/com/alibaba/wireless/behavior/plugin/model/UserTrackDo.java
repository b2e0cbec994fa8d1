package com.alibaba.wireless.behavior.plugin.model;

import java.util.Map;

/**
 * The last page event the tracking plugin saw.
 */
public class UserTrackDo {
    public String pageName;
    public String sceneName;
    public int eventId;
    public String arg1;
    public String arg2;
    public String arg3;
    public Map<String, String> args;
    public String spm_cnt;
    public String spm_url;
}
