package com.alibaba.wireless.roc.model.datatrack;

/**
 * Tracking data that a component or feed item carries from the server: its spm d-part, its scm and
 * its exposure data. Fields are filled by name from the response.
 */
public class TrackInfoDo {
    public String spmd;
    public String scm;
    public String expoData;
}
