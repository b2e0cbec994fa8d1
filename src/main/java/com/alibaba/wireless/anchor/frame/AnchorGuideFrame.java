/*
 * Shows a two-step guide overlay the first time the live room is entered, as reported by
 * LivePreferences. The overlay fills the parent. The first tap swaps the step-one views for the
 * step-three views, and the second tap removes the overlay from the parent.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.anchor.util.LivePreferences;
import com.alibaba.wireless.seller.R;

/**
 * 首次进入直播间向导页
 */

public class AnchorGuideFrame extends AnchorBaseFrame implements View.OnClickListener {

    private View root;
    private View guidePic1;
    private View guideTxt1;
    private View guideMore;
    private View guideTxt3;
    private View guideBtn3;
    /**
     * Counts taps from 1: step 2 shows the second page and step 3 removes the overlay, after which
     * it receives no more taps.
     */
    private int step = 1;
    /**
     * Kept so onClick can remove the overlay from the same parent it was added to.
     */
    private ViewGroup parent;

    public AnchorGuideFrame(Context context,boolean isOwner){
        super(context,isOwner);
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        // When this is not the first entry, nothing is inflated and root stays null, a case that
        // setGone checks for.
        if(!LivePreferences.getInstance().isFirstIn()){
            return;
        }
        this.parent = parent;
        root = LayoutInflater.from(mContext).inflate(R.layout.live_anchor_start_guide,null);
        // The overlay covers the parent in both directions, so its click listener catches every tap.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(root);

        guidePic1 = root.findViewById(R.id.guide_pic_1);
        guideTxt1 = root.findViewById(R.id.guide_txt_1);
        guideMore = root.findViewById(R.id.bt_more);
        guideTxt3 = root.findViewById(R.id.guide_txt_3);
        guideBtn3 = root.findViewById(R.id.guide_btn_3);

        guideView1(true);
        guideView3(false);

        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        step++;
        if (step == 2){
            guideView1(false);
            guideView3(true);
        } else if(step == 3){
            guideView3(false);
            parent.removeView(root);
        }
    }

    private void guideView1(boolean flag){
        guideTxt1.setVisibility(flag ? View.VISIBLE : View.GONE);
        guidePic1.setVisibility(flag ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the more button's space in the layout, unlike the GONE used for the
        // other guide views.
        guideMore.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    private void guideView3(boolean falg){
        guideTxt3.setVisibility(falg ? View.VISIBLE : View.GONE);
        guideBtn3.setVisibility(falg ? View.VISIBLE : View.GONE);
    }
    public void setGone(){
        if(root != null){
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean acceptMessage(int msgType) {
        return false;
    }

    @Override
    public void handleMessage(int msgType, Object msg) {

    }

    @Override
    public void onDataArrive(int dataType) {

    }

    @Override
    public void reset() {

    }

}
