/*
 * Request to open the popup named by target, optionally launched from a start popup. The
 * controller pauses the start popup and, when finishSelf is set, destroys it. Params are passed to
 * the new popup's createAndUp and onResume.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import java.util.HashMap;

public class PopShowEvent {
   private String mTargetClassFullName ;
   private String mStartClassFullName;
   /**
    * When true, the start popup is removed from the stack once the target has opened.
    */
   private boolean mIsFinishSelf;
   private HashMap mParams;


    public String getTarget() {
        return mTargetClassFullName;
    }

    public void setTarget(String target) {
        mTargetClassFullName = target;
    }

    public String getStart() {
        return mStartClassFullName;
    }

    public void setStart(String start) {
        mStartClassFullName = start;
    }

    public HashMap getParams() {
        return mParams;
    }

    public void setParams(HashMap params) {
        mParams = params;
    }

    public boolean isFinishSelf(){
        return mIsFinishSelf;
    }

    public void setIsFinishSelf(boolean finish){
        mIsFinishSelf = finish;
    }
}
