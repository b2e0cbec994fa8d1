/*
 * Converts between fastjson JSON objects and Android Bundles in both directions, and turns JSON
 * objects into URL query text or extra URI query parameters. jsonObjectToBundle walks the keys. It
 * stores scalars directly, recurses into nested objects as nested Bundles, and hands arrays to
 * appendJSONArray, storing the array's JSON text when that throws. fromBundle goes the other way:
 * it uses fromArray for array values, recurses into nested Bundles and tries to parse string
 * values back into JSON. Nothing here keeps state. A round trip can change types, for example a
 * Float in a Bundle comes back as a double.
 */
package com.alibaba.wireless.plugin.utlis;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

public class ArgumentsUtils {
    /**
     * Charset used by buildQuery when the caller passes a null or empty one.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Returns an empty Bundle for null input. Values of types not listed below, such as Float or
     * BigDecimal, match no branch and leave no key in the Bundle.
     */
    public static Bundle jsonObjectToBundle(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        if (jsonObject != null) {
            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                Object value = jsonObject.get(key);
                if (value == null) {
                    // A null JSON value still creates the key, mapped to a null string.
                    bundle.putString(key, null);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (boolean) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (double) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof JSONObject) {
                    bundle.putBundle(key, jsonObjectToBundle((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    try {
                        // If converting the elements throws, nothing has been stored for this key
                        // yet, because appendJSONArray calls put only after its loop finishes, so
                        // the catch can store the whole array as JSON text instead.
                        appendJSONArray(bundle, key, (JSONArray) value);
                    } catch (Exception ignore) {
                        bundle.putString(key, ((JSONArray) value).toJSONString());
                    }
                }
            }
        }
        return bundle;
    }

    // The type of the first element decides the array type stored in the bundle.
    private static void appendJSONArray(Bundle bundle, String key, JSONArray array) throws Exception {
        // An empty array stores nothing, so the key is absent from the Bundle. Later elements are
        // coerced to the first element's type by fastjson's typed getters, and an element that
        // cannot be coerced makes the getter throw, which the caller catches.
        if (array.size() > 0) {
            Object first = array.get(0);
            if (first instanceof Boolean) {
                boolean[] vs = new boolean[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getBooleanValue(i);
                }
                bundle.putBooleanArray(key, vs);
            } else if (first instanceof Integer) {
                int[] vs = new int[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getIntValue(i);
                }
                bundle.putIntArray(key, vs);
            } else if (first instanceof Long) {
                long[] vs = new long[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getLongValue(i);
                }
                bundle.putLongArray(key, vs);
            } else if (first instanceof Double) {
                double[] vs = new double[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getDoubleValue(i);
                }
                bundle.putDoubleArray(key, vs);
            } else if (first instanceof String) {
                String[] vs = new String[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getString(i);
                }
                bundle.putStringArray(key, vs);
            } else if (first instanceof Float) {
                float[] vs = new float[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getFloatValue(i);
                }
                bundle.putFloatArray(key, vs);
            } else if (first instanceof JSONObject) {
                // Bundles cannot hold arrays of JSON objects or nested arrays, so each element is
                // stored as its JSON text in a string array.
                String[] vs = new String[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getJSONObject(i).toJSONString();
                }
                bundle.putStringArray(key, vs);
            } else if (first instanceof JSONArray) {
                String[] vs = new String[array.size()];
                for (int i = 0, l = array.size(); i < l; i++) {
                    vs[i] = array.getJSONArray(i).toJSONString();
                }
                bundle.putStringArray(key, vs);
            }
        }
    }

    /**
     * Boxes each element of a primitive or String array into a JSONArray, and converts Bundle
     * arrays element by element through fromBundle. Any other input, including null and other
     * array types such as Parcelable arrays, yields an empty JSONArray.
     */
    public static JSONArray fromArray(Object o) {
        JSONArray array = new JSONArray();
        if (o instanceof String[]) {
            for (Object item : (String[]) o) {
                array.add(item);
            }
        } else if (o instanceof Bundle[]) {
            for (Object item : (Bundle[]) o) {
                array.add(fromBundle((Bundle) item));
            }
        } else if (o instanceof int[]) {
            for (Object item : (int[]) o) {
                array.add(item);
            }
        } else if (o instanceof long[]) {
            for (Object item : (long[]) o) {
                array.add(item);
            }
        } else if (o instanceof float[]) {
            for (Object item : (float[]) o) {
                array.add(item);
            }
        } else if (o instanceof double[]) {
            for (Object item : (double[]) o) {
                array.add(item);
            }
        } else if (o instanceof boolean[]) {
            for (Object item : (boolean[]) o) {
                array.add(item);
            }
        }
        return array;
    }

    /**
     * Returns an empty object for null input. Value types not handled below, such as Serializable
     * values or Parcelables other than Bundle, are left out.
     */
    public static JSONObject fromBundle(Bundle bundle) {
        JSONObject object = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value == null) {
                    object.put(key, null);
                } else if (value.getClass().isArray()) {
                    // Every array type goes through fromArray, so an unsupported array type
                    // becomes an empty JSON array rather than a missing key.
                    object.put(key, fromArray(value));
                } else if (value instanceof String) {
                    try {
                        // Strings are tried as JSON first, which undoes the JSON-text fallback
                        // used when building Bundles: "[1,2]" comes back as a JSON array and
                        // "true" as a Boolean, while text that fails to parse is kept as the raw
                        // string.
                        object.put(key, JSONArray.parse((String) value));
                    } catch (Exception ignore) {
                        object.put(key, value);
                    }
                } else if (value instanceof Number) {
                    if (value instanceof Integer) {
                        object.put(key, value);
                    } else if (value instanceof Long) {
                        object.put(key, value);
                    } else {
                        // Float, Short, Byte and other Number types are widened to double, so a
                        // float 0.1f comes back as about 0.10000000149.
                        object.put(key, ((Number) value).doubleValue());
                    }
                } else if (value instanceof Boolean) {
                    object.put(key, value);
                } else if (value instanceof Bundle) {
                    object.put(key, fromBundle((Bundle) value));
                }
            }
        }
        return object;
    }


    /**
     * Builds "key=value&key=value" text in the object's key order, URL-encoding only the values
     * with the given charset and writing keys as they are. Returns null for a null or empty
     * object. Example: {"a":"x y","n":1} gives "a=x+y&n=1".
     */
    public static String buildQuery(JSONObject bundle, String charset) {
        if (bundle != null && !bundle.isEmpty()) {
            if (TextUtils.isEmpty(charset)) {
                charset = DEFAULT_CHARSET;
            }
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Null values and unsupported types keep this empty content, and the entry is then
                // skipped below.
                String content = "";
                if (value instanceof String) {
                    content = (String) value;
                } else if (value instanceof Number) {
                    content = String.valueOf(value);
                } else if (value instanceof Boolean) {
                    content = String.valueOf(value);
                } else if (value instanceof JSONObject) {
                    content = ((JSONObject) value).toJSONString();
                } else if (value instanceof JSONArray) {
                    content = ((JSONArray) value).toJSONString();
                }

                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
                    // The separator is written only before an entry that is actually emitted, so
                    // skipped entries never leave a leading or doubled "&".
                    if (first) {
                        first = false;
                    } else {
                        sb.append("&");
                    }

                    try {
                        sb.append(key);
                        sb.append("=");
                        sb.append(URLEncoder.encode(content, charset));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Adds each JSON entry as a query parameter unless the URI already has a parameter with that
     * name, so existing values win. Returns the same URI when object is null. Values that are null
     * or of other types are not appended, and the builder encodes the values it does append.
     */
    public static Uri appendFromJSON(Uri uri, JSONObject object) {
        if (object != null) {
            Uri.Builder uriBuilder = uri.buildUpon();
            // getQueryParameterNames throws on opaque URIs such as mailto:, so those get an empty
            // set and every key is appended.
            Set<String> queryNames = uri.isHierarchical() ? uri.getQueryParameterNames() : new HashSet<String>();
            for (String key : object.keySet()) {
                if (!queryNames.contains(key)) {
                    Object value = object.get(key);
                    if (value instanceof String) {
                        uriBuilder.appendQueryParameter(key, (String) value);
                    } else if (value instanceof Number) {
                        uriBuilder.appendQueryParameter(key, String.valueOf(value));
                    } else if (value instanceof Boolean) {
                        uriBuilder.appendQueryParameter(key, String.valueOf(value));
                    } else if (value instanceof JSONObject) {
                        uriBuilder.appendQueryParameter(key, ((JSONObject) value).toJSONString());
                    } else if (value instanceof JSONArray) {
                        uriBuilder.appendQueryParameter(key, ((JSONArray) value).toJSONString());
                    }
                }
            }
            return uriBuilder.build();
        } else {
            return uri;
        }
    }
}
