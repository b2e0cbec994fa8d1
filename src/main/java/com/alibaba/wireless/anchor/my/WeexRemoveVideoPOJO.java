/*
 * JSON shape that MyFragment parses from H5 events: an event name plus removal parameters.
 */
package com.alibaba.wireless.anchor.my;

import java.util.List;

public class WeexRemoveVideoPOJO {
    public String event;
    public Param param;

    public static class Param {
        public String postLiveId;
        public List<String> shortVideoIds;
    }
}
