package com.alibaba.wireless;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.ut.DataTrack;
import com.taobao.tao.util.SystemBarDecorator;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens: reports the page to tracking while it is shown (under
 * getSimpleActivityName) and, unless the screen turns it off in settingActivityClickable, makes
 * its content take the touches that no child takes, so they do not reach a screen below.
 */
public class AlibabaBaseLibActivity extends AppCompatActivity {

    private static WeakReference<Activity> sTouchActivity;

    private boolean mUseParentClick = true;

    /** Status bar look of the screen, made when it is created. */
    protected SystemBarDecorator mSystemBarDecorator;

    /** This screen, for the code of subclasses that needs an activity. */
    protected Activity mActivity;

    /**
     * The screen the user touched last, while it lives.
     */
    public static Activity getTouchActivity() {
        return sTouchActivity == null ? null : sTouchActivity.get();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            sTouchActivity = new WeakReference<Activity>(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mSystemBarDecorator = new SystemBarDecorator(this);
        settingActivityClickable();
    }

    /**
     * Screens call setUseParentClick here to choose whether the content takes stray touches.
     */
    protected void settingActivityClickable() {
        setUseParentClick(true);
    }

    public void setUseParentClick(boolean useParentClick) {
        mUseParentClick = useParentClick;
        applyParentClick();
    }

    /** The content no longer takes stray touches. */
    protected void closeParentClick() {
        setUseParentClick(false);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        applyParentClick();
    }

    private void applyParentClick() {
        // Before any content the window has no decor yet; looking one up would install it and
        // make a later requestWindowFeature (as in the developer settings screen) fail.
        if (getWindow().peekDecorView() == null) {
            return;
        }
        View content = findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            ((ViewGroup) content).getChildAt(0).setClickable(mUseParentClick);
        }
    }

    /**
     * The page name the screen is tracked under.
     */
    public String getSimpleActivityName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataTrack.getInstance().pageEnter(this, getSimpleActivityName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataTrack.getInstance().pageLeave(this);
    }
}
