/*
 * Holds the chooser's observable offer list and the paging counters from the latest response.
 * build wraps each OfferModel in a ViewModelPOJO and publishes the new list with one set call.
 * setChecked unwraps the entries to find an offer by id and toggles it. isLastPage compares
 * currentPage with totalPage.
 */
package com.alibaba.wireless.video.publish.model;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.util.ArrayList;
import java.util.List;

public class OfferUIModel {
    public int totalPage;
    public int totalCount;
    public int pageSize;
    public int currentPage;
    /**
     * Holds ViewModelPOJO wrappers, not OfferModel objects; setChecked unwraps them with getPojo.
     */
    public OBListField list = new OBListField();

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public void build(OfferListResponseData data,OfferModel oldOffer) {
        // Filled locally and published with a single set at the end, replacing the previous
        // contents.
        List list = new ArrayList();
        List<OfferModel> dataList = data.getData();
        if(null != dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                OfferModel offer = dataList.get(i);

                // 如果是在进入页面时就已经被选中的offer
                // 存在于第一页数据中，则先设置其为选中状态
                if(null != oldOffer) {
                    // Matched by id, so the preselected offer is checked even when the response
                    // holds a different object for it.
                    if(oldOffer.id == offer.id) {
                        offer.setChecked();
                    }
                }
                ViewModelPOJO result = POJOBuilder.build(offer);
                list.add(result);
            }
        }

        totalPage = data.getTotalPage();
        totalCount = data.getTotalCount();
        pageSize = data.getPageSize();
        // Counters are copied even when dataList is null, so an empty response still updates
        // paging.
        currentPage = data.getCurrentPage();
        this.list.set(list);
    }

    public void setChecked(long id) {
        List vmBases = list.get();
        if(null == vmBases) {
            return;
        }

        for (int i=0; i< vmBases.size(); i++){
            OfferModel pojo = (OfferModel) ((ViewModelPOJO) vmBases.get(i)).getPojo();
            // Stops at the first match; a later entry with the same id stays untouched.
            if(pojo.id == id){
                pojo.setBkgChecked();
                break;
            }
        }
    }

    public void clearData() {
        if(null != list && null != list.get() && list.get().size() > 0) {
            // Clears the list in place; the paging counters keep their values.
            list.get().clear();
        }
    }


    public boolean isLastPage(){
        // Example: currentPage 3 with totalPage 3 is the last page; with totalPage 0, every page
        // counts as the last.
        return currentPage >= totalPage;
    }
}
