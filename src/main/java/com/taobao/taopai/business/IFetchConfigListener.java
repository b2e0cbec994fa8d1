/*
 * Callbacks for a config fetch's start, success and failure, each given a JSON object.
 */
package com.taobao.taopai.business;

import org.json.JSONObject;

public interface IFetchConfigListener<T> {
    void start(JSONObject arg0);

    void success(JSONObject arg0);

    void failure(JSONObject arg0);
}
