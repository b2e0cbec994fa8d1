/*
 * Serializable holder for extra business data: the selected goods list and two mini-program share
 * strings, all public and null until assigned.
 */
package com.taobao.taopai.container.record;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.unipublish.goodselect.OnionSelectGood;

import java.io.Serializable;
import java.util.List;

/*扩展信息*/
public class TPBusinessExtend implements Serializable {
    public List<OnionSelectGood> selectGoodsItem;
    //小程序分享地址
    public String wxUrl;
    //小程序分享档位
    public String wxPageName;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
