package com.taobao.mira.core.adapter.orange;

/**
 * Remote settings as mira reads them: a value of a namespace, or the default.
 */
public interface IMiraConfig {
    String getString(String namespace, String key, String defaultValue);
}
