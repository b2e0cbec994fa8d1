/*
 * Reply whose result field lists PasterType entries from the paster package and stays null until
 * filled; serialVersionUID is fixed to keep serialized forms stable.
 */
package com.taobao.taopai.business.request.mediatype;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.paster.PasterType;

import java.io.Serializable;
import java.util.List;

public class MaterialStyleResultModel implements Serializable {
    private static final long serialVersionUID = 2638444041539678331L;
    public List<PasterType> result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

}
