/*
 * Provides the base for popups driven by PopUpController, wrapping a PopUpView built for the given
 * activity. The controller opens a popup with createAndUp then onResume, and closes it with down,
 * onPause, then destroy. Subclasses override the empty hooks, and destroy marks the popup finished
 * and detaches it.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public class BasePopUp {

    protected PopUpView mPopUp;
    protected Activity mActvity;
    private boolean mIsFinish;

    public BasePopUp(Activity activity) {
        mActvity = activity;
        mPopUp = new PopUpView(mActvity);
        mPopUp.setOutsideTouchable(false);
    }

    public void setContentView(View view){
        mPopUp.addContentView(view);
    }

    /**
     * params is ignored here; the controller hands the same map to onResume right after.
     */
    public void createAndUp(HashMap params){
        mPopUp.addToActivity(mActvity);
        mPopUp.show();
    }

    public void onResume(HashMap params){}

    public void onPause(){}

    public void setPhotoUrl(String url){
    }

    public void down(){
        mPopUp.unShow();
    }

    public void reUp(){
        mPopUp.show();
    }

    public void destroy(){
        mIsFinish = true;
        mPopUp.removeFromActivity();
    }

    public boolean isFinish(){
        return mIsFinish;
    }

    /**
     * Runtime class's canonical name, which the controller stores in its stack of open popups.
     */
    public String getName() {
        return this.getClass().getCanonicalName();
    }
}
