/*
 * Stores anchor settings in the preference file named by PREF_NAME, using the get/set helpers of
 * BasePreferences, through one lazily created instance. It records when push info was last set and
 * answers whether that was on the current server day. It also keeps one boolean for the workbench
 * publish guide.
 */
package com.alibaba.wireless.anchor.util;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

public class AnchorPreferences extends BasePreferences {

    private String PREF_NAME = "anchor_config";


    private AnchorPreferences(){
        // mContext is inherited from BasePreferences and is set to the application context, not to
        // an activity.
        mContext = AppUtil.getApplication();
    }

    @Override
    protected String getPreferenceName() {
        return PREF_NAME;
    }


    static class AnchorPreferencesHolder{
        /**
         * The holder class delays creating the instance until getInstance() first touches it, and
         * class initialization runs that creation only once.
         */
        public static AnchorPreferences instance = new AnchorPreferences();
    }

    public static AnchorPreferences getInstance(){
        return AnchorPreferencesHolder.instance;
    }

    static String PUSH_INFO_TIME_KEY = "push_info_time";

    public void setPushInfoTime(long time){
        this.setLong(PUSH_INFO_TIME_KEY, time);
    }

    public boolean todayPushInfo(){
        long time = TimeStampManager.getServerTime();
        // The default of 0 means nothing was stored yet, which makes the method return false.
        long lastTime = this.getLong(PUSH_INFO_TIME_KEY, 0);
        if(lastTime>0){
            return isSameDay(time, lastTime);
        }
        return false;
    }

    private boolean isSameDay(long time, long time0) {
        if (time == time0) {
            return true;
        }
        // Days are counted from the epoch in UTC by dividing milliseconds by 86,400,000. For
        // example, 86,399,999 is day 0 and 86,400,000 is day 1, so local midnight is not the
        // boundary.
        long day = time/(1000*60*60*24);
        long day0 = time0/(1000*60*60*24);
        return day == day0;
    }

    public final static String ANCHOR_WORKBEANCH_PUBLISH_GUIDE = "anchor_workbeanch_publish_guide";
    
    public void setAnchorWorkbeanchPublishGuide(boolean is){
        this.setBoolean(ANCHOR_WORKBEANCH_PUBLISH_GUIDE, is);
    }

    public boolean getAnchorWorkbeanchPublishGuide(){
        return this.getBoolean(ANCHOR_WORKBEANCH_PUBLISH_GUIDE, false);
    }

}
