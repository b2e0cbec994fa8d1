/*
 * Tracks offset-based paging over JSON responses. process counts the items received and decides
 * whether more exist, either from an explicit hasMore flag or from the offset field in the
 * response. getNextPageParam sends the stored offset back. Nothing is incremented locally, because
 * the next position comes straight from the response.
 */
package com.alibaba.wireless.cybertron.component.list.paging;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DefaultOffsetJsonPaging implements Paging<JSONObject> {

    private String dataKey;
    private int currentItemNum;
    private boolean hasMore;
    private long offset;
    private String prePageExtraInfo;

    public DefaultOffsetJsonPaging(String dataKey) {
        this.dataKey = dataKey;
    }

    @Override
    public void process(JSONObject outputData, int pageMode) {
        // The reset for pageMode 1 runs before the null check, so even a null first response
        // clears the total.
        if (pageMode == 1) {
            currentItemNum = 0;
        }
        if (outputData == null) {
            return;
        }
        try {

            if (!TextUtils.isEmpty(dataKey) && dataKey.startsWith("$")) {
                dataKey = dataKey.substring(1);
            }

            JSONArray dataList = outputData.getJSONArray(dataKey);

            // Any list counts, even an empty one, and nothing is added when the key is absent.
            if (dataList != null) {
                currentItemNum += dataList.size();
            }

            // When the flag is present the method returns here, so offset and prePageExtraInfo
            // keep their values from earlier responses.
            if (outputData.containsKey("hasMore")) {
                hasMore = outputData.getBoolean("hasMore");
                return;
            }

            // A missing or unreadable offset falls into the catch and becomes -1, which marks the
            // last page; any other value, 0 included, means more.
            try {
                offset = outputData.getLong("offset");
            } catch (Exception e) {
                offset = -1;
            }


            if (offset == -1) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            prePageExtraInfo = outputData.getString("prePageExtraInfo");
        } catch (Exception e) {
            if (Global.isDebug()) {
                e.printStackTrace();
            } else {
                Log.e("DefaultOffsetJsonPaging", "process", e);
            }
        }
    }

    @Override
    public Map<String, Object> getNextPageParam() {
        Map<String, Object> map = new HashMap<>(1);
        // Before any response has set it, this is 0.
        map.put("offset", offset);
        if (!TextUtils.isEmpty(prePageExtraInfo)) {
            map.put("prePageExtraInfo", prePageExtraInfo);
        }
        return map;
    }

    @Override
    public boolean isHaveMore() {
        return hasMore;
    }

    @Override
    public int getCurrentItemNum() {
        return currentItemNum;
    }
}
