package com.alibaba.wireless.divine.model;

/**
 * A diagnosed page of a module; creates the paths that record its loading.
 */
public interface DPage {

    DPath createPath();

    DPath createPath(String pathName);
}
