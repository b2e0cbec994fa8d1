package com.taobao.android.nsmap;

import java.util.Map;

/**
 * Builds the map of one namespace (key to value) on its first lookup.
 */
public interface IMapBuilder<T> {
    Map<String, T> buildMap();
}
