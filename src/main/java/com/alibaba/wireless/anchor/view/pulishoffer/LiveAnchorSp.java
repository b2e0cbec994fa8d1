/*
 * Keeps a few string values in one preference store behind a lazily created singleton, with a
 * setter and a getter for each fixed key. Each getter falls back to an empty string when nothing
 * is stored. BrandAdapter parses the brand value as JSON of a brand object, so setBrand must
 * receive that JSON.
 */
package com.alibaba.wireless.anchor.view.pulishoffer;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;

public class LiveAnchorSp extends BasePreferences{

    private static LiveAnchorSp mInstance;

    public final static String CATEORY = "cateory";
    public final static String CATID = "catId";
    public final static String YUN_FEI = "yun_fei";
    public final static String SHIPSERVICE = "ship_service";
    public final static String BRAND = "brand";
    public final static String HUN_PI = "hun_pi";

    /**
     * Synchronized so that two threads calling it at first use cannot each build their own
     * instance.
     */
    public static synchronized LiveAnchorSp getInstance(){

        if (mInstance == null){
            mInstance = new LiveAnchorSp();
        }

        return mInstance;
    }

    /**
     * Stores the application context rather than a caller's context, so the long-lived singleton
     * is not tied to one screen.
     */
    private LiveAnchorSp(){
        mContext = AppUtil.getApplication();
    }

    public void setCateory(String cateory){
        setString(CATEORY,cateory);
    }

    public String getCateory(){
        return getString(CATEORY,"");
    }

    public void setCateoryId(String cateoryId){
        setString(CATID,cateoryId);
    }

    public String getCateoryId(){
        return getString(CATID,"");
    }


    public void setYunfei(String yunfeijson){
        setString(YUN_FEI,yunfeijson);
    }

    public String getYunfei(){
        return getString(YUN_FEI,"");
    }

    public void setShipservice(String shipservicejson){
        setString(SHIPSERVICE,shipservicejson);
    }

    public String getShipservice(){
        return getString(SHIPSERVICE,"");
    }

    public void setBrand(String brand){
        setString(BRAND,brand);
    }

    public String getBrand(){
        return getString(BRAND,"");
    }

    public void setHunPi(String hunpi){
        setString(HUN_PI,hunpi);
    }

    public String getHunPi(){
        return getString(HUN_PI,"");
    }

    /**
     * Name handed to the base class for the preference store; all six keys above are kept under
     * it.
     */
    @Override
    protected String getPreferenceName() {
        return "LiveAnchorSp";
    }
}
