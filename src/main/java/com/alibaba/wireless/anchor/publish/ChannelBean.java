package com.alibaba.wireless.anchor.publish;

/**
 * A channel column a notice can be shown in: its id, its name and whether it is the chosen one.
 */
public class ChannelBean {

    public String resourceId;

    public String name;

    public boolean isCheck;
}
