package com.alibaba.wireless.roc.component;

/**
 * Told by a {@link RocComponent} when its parts (data, style, template, events) arrive.
 */
public interface IComponentListener {

    void onStartLoadData();

    void onDataLoaded();

    void onStyleLoaded();

    void onTemplateLoaded();

    void onEventLoaded();
}
