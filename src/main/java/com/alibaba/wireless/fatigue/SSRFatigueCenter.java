package com.alibaba.wireless.fatigue;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

/**
 * 疲劳度操作
 */
public class SSRFatigueCenter {

    // 疲劳度集合
    private HashMap<String, Object> fatigueMap;

    /**
     * Created once in the static initializer, so getInstance never returns null.
     */
    private static SSRFatigueCenter instance;
    {
        fatigueMap = new HashMap<>();
    }

    static {
        Dog.watch(203, "com.alibaba.wireless:divine_ai");
        instance = new SSRFatigueCenter();
    }
    private SSRFatigueCenter() {}

    public static SSRFatigueCenter getInstance() {
        return instance;
    }

    /**
     * 设置疲劳度
     * @param key 疲劳 key
     * @param value 任意疲劳度
     */
    public void putFatigue(String key, Object value) {
        // Empty keys and null values are ignored, so a stored value is never null. A null from
        // getFatigue means the key is empty or absent.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        fatigueMap.put(key, value);
    }

    /**
     * 获取疲劳度
     * @param key 疲劳 key
     * @return The fatigue
     */
    public Object getFatigue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return fatigueMap.get(key);
    }

    /**
     * 获取疲劳度集合
     * @return The map
     */
    public HashMap<String, Object> getFatigueAll() {
        // Returns the live map, so changes made through it change this center.
        return fatigueMap;
    }

    /**
     * 移除全部疲劳度
     */
    public void removeFatigueAll() {
        fatigueMap.clear();
    }

    /**
     * 移除指定 key 的疲劳
     * @param key The key
     */
    public void removeFatigue(String key) {
        fatigueMap.remove(key);
    }

    /**
     * 是否存在 key 对应的疲劳
     * @param key The key
     * @return Exist fatigue for the key
     */
    public boolean containsFatigueKey(String key) {
        return fatigueMap.containsKey(key);
    }

}
