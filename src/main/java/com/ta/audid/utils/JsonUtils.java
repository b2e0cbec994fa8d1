/*
 * Converts JSON object text into a flat map of string values and builds a JSON string from that
 * map after StringUtils.sortMapByKey has reordered it by key.
 */
package com.ta.audid.utils;

import com.alibaba.wireless.depdog.Dog;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {
   public JsonUtils() {
   }

   /**
    * Each top-level key is read through getString. Malformed input, or input that is not a JSON
    * object, throws from the JSONObject constructor.
    */
   public static Map<String, String> jsonToMap(String json) throws Exception {
      JSONObject object = new JSONObject(json);
      Iterator<String> keys = object.keys();
      HashMap<String, String> map = new HashMap<>();

      while(keys.hasNext()) {
         String key = keys.next();
         map.put(key, object.getString(key));
      }

      return map;
   }

   public String jsonToSortString(String json) throws Exception {
      // Values come from jsonToMap, so the output holds only the string values that jsonToMap
      // produced.
      JSONObject sorted = new JSONObject(StringUtils.sortMapByKey(jsonToMap(json)));
      return sorted.toString();
   }

   static {
      Dog.watch(513, "com.taobao.android:utdid4all");
   }
}
