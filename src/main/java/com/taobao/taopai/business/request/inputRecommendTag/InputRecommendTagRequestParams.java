/*
 * Request for tags recommended from one input tag, where the result count defaults to ten, sent as
 * the string "10".
 */
package com.taobao.taopai.business.request.inputRecommendTag;

import com.alibaba.wireless.depdog.Dog;

public class InputRecommendTagRequestParams {

    //输入数据
    public String tag;

    //返回多少个数据
    public String top="10";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public InputRecommendTagRequestParams(String tag){
        this.tag=tag;
    }

}
