/*
 * Holds the config key that switches material center requests on or off, with its string values.
 */
package com.taobao.taopai.constdef;

public interface OrangeConst {


    /**
     * 素材中心(贴纸)请求开关 ，true：请求素材中心 ，false：直接取缓存中的内容，意味着不用去请求后台接口
     */
    String KEY_MATERIAL_CENTER_REQUEST = "materialCenterRequestEnable";

    String VALUE_ON = "true";
    String VALUE_OFF = "false";


}
