/*
 * Static helpers for the share module. They look up a drawable id by name, read a text asset into
 * one string, map a share model's source to a share type name, and serialize a map as a JSON
 * object whose values are all strings.
 */
package com.alibaba.wireless.share;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.share.model.ShareExtraInfo;
import com.alibaba.wireless.share.model.ShareModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class ShareUtils {

    public static int getDrawableByName(Context context, String imageName) {
        // getIdentifier returns 0 when no drawable of that name exists in the app package.
        int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        return resId;
    }

    public static String readAssets(Context context, String fileName){
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(fileName)){
            try {
                // Lines are joined without separators, so "a\nb" reads as "ab". On IOException the
                // text read so far is returned, and an empty name returns "".
                reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)), 1024);
                String line = "";
                while((line = reader.readLine()) != null){
                    builder.append(line);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * The mapping is: "offerdetail" becomes "offer"; "findFactory", "activity", "offernew" and
     * "shop" come back unchanged; "1688live_living" and "1688live_replay" become "1688live". Any
     * other value, including null, is replaced by the extra info's shareContentType, or by "" when
     * there is no extra info.
     */
    public static String handlerShareType(ShareModel shareModel) {
        String fromWhere = shareModel.getFromWhere();
        if (!("offerdetail".equals(fromWhere))) { // 采购单货源：offerdetail，转为offer
            if (!"findFactory".equals(fromWhere)) { // 发现好工厂
                if (!"activity".equals(fromWhere)) { // 活动
                    if (!"offernew".equals(fromWhere)) { // 新采购单货源
                        if (!"shop".equals(fromWhere)) { // 商铺
                            if ("1688live_living".equals(fromWhere)||"1688live_replay".equals(fromWhere)) { // 直播与录播统一使用分享名称：1688live
                                fromWhere = "1688live";
                            } else { // 其他fromWhere取shareExtraInfo中的shareContentType
                                ShareExtraInfo shareExtraInfo = shareModel.getShareExtraInfo();
                                if (shareExtraInfo != null) {
                                    fromWhere = shareExtraInfo.getShareContentType();
                                } else {
                                    fromWhere = "";
                                }
                            }
                        } else {
                            fromWhere = "shop";
                        }
                    }
                }
            }
        } else {
            fromWhere = "offer";
        }
        return fromWhere;
    }

    /**
     * Every value goes through String.valueOf, so numbers come out quoted. Null keys are skipped,
     * and so are values that print as "null". For example, {a=1, b=null} gives {"a":"1"}.
     */
    public static String convertMapToDataStr(Map<String, Object> map) {
        StringBuilder tempStr = new StringBuilder(64);
        tempStr.append("{");
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = String.valueOf(entry.getValue());
                if (key == null || "null".equals(value)) {
                    continue;
                }
                try {
                    tempStr.append(JSON.toJSONString(key));
                    tempStr.append(":");
                    tempStr.append(JSON.toJSONString(value));
                    tempStr.append(",");
                } catch (Throwable e) {
                    // ignore
                }
            }
            // Drops the trailing comma. If every entry was skipped, only "{" is present (length
            // 1), so nothing is removed and the result is "{}".
            int len = tempStr.length();
            if (len > 1) {
                tempStr.deleteCharAt(len - 1);
            }
        }
        tempStr.append("}");
        return tempStr.toString();
    }

}
