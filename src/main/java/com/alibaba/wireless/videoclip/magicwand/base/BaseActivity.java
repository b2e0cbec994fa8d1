/*
 * Base FragmentActivity that makes the status bar translucent when needed and, after every
 * setContentView overload, paints the content frame with getContentBgColor and marks the first
 * content child as fitting system windows. It forwards permission results to PermissionsManager
 * and clears this activity's pending requests on destroy. Calls to startActivityForResult that
 * come within 500 ms of the last accepted one are dropped.
 */
package com.alibaba.wireless.videoclip.magicwand.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.permission.PermissionsManager;
import com.alibaba.wireless.videoclip.util.ui.StatusBarUtil;

public class BaseActivity extends FragmentActivity {
    /**
     * Time of the last accepted start in ms; starting at 0 lets the first start through.
     */
    private long mLastStartTime = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucentStatusIfNeed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any permission requests still registered for this activity once it is destroyed.
        PermissionsManager.getInstance().clearPermissionRequest(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // init runs after super so that the new content view already exists when its background
        // and insets flag are set.
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        init();
    }

    public void setContentBgColor(int color) {
        // android.R.id.content is the FrameLayout that holds the view passed to setContentView.
        FrameLayout contentLayout = findViewById(android.R.id.content);
        contentLayout.setBackgroundColor(color);
    }

    public void setContentBg(Drawable drawable) {
        FrameLayout contentLayout = findViewById(android.R.id.content);
        contentLayout.setBackground(drawable);
    }

    private void init() {
        setContentBgColor(getContentBgColor());
        setFitsSystemWindows();
    }

    private void setFitsSystemWindows() {
        FrameLayout frameLayout = findViewById(android.R.id.content);
        // The first child is the view just set by setContentView.
        View contentView = frameLayout.getChildAt(0);
        contentView.setFitsSystemWindows(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Super runs first, then PermissionsManager receives the same results for this activity.
        PermissionsManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The platform Activity routes startActivity through this overload as well, so those calls
        // are throttled too.
        if (!checkCanStart()) {
            return;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    // Ignores repeated starts within 500 ms
    private boolean checkCanStart() {
        // Rejected attempts do not move the timer: accepted at 1000, rejected at 1400 (gap 400)
        // and at 1500 (gap 500, not more than 500), accepted at 1600.
        long cur = System.currentTimeMillis();
        if (cur - mLastStartTime > 500) {
            mLastStartTime = cur;
            return true;
        }
        return false;
    }

    /**
     * Subclasses override this; it is read again on every setContentView.
     */
    protected int getContentBgColor() {
        return Color.BLACK;
    }
}
