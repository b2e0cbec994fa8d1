/*
 * Read-only access to a feed by position, with a total count.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

public interface IDataRetriever<T> {

    int getTotalCount();

    T  getData(int pos);
}
