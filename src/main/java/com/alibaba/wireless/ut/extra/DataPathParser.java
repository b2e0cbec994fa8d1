/*
 * Walks an object graph by reflection along a dot-separated path and returns the value it reaches.
 * getValueByDataPath splits the path into steps and reads each step's field through
 * getDeclaredField, which also searches superclasses. After each field it can index into a List
 * with [n] or look up a Map with (key).
 */
package com.alibaba.wireless.ut.extra;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class DataPathParser {

    /**
     * DataPath 类似于JsonPath
     * <p>
     * 例如：
     * <p>
     * 1. '$.toList[1].list(stssUri).exposurePageName'
     * 2. 'toList[1].fromList(stssUri).exposurePageName'
     *
     * @param originData
     * @param dataPath
     * @return
     */
    public static Object getValueByDataPath(Object originData, String dataPath) {
        if (originData == null) {
            return null;
        }
        // dataPath must not be null. For '$.toList[1].list(stssUri).exposurePageName' the steps
        // are '$', 'toList[1]', 'list(stssUri)' and 'exposurePageName'.
        String[] parts = dataPath.split("\\.");
        try {
            for (String part : parts) {
                int index = -1;
                String key = null;
                // 输入的path，有列表
                if (part.contains("[") && part.endsWith("]")) {
                    final int idx = part.indexOf("[");
                    // A non-numeric index throws NumberFormatException, which is an
                    // IllegalArgumentException, so the walk ends in the catch below.
                    index = Integer.valueOf(part.substring(idx + 1, part.length() - 1));
                    part = part.substring(0, idx);
                }
                // 输入的path有Map
                if (part.contains("(") && part.endsWith(")")) {
                    final int idx = part.indexOf("(");
                    key = part.substring(idx + 1, part.length() - 1);
                    part = part.substring(0, idx);
                }

                // '$' marks the root and consumes no field.
                if ("$".equals(part)) {
                    continue;
                }
                Field field = getDeclaredField(originData, part);
                if (field == null) {
                    // An unknown field name stops the walk and returns the object reached so far,
                    // not null.
                    return originData;
                }
                field.setAccessible(true);
                originData = field.get(originData);
                if (originData == null) {
                    return originData;
                }
                // The index is applied before the key, and each only when the current value has
                // the matching type; otherwise it is silently ignored.
                if (index >= 0 && originData instanceof List) {
                    originData = ((List) originData).get(index);
                }

                if (!TextUtils.isEmpty(key) && originData instanceof Map) {
                    originData = ((Map) originData).get(key);
                }

                if (originData == null) {
                    return originData;
                }
            }
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException
                | IndexOutOfBoundsException e) {
            // On a reflection failure or an index out of range the result is the object reached so far.
            e.printStackTrace();
        }

        return originData;
    }

    /**
     * 循环向上转型, 获取对象的 DeclaredField
     *
     * @param object          : 子类对象
     * @param filedName : 父类中的属性名
     * @return 父类中的属性对象
     */
    private static Field getDeclaredField(Object object, String filedName) {
        // The lookup starts at the runtime class, so a subclass field hides a superclass field of
        // the same name; Object itself is never searched, and null means no class below it
        // declares the name.
        Class zClass = object.getClass();
        // 到达最上层的父类(Object类)时停止.
        while (zClass != Object.class) {
            try {
                return zClass.getDeclaredField(filedName);
            } catch (Exception e) {
                // 进入下一次循环.找打对应的属性.
                zClass = zClass.getSuperclass();
            }
        }
        return null;
    }
}
