/*
 * Holds the coupon request and turns each response into a shared LiveCouponPOJO, flagging the last
 * page for the pop windows.
 */
package com.alibaba.wireless.anchor.live.coupon;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

public class LiveCouponModel extends MtopModelSupport {

    public LiveCouponPOJO list = new LiveCouponPOJO();

    public boolean isLastPage = false;
    public LiveCouponModel(MtopApi moctoApi) {
        super(moctoApi);
    }

    @Override
    public Object transferData(Object data) {
        LiveCouponData liveCouponData = (LiveCouponData) data;
        // These casts throw unless the request holds pageIndex as a Long and pageSize as an
        // Integer. A missing model or list, or fewer than pageSize coupons, marks the last page.
        long index = (Long)getApi().get("pageIndex");
        int pageSize = (Integer)getApi().get("pageSize");

        if(liveCouponData.model == null || liveCouponData.model.couponList == null || liveCouponData.model.couponList.size() < pageSize){
            isLastPage = true;
        }
        list.build(liveCouponData, index);
        return list;
    }

    @Override
    public void mergePage(Object oldObject, Object newObject) {
        LiveCouponData oldData = (LiveCouponData) oldObject;
        LiveCouponData newData = (LiveCouponData) newObject;
        //将newData合入oldData
        if(oldData == null || newData == null){
            return;
        }
        // Replaces the old model with the new one instead of appending coupons. A null on either
        // side leaves the old data unchanged.
        oldData.model = newData.model;
    }


    public boolean isNoData(){
        return list == null || list.list.get().size() == 0;
    }

}
