package com.taobao.message.chat.component.forward;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data side of the forward page: a subclass gives the rows shown first and the rows searched,
 * and tells the page through forwardDataListener when its data is ready or failed.
 */
public abstract class BaseController {

    public interface ForwardDataListener {
        void getForwardDataSuccess(int type);

        void getForwardFailed(String reason);
    }

    protected ForwardDataListener forwardDataListener;
    private ConcurrentHashMap<String, List<Object>> mSearchData;

    protected abstract List<Object> setDefaultData();

    protected abstract ConcurrentHashMap<String, List<Object>> generateDataForSearch();

    protected abstract String getProviderType();

    /**
     * Drops the search rows built for earlier data; they are built again on the next search.
     */
    protected void init() {
        mSearchData = null;
    }

    public void setForwardDataListener(ForwardDataListener listener) {
        this.forwardDataListener = listener;
    }

    public List<Object> getDefaultData() {
        List<Object> data = setDefaultData();
        return data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    /**
     * Target rows of the search data whose name or nick contains the keyword; an empty keyword
     * gives the default rows.
     */
    public List<Object> search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return getDefaultData();
        }
        if (mSearchData == null) {
            mSearchData = generateDataForSearch();
        }
        List<Object> result = new ArrayList<>();
        if (mSearchData == null) {
            return result;
        }
        for (List<Object> rows : mSearchData.values()) {
            for (Object row : rows) {
                if (!(row instanceof MsgCenterForwardingDataObject)) {
                    continue;
                }
                ForwardingData data = ((MsgCenterForwardingDataObject) row).getForwardingData();
                if (data != null && (contains(data.getName(), keyword) || contains(data.getNickName(), keyword))) {
                    result.add(row);
                }
            }
        }
        return result;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }
}
