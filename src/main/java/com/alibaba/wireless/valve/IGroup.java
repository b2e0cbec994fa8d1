package com.alibaba.wireless.valve;

/**
 * A group of one local experiment, identified by component, module and group id.
 */
public interface IGroup {

    String getComponent();

    String getModule();

    String getGroupId();
}
