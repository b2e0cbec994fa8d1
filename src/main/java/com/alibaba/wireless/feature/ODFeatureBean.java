/*
 * Holds one offer-detail page visit: offer id, spm value, counters for five purchase-related
 * clicks and a stay duration measured from an enter time on the server clock. setOfferId or
 * setPageEnterTime records the enter time, the counter methods run during the visit,
 * calculateStayDur fixes the duration on leave, and getODFeatureBean turns it all into JSON.
 */
package com.alibaba.wireless.feature;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

public class ODFeatureBean extends BaseFeatureBean {
    private String offerId = "";
    private String spm_url = "";
    private long stayDur = 0;
    private int buy = 0;
    private int collect = 0;
    private int cart = 0;
    private int skuCart = 0;
    private int skuBuy = 0;

    private long pageEnterTime = 0;
    public void setOfferId(String id){
        offerId = id;
        // Setting the id also stamps the enter time, so a later setPageEnterTime call overrides
        // it.
        this.pageEnterTime = TimeStampManager.getServerTime();
    }

    public void setSpm_url(String url){
        spm_url = url;
    }

    public void calculateStayDur(){
        // Now minus the enter time, e.g. entered at 1000 and called at 6000 gives 5000; with no
        // enter time set it counts from 0.
        stayDur =TimeStampManager.getServerTime() - this.pageEnterTime;
    }

    public void buyActionPlusOne(){
        buy ++;
    }

    public void collectActionPlusOne(){
        collect ++;
    }

    public void cartActionPlusOne(){
        cart ++;
    }

    public void skuCartActionPlusOne(){
        skuCart ++;
    }

    public void skuBuyActionPlusOne(){
        skuBuy ++;
    }

    public void setPageEnterTime(long enterTime){
        this.pageEnterTime = enterTime;
    }

    public JSONObject getODFeatureBean(){
        // A new object on each call with nine keys holding the current values, so later counter
        // changes don't alter it.
        JSONObject odBean = new JSONObject();
        odBean.put("offerId",this.offerId);
        odBean.put("spm_url",this.spm_url);
        odBean.put("stayDur",this.stayDur);
        odBean.put("buy",this.buy);
        odBean.put("collect",this.collect);
        odBean.put("cart",this.cart);
        odBean.put("skuBuy",this.skuBuy);
        odBean.put("skuCart",this.skuCart);
        odBean.put("pageEnterTime",this.pageEnterTime);

        return odBean;
    }
}
