package com.alibaba.wireless.spacex;

import com.alibaba.fastjson.JSON;

/**
 * Told when the config data of a business group (under one data key) changes.
 */
public interface SpacexBizGroupListener {

    void onDataChange(JSON data);
}
