package com.alibaba.wireless.wangwang.ui2.share;

/**
 * One row of the contact lists and search results: it names itself by an id.
 */
public interface IBaseData {

    String getID();
}
