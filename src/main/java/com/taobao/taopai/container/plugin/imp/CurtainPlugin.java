/*
 * Stores layout settings sent as maps with "action" and "data" keys and exposes them through
 * getters. An action updates its field only when "data" has the expected type: int[] for
 * bind_ratio, Integer for the other two. An unknown action changes nothing. The original data
 * always goes back to the callback.
 */
package com.taobao.taopai.container.plugin.imp;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

/**
 * Curtain相关，绑定录制比例、位置和背景色
 */
public class CurtainPlugin implements IPlugin{


    private int[] customRatio;
    /**
     * Gravity and color start at -1 and keep that value until a matching Integer is bound.
     * customRatio likewise stays null until an int[] is bound.
     */
    private int customGravity = -1;
    private int customColor = -1;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_curatain";
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        Map params = (Map) data;
        String action = (String) params.get("action");
        // The action must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (action){
            case "bind_ratio":
                if (params.get("data") instanceof int[]){
                    customRatio = (int[]) params.get("data");
                }
                break;
            case "bind_gravity":
                if (params.get("data") instanceof Integer){
                    customGravity = (int) params.get("data");
                }
                break;
            case "bind_backgroundcolor":
                if (params.get("data") instanceof Integer){
                    customColor = (int) params.get("data");
                }
        }
        callback.callback(data);
    }

    public int[] getCustomRatio(){
        return customRatio;
    }

    public int getCustomGravity(){
        return customGravity;
    }

    public int getCustomColor(){
        return customColor;
    }

}
