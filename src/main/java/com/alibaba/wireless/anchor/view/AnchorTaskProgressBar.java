/*
 * Compound view that inflates anchor_task_progressbar into itself and forwards each setter to one
 * of two progress bars or one of three level labels from that layout. The constructor must inflate
 * before the lookups; a layout missing an ID leaves that field null, and its setters then throw.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class AnchorTaskProgressBar extends RelativeLayout {

    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private TextView normalAnchorTv;
    private TextView talentAnchorTv;
    private TextView gloryAnchorTv;

    public AnchorTaskProgressBar(Context context) {
        this(context, null);
    }

    public AnchorTaskProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorTaskProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.anchor_task_progressbar, this);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        normalAnchorTv = (TextView) findViewById(R.id.normal_anchor);
        talentAnchorTv = (TextView) findViewById(R.id.talent_anchor);
        gloryAnchorTv = (TextView) findViewById(R.id.glory_anchor);
    }

    /**
     * ProgressBar clamps progress to its max, 100 by default. Setting 150 before raising the max
     * to 200 shows 100, and it stays 100 until progress is set again.
     */
    public void setProgress1(int progress) {
        progressBar1.setProgress(progress);
    }

    /**
     * Setting a max below the current progress clamps the progress down to it.
     */
    public void setProgressMax1(int max) {
        progressBar1.setMax(max);
    }

    public void setProgressDrawable1(Drawable drawable) {
        progressBar1.setProgressDrawable(drawable);
    }

    public void setProgress2(int progress) {
        progressBar2.setProgress(progress);
    }

    public void setProgressMax2(int max) {
        progressBar2.setMax(max);
    }

    public void setProgressDrawable2(Drawable drawable) {
        progressBar2.setProgressDrawable(drawable);
    }

    /**
     * Expects one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
     */
    public void setAnchorLevelVisibility1(int visibility) {
        normalAnchorTv.setVisibility(visibility);
    }

    public void setAnchorLevelVisibility2(int visibility) {
        talentAnchorTv.setVisibility(visibility);
    }

    public void setAnchorLevelVisibility3(int visibility) {
        gloryAnchorTv.setVisibility(visibility);
    }
}
