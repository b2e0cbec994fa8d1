/*
 * Replacement for mtopsdk's ReflectUtil: turns request parameters into the request's data string
 * (a JSON object of string values) from a map.
 */
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReflectUtil {

    public static String convertMapToDataStr(Map<String, ?> map) {
        Map<String, String> data = new LinkedHashMap<String, String>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    data.put(entry.getKey(), toDataValue(entry.getValue()));
                }
            }
        }
        return JSON.toJSONString(data);
    }

    public static String converMapToDataStr(Map<String, ?> map) {
        return convertMapToDataStr(map);
    }

    private static String toDataValue(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }
}
