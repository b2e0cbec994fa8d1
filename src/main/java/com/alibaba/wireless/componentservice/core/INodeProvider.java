package com.alibaba.wireless.componentservice.core;

import java.util.List;

/**
 * Generated per module: the router nodes (path and implementing class) of the module.
 */
public interface INodeProvider {

    List getRouterNodes();
}
