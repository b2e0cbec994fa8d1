/*
 * One prompt entry: the back-link scheme it matches, an optional icon URL and the label text.
 */
package com.alibaba.wireless.flowgateway.tips;

/**
 * 小火苗启动提示模型
 */
public class TipModel {
    public String scheme;
    public String icon;
    public String text;

    public static TipModel newModel(String scheme, String text){
        TipModel tipModel = new TipModel();
        tipModel.scheme = scheme;
        tipModel.text = text;
        return tipModel;
    }
}
