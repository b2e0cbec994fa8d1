package com.taobao.taolive.sdk.core.interfaces;

import java.util.Map;

/**
 * Loads the data of a live view (e.g. the floating video window) for the options it is given and
 * hands the answer to its listener.
 */
public interface IDataProvider {

    interface IDataLoadListener {
        void onDataLoadSuccess(Object data);

        void onExtraDataLoadSuccess(Object data);

        void onDataLoadFail(Object data);
    }

    void setDataLoadListener(IDataLoadListener listener);

    void setOptions(Map<String, String> options);

    void requestData();

    /** Drops the listener: an answer that arrives later is not handed on. */
    void destroy();
}
