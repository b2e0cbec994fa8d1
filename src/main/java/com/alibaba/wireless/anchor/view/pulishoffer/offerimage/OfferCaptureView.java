/*
 * Defines a RelativeLayout that inflates an image layout into itself, shows a given bitmap, and
 * slides vertically from a start point to a target point. setStart places the view at its start
 * coordinates immediately and records them. setTartget records the end point. startAnimation then
 * animates only the Y coordinate between the two. Start and target should both be set before
 * animating, since unset float fields are 0.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.offerimage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.wireless.seller.R;

public class OfferCaptureView extends RelativeLayout {

    protected String location = "";

    public static final int PHOTO_RC = 0;
    public static final int TAKE_PHOTO_RC = 1;
    public static final int PHOTO_CLIP_RC = 2;
    public static final int PER_TAKE_PHOTO_RC = 101;
    public static final int PER_TAKE_LOCATE_RC = 102;

    protected Uri contentUri;
    protected Uri uritempFile;
    private static final String PHOTO_TXT = "“手机阿里”想访问您的相机，为了拍摄直播封面";

    private ViewGroup mRoot ;
    private ImageView mImg;

    private float mStartX;
    private float mStartY ;

    private float mTargetX;
    private float mTargetY ;

    public OfferCaptureView(Context context) {
        super(context);
        init(context);
    }

    public OfferCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OfferCaptureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        // The layout is inflated with this view as parent but not attached, so its XML layout
        // params are built for a RelativeLayout; addView then attaches it with those params.
        mRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.offerdata_input_image,this,false);
        mImg = mRoot.findViewById(R.id.img);
        addView(mRoot);
    }

    public void setImg(Bitmap bitmap){
        mImg.setImageBitmap(bitmap);
    }

    /**
     * The int coordinates are stored as floats for the animator.
     */
    public void setTartget(int x,int y){
        mTargetX = x;
        mTargetY = y;
    }

    /**
     * Sets absolute X and Y at once, so the view appears at the start point before any animation,
     * and mStartY also becomes the animation's first value.
     */
    public void setStart(int x,int y){
        mStartX = x ;
        mStartY = y;
        this.setX(mStartX);
        this.setY(mStartY);
    }

    public void startAnimation(){
        // Animating "Y" changes the view's absolute vertical position, and X stays where setStart
        // put it. For example, a start Y of 800 and a target Y of 200 move the view up 600 pixels
        // in 300 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "Y", mStartY, mTargetY);
        translationY.setDuration(300);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                setVisibility(View.INVISIBLE);
            }
        });
        translationY.start();
    }
}
