package com.alibaba.wireless.nav.pojo;

/**
 * One link rule of the config: links of the source page go to target (a link, an intent action
 * or an activity class name, by type).
 */
public class UrlMap {
    private String source;
    private String target;
    private String type;
    private String desc;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
