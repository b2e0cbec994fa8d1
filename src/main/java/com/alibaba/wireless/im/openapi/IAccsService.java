package com.alibaba.wireless.im.openapi;

import android.content.Context;

/**
 * The IM module's ACCS channel: a callback registered for a business type gets the pushes of that
 * type.
 */
public interface IAccsService {

    interface DataCallback<T> {
        void onResult(T data);
    }

    void registerACCSService(String serviceId, DataCallback<String> callback);

    void init(Context context);
}
