/*
 * Runs a step-by-step first-use guide over a recorder screen. A banner taken from the root view
 * shows one message per step, picked from a string array by step index. showGuide only moves
 * forward to a higher step, and only while showing is enabled and the guide has not been marked
 * done for the current video type. Completion is kept per short or long video type in a private
 * SharedPreferences file. setGuideFirst writes it and hides the banner, and hideGuideFirst parks
 * the step at 10 so no lower step can show again.
 */
package com.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.shortvideo.R;

public class TaoRecorderGuideController {
    private boolean isShowGuide;
    /**
     * Holds seven messages, one for each step index from 0 to 6. showGuideTextString indexes this
     * array directly by step, and setGuideString can replace it.
     */
    private String mGuideString[] = new String[]{"\u79c0\u5546\u54c1,\u6309\u4f4f\u62cd\u6444\u5f55\u52369\u79d2",
        "\u62cd\u7684\u5f88\u597d\uff01\u7ee7\u7eed\u62cd\u6444",
        "\u597d\u68d2!\u73b0\u5728\u677e\u5f00\u5427",
        "\u6362\u4e2a\u89d2\u5ea6,\u6309\u4f4f\u7ee7\u7eed\u62cd\u6444",
        "\u5c0f\u6280\u5de7:\u70b9\u5b83\u5220\u9664\u4e0d\u6ee1\u610f\u7247\u6bb5",
        "\u518d\u6b21\u70b9\u51fb\u5220\u9664\u6b64\u6bb5",
        "\u56de\u5220\u6210\u529f!\u4f60\u53ef\u4ee5\u7ee7\u7eed\u62cd\u6444"};
    private int mGuideStatus; // current step of the guide, -1 before the first one
    /**
     * Runs parallel to the messages, indexed by step, with some drawables shared between steps.
     */
    private final int mGuideImage[] =
        new int[]{R.drawable.taorecorder_img_tutorial_adg,
        R.drawable.taorecorder_img_tutorial_b,
        R.drawable.taorecorder_img_tutorial_cf,
        R.drawable.taorecorder_img_tutorial_adg,
        R.drawable.taorecorder_img_tutorial_e,
        R.drawable.taorecorder_img_tutorial_cf,
        R.drawable.taorecorder_img_tutorial_adg};
    private boolean isFirstGuide;
    
    private View ll_firstguide;
    private TextView tv_firstguide;
    private ImageView iv_arrow;
    
    private Animation anim_arrow;
    
    /**
     * Chooses the preference key that records completion: 0 for short video, 1 for long video. Any
     * other value keeps the guide treated as first-time, and setGuideFirst then writes no key.
     */
    private int mVideoType = 0;
    private final int Type_ShortVideo = 0;
    private final int Type_LongVideo = 1;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
    
    /**
     * The root view must contain the banner, text and arrow views, and the arrow starts invisible.
     * mVideoType is assigned before isFirstGuide is read because the preference key depends on it.
     * Nothing shows until setShowGuide(true).
     */
    public TaoRecorderGuideController(View rootview, int VideoType){
    	isFirstGuide = true;
    	mGuideStatus = -1;
    	isShowGuide = false;
        mVideoType = VideoType;
        ll_firstguide = rootview.findViewById(R.id.ll_firstguide);
        tv_firstguide = (TextView)rootview.findViewById(R.id.tv_firstguide);
        iv_arrow = (ImageView)rootview.findViewById(R.id.iv_arrow);
        iv_arrow.setVisibility(View.INVISIBLE);
        anim_arrow = AnimationUtils.loadAnimation(
                AppUtil.getApplication(), R.anim.taorecorder_arrow_notice);
        isFirstGuide = isFirstGuide(rootview.getContext());
    }
    
    /**
     * @param status  step of the guide, an index into the guide strings
     */
    public void showGuide(int status){
        int cuStatus = mGuideStatus;
        if(!isShowGuide)
            return;
        if(!isFirstGuide)
            return;
        
        // Repeating step 4 once at step 4 or later, or asking for step 5 after step 6, ends the
        // guide instead of advancing. For example, current step 4 with status 4 hides the banner
        // and parks the step at 10.
        if(cuStatus >= 4 && status == 4){
            hideArrowNotice();
            hideGuideFirst();
            return;
        }else if(cuStatus == 6 && status == 5){
            hideArrowNotice();
            hideGuideFirst();
            return;
        }
        
        // Only forward moves take effect. From step 2, showGuide(1) is ignored, while showGuide(3)
        // sets the text and shows the banner. Reaching step 4 starts the arrow notice, and moving
        // on from step 4 stops it.
        if(cuStatus < status){    
            showGuideTextString(status);
            ll_firstguide.setVisibility(View.VISIBLE);
            if(status == 4){
            	showArrowNotice();
            }
            if(cuStatus == 4){
            	hideArrowNotice();
            }
            mGuideStatus = status;  
        }
        
    }
    /**
     * Every case sets mGuideString[status] as the text, and steps 0, 2 and 3 wrap it in a
     * SpannableString first. status must be a valid index into the array.
     */
    private void showGuideTextString(int status){
        switch (status) {
        case 0:
            SpannableString msp = new SpannableString(mGuideString[status]);          
            tv_firstguide.setText(msp);
            
            break;
         case 2:
                msp = new SpannableString(mGuideString[status]);          
                tv_firstguide.setText(msp);
                
                break;
         case 3:
             msp = new SpannableString(mGuideString[status]);          
             tv_firstguide.setText(msp);
             
             break;
        default:
            tv_firstguide.setText(mGuideString[status]);
            break;
        }
        
	    
	}
	
	/**
	 * Step 10 is above every message index, so cuStatus < status fails for all later steps and the
	 * banner stays hidden. Completion is not persisted here.
	 */
	public void hideGuideFirst(){
        mGuideStatus = 10;
        ll_firstguide.setVisibility(View.INVISIBLE);
        hideArrowNotice();
	}
	
	/**
	 * Returns true when the key has never been written, so the guide shows until setGuideFirst
	 * records completion.
	 */
	private boolean isFirstGuide(Context context){
	    SharedPreferences sp = context.getSharedPreferences("taorecorder_first_guide", Context.MODE_PRIVATE);
	    boolean key = true;
	    if(mVideoType == Type_ShortVideo){
	        key = sp.getBoolean("is_shortvideo_first_guide", true);
	    }else if(Type_LongVideo == mVideoType){
	        key = sp.getBoolean("is_longvideo_first_guide", true);
	    }
	    return key;
	}
	
	/**
	 * Stores completion for the current video type with a synchronous commit and then hides the
	 * banner. Controllers created later for the same type read false and never show the guide.
	 */
	public void setGuideFirst(Activity activity){
	    SharedPreferences sp = activity.getSharedPreferences("taorecorder_first_guide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if(mVideoType == Type_ShortVideo){
            editor.putBoolean("is_shortvideo_first_guide", false);
        }else if(Type_LongVideo == mVideoType){
            editor.putBoolean("is_longvideo_first_guide", false);
        }
        editor.commit();
	    isFirstGuide = false;
	    hideGuideFirst();
	}
	
	private void hideArrowNotice(){
	}
	
	private void showArrowNotice(){
	}
	
	/**
	 * Every step index later passed to showGuide must fit within the new array.
	 */
	public void setGuideString(String[] string){
	    mGuideString = string;
	}
	
	/**
	 * Must be set to true before showGuide does anything.
	 */
	public void setShowGuide(boolean isShowGuide){
	    this.isShowGuide = isShowGuide;
	}
	
}
