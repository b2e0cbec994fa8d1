/*
 * Single-method callback that hands a list of ProductSellBean entries to its implementer.
 */
package com.alibaba.wireless.anchor.callbacks;

import com.alibaba.wireless.anchor.createlive.support.bean.ProductSellBean;

import java.util.List;

public interface IProductListInSellCallback {
    void onCallback(List<ProductSellBean> productSellBeans);
}
