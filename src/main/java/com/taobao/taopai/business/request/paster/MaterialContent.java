/*
 * Serializable record for one downloadable material: its id, name, download address, main display
 * address and logo, all public strings with no behaviour.
 */
package com.taobao.taopai.business.request.paster;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialContent implements Serializable{
    //素材id
    public String itemId;
    //素材名字
    public String itemName;
    //素材下载地址
    public String downloadUrl;
    //主体展示地址
    public String itemMainUrl;
    //标识图地址
    public String logo;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

}
