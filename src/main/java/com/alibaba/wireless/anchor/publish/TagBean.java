package com.alibaba.wireless.anchor.publish;

/**
 * A tag a live can carry and whether it is the chosen one.
 */
public class TagBean {

    public String tag;

    public boolean isCheck;
}
