// Replacement for WindVane's bridge result: a return code plus a JSON data object sent back to the page.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class WVResult {

    public static final String SUCCESS = "HY_SUCCESS";
    public static final String FAIL = "HY_FAILED";
    public static final String NO_METHOD = "HY_NO_HANDLER";
    public static final String PARAM_ERR = "HY_PARAM_ERR";

    private String ret = SUCCESS;
    private JSONObject data = new JSONObject();

    public WVResult() {
    }

    public WVResult(String ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.ret = success ? SUCCESS : FAIL;
    }

    public void addData(String key, Object value) {
        try {
            data.put(key, toJsonValue(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setData(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String toJsonString() {
        try {
            JSONObject json = new JSONObject(data.toString());
            json.put("ret", ret);
            return json.toString();
        } catch (JSONException e) {
            return "{\"ret\":\"" + ret + "\"}";
        }
    }

    // Maps and lists (fastjson's JSONObject/JSONArray among them) become org.json values.
    static Object toJsonValue(Object value) {
        if (value instanceof java.util.Map) {
            return new JSONObject((java.util.Map<?, ?>) value);
        }
        if (value instanceof java.util.Collection) {
            return new org.json.JSONArray((java.util.Collection<?>) value);
        }
        return value == null ? JSONObject.NULL : value;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
