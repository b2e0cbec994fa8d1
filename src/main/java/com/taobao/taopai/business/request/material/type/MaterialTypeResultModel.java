/*
 * Reply holding the list of MaterialType entries from the paster package; the list stays null
 * until filled, and the fixed serialVersionUID keeps serialized forms stable.
 */
package com.taobao.taopai.business.request.material.type;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.paster.MaterialType;

import java.io.Serializable;
import java.util.List;

public class MaterialTypeResultModel implements Serializable {
    private static final long serialVersionUID = 2638438041539678331L;
    public List<MaterialType> model;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
