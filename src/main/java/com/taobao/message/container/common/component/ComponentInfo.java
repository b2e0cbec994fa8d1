package com.taobao.message.container.common.component;

/**
 * One layer or component of a page config: its registered name, business id, stacking order and
 * the extension names (a JSON array) mounted with it.
 */
public class ComponentInfo implements Cloneable {

    public String name;
    public String bizId;
    public String zIndex;
    public String extensions;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
