/*
 * Handles native calls from a WindVane page: the first argument names an event, and the following
 * arguments carry a page or control name and sometimes a JSON object. Page events go to UTLog, and
 * list clicks and exposures go to DataTrack. getCamelCaseUrl returns a converted URL in the result
 * data under "pn". The result is marked successful whichever branch ran.
 */
package com.alibaba.wireless.ut.extra.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.ut.util.CamelCaseUtil;
import com.alibaba.wireless.windvane.AliWvJSNativeResult;
import com.alibaba.wireless.windvane.AliWvJsInterface;
import com.alibaba.wireless.windvane.core.AliWvContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UTHandler implements AliWvJsInterface {

    @Override
    public AliWvJSNativeResult handler(AliWvContext context, String... params) {
        AliWvJSNativeResult result = new AliWvJSNativeResult();
        Map<String,Object> data = new HashMap<>();
        result.setData(data);
        // Arguments the page left out read as null.
        params = Arrays.copyOf(params, Math.max(params.length, 3));
        String event = params[0];
        if (event.equals("pageEnter") && params[1] != null) {
            // The page branches cast the WindVane context straight to Activity, so it must be one.
            UTLog.pageEnter((Activity) context, params[1]);
        }
        else if (event.equals("pageLeave") && params[1] != null) {
            // params[1] only has to be present; its value is not used.
            UTLog.pageLeave((Activity) context);
        }
        else if (event.equals("pageProperties") && params[1] != null && params[2] != null) {
            // params[2] must be a JSON object; non-string values are stored in their string form,
            // so 3 becomes "3" and a JSON null becomes "null".
            JSONObject object = JSONObject.parseObject(params[2]);
            Map<String,String> map = new HashMap<>();
            for (Map.Entry<String,Object> entry: object.entrySet()) {
                if (entry.getValue() instanceof String) {
                    map.put(entry.getKey(), (String) entry.getValue());
                } else {
                    map.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            UTLog.pageProperties((Activity) context, map);
        }
        else if (event.equals("pageButtonClick")) {
            // params[1] is passed on as is, and is null when the page left it out.
            UTLog.pageButtonClick(params[1]);
        }else if(event.equals("listPositionItemSelected") && params[1] != null && params[2] != null){
            // params[2] holds the item position as decimal text; non-numeric text throws
            // NumberFormatException out of the handler.
            int position = Integer.parseInt(params[2]);
            DataTrack.getInstance().viewClick(params[1],position);
        }else if (event.equals("getCamelCaseUrl") && params[1] != null){
            // The only branch that puts anything into the returned data.
            data.put("pn", CamelCaseUtil.urlToCamelCase(params[1]));
        }else if (event.equals("pageButtonClickExt") && params[1] != null && params[2] != null) {
            JSONObject object = JSONObject.parseObject(params[2]);
            Map<String,String> map = new HashMap<>();
            for (Map.Entry<String,Object> entry: object.entrySet()) {
                if (entry.getValue() instanceof String) {
                    map.put(entry.getKey(), (String) entry.getValue());
                } else {
                    map.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            UTLog.pageButtonClickExt(params[1], map);
        }else if (event.equals("pageViewExpose") && params[1] != null  && params[2] != null){
            JSONObject object = JSONObject.parseObject(params[2]);
            Map<String,String> map = new HashMap<>();
            for (Map.Entry<String,Object> entry: object.entrySet()) {
                if (entry.getValue() instanceof String) {
                    map.put(entry.getKey(), (String) entry.getValue());
                } else {
                    map.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // Exposure with an empty control name, params[1] as the page name and a duration of 0.
            DataTrack.getInstance().viewExpose("",params[1],0L,map);
        }
        // Set for every event, including unmatched ones, which do nothing.
        result.success = true;
        return result;
    }

}
