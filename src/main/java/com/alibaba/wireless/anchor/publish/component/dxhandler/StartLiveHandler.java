package com.alibaba.wireless.anchor.publish.component.dxhandler;

/**
 * The live card the publish page's handlers act on (start, share, delete a live), read from the
 * card's data by property name.
 */
public class StartLiveHandler {

    public static class LiveItem {
        public String liveId;
        public String title;
        public String coverImg;
        public String tags;
        public String location;
        public String houseNo;
        public int feedAttribute;
        public String companyName;
        public String streamerUserId;
        public String wapUrl;
    }
}
