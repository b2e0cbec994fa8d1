/*
 * A plain holder of two public fields: a name, which is itself a Vertex, and a data model.
 */
package com.taobao.taopai.business.bizrouter.grap;

import com.taobao.taopai.business.qianniu.request.BindGoodsVideoResultModel;

public class Vertex<T> {
    public Vertex name;

    public BindGoodsVideoResultModel data;
}
