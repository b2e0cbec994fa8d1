package com.taobao.message.container.dynamic.model;

import com.taobao.message.container.common.component.ComponentInfo;

import java.util.List;

/**
 * A page config: its tag and version and the layers it stacks.
 */
public class PageConfigInfo implements Cloneable {

    public String pageTag;
    public int pageVersion;
    public List<ComponentInfo> layers;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
