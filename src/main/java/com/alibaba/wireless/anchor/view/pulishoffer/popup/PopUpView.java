package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The sheet a publish-offer pop shows in: a dimmed layer over the activity's content with the
 * pop's view at the bottom. It is added to and removed from the activity by its pop, and shown
 * or hidden without being removed.
 */
public class PopUpView extends FrameLayout {

    public PopUpView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.parseColor("#80000000"));
        setVisibility(GONE);
    }

    /** When false, touches outside the pop's view stop at the dimmed layer. */
    public void setOutsideTouchable(boolean outsideTouchable) {
        setClickable(!outsideTouchable);
    }

    public void addContentView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void addToActivity(Activity activity) {
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void unShow() {
        setVisibility(GONE);
    }

    public void removeFromActivity() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
