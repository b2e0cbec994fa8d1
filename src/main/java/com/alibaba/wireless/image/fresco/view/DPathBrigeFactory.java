package com.alibaba.wireless.image.fresco.view;

/**
 * Makes the diagnose path of a module's page.
 */
public interface DPathBrigeFactory {

    DPathBrige create(String module, String page, String path);
}
