/*
 * Tracks page-number paging over JSON responses. Each response passed to process may advance the
 * page index, adds up the loaded items and records whether more pages exist. getNextPageParam then
 * turns that state into the parameters for the next request. Passing pageMode 1 restarts the count
 * and index from beginPage, so the first page of a list should be processed that way before later
 * pages.
 */
package com.alibaba.wireless.cybertron.component.list.paging;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DefaultIndexJsonPaging implements Paging<JSONObject> {

    private String dataKey;
    private int currentItemNum;
    private boolean hasMore;
    private String prePageExtraInfo;
    /**
     * Page to request next; it starts at beginPage and goes back to it on pageMode 1 or
     * resetCurrPageIndex.
     */
    private int currPageIndex = 1;
    private int beginPage = 1;

    public DefaultIndexJsonPaging(String dataKey) {
        this.dataKey = dataKey;
    }

    public DefaultIndexJsonPaging(String dataKey, int beginPage) {
        this.dataKey = dataKey;
        this.currPageIndex = beginPage;
        this.beginPage = beginPage;
    }

    @Override
    public void process(JSONObject outputData, int pageMode) {
        if (outputData == null) {
            return;
        }
        try {
            // Mode 1 treats the response as a fresh first page, so the total and the index restart
            // before this response is counted.
            if (pageMode == 1) {
                currentItemNum = 0;
                currPageIndex = beginPage;
            }

            // A leading $ is stripped once and stored back, so "$list" becomes "list" for this
            // call and every later one.
            if (!TextUtils.isEmpty(dataKey) && dataKey.startsWith("$")) {
                dataKey = dataKey.substring(1);
            }

            JSONArray dataList = outputData.getJSONArray(dataKey);
            // An explicit hasMore flag decides: with beginPage 1, hasMore true and 20 items, the
            // index becomes 2 and the count 20; with hasMore false the index stays where it is but
            // the items still count.
            if (outputData.containsKey("hasMore")) {
                hasMore = outputData.getBoolean("hasMore");
                if (hasMore) {
                    currPageIndex++;
                }
                if (dataList != null && dataList.size() > 0) {
                    currentItemNum += dataList.size();
                }
            } else {
                // Without the flag, any non-empty list is taken to mean another page may follow,
                // while an empty or absent list ends paging.
                if (dataList != null && dataList.size() > 0) {
                    //返回了list集合，说明有数据，可以继续获取下一页
                    hasMore = true;
                    currPageIndex++;
                    currentItemNum += dataList.size();
                } else {
                    //没有返回列表数据，直接设置hasMore为false
                    hasMore = false;
                }
            }

            // Stored as given, including null, and sent with the next request only when non-empty.
            prePageExtraInfo = outputData.getString("prePageExtraInfo");
        } catch (Exception e) {
            if (Global.isDebug()) {
                e.printStackTrace();
            } else {
                Log.e("DefaultIndexJsonPaging", "process", e);
            }
        }
    }

    @Override
    public Map<String, Object> getNextPageParam() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("pageIndex", currPageIndex);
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

    public int getCurrPageIndex() {
        return currPageIndex;
    }

    public void resetCurrPageIndex() {
        currPageIndex = beginPage;
    }
}
