package com.taobao.taopai.tracking;

import java.util.Map;

public class TixelMission {
    private boolean needFaceCollector;

    private boolean needCompositorCollector;

    public void functionStart(String arg0) {
    }

    public void functionEnd(String arg0, Map<String,Object> arg1) {
    }

    public void functionEnd(String arg0, boolean arg1, Throwable arg2) {
    }

    /** The end of a step with its outcome; the extra values travel with it. */
    public void functionEnd(String name, boolean success, Throwable error, Map<String, Object> extraInfo) {
        functionEnd(name, success, error);
    }

    public void setNeedCompositorCollector(boolean arg0) {
        this.needCompositorCollector = arg0;
    }

    public void setNeedFaceCollector(boolean arg0) {
        this.needFaceCollector = arg0;
    }
}
