/*
 * Adds developer overlays to an activity's decor view: a floating entry that shows the current
 * environment and opens developer tools, and a touch highlight view. One lazily created instance
 * holds the activity-name fragments that never get the entry. Boolean flags read from InitDataPre
 * switch both overlays on or off. Each overlay carries a tag, so a decor view never gets a second
 * copy.
 */
package com.alibaba.wireless.seller.developer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.seller.developer.view.CircleHighlightView;
import com.alibaba.wireless.seller.developer.view.DevFloatView;
import com.alibaba.wireless.seller.home.homepage.ma.MaActivity;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;

public class DevelopFloatViewCompat {

    private static DevelopFloatViewCompat developFloatViewCompat;
    /**
     * Substrings of class names. An activity whose fully qualified class name contains any of them
     * gets no floating entry.
     */
    private final ArrayList<String> whitePages;

    private DevelopFloatViewCompat() {
        whitePages = new ArrayList<String>();
        initWhitePages();
    }

    public static DevelopFloatViewCompat getInstance() {
        if (developFloatViewCompat == null) {
            developFloatViewCompat = new DevelopFloatViewCompat();
        }

        return developFloatViewCompat;
    }

    private void showDebugEnter(final Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Overlays become direct children of the decor view. A window whose decor view is not a
        // ViewGroup gets nothing.
        Window w = activity.getWindow();
        View view = w.getDecorView();
        ViewGroup decorView = null;
        if (view instanceof ViewGroup) {
            decorView = (ViewGroup) view;
        } else {
            return;
        }

        // The tag lookup stops repeated calls on the same activity from stacking a second entry.
        if (decorView.findViewWithTag("devFloatView") != null) {
            return;
        }

        DevFloatView devFloatView = new DevFloatView(activity);
        devFloatView.setTag("devFloatView");
        // A tap opens the developer page and a long press opens MaActivity. Returning true
        // consumes the long press, so the click doesn't also fire.
        devFloatView.setOnClickListener(v -> startDeveloper());
        devFloatView.setOnLongClickListener(v -> {
            startMaActivity();
            return true;
        });
        // The label follows the environment key: 0, 1 and 2 each get their own text, and any other
        // key leaves the view's default text.
        switch (AliConfig.getENV_KEY()) {
            case 0:
                devFloatView.setText("线上");
                break;
            case 1:
                devFloatView.setText("预发");
                break;
            case 2:
                devFloatView.setText("测试");
                break;
        }
        decorView.addView(devFloatView);
    }

    public void isShowDebugEnter(final Activity activity) {
        if (!isFloatCellDebugEnabled()) {
            return;
        }

        // With a null activity no page can match, so find stays false and showDebugEnter returns
        // at its own null check.
        boolean find = false;
        for (String page : whitePages) {
            if (activity == null) {
                continue;
            }

            if (activity.getClass().getName().contains(page)) {
                find = true;
                break;
            }
        }

        if (!find) {
            showDebugEnter(activity);
        }
    }

    private void initWhitePages() {
        whitePages.add("DeveloperSettingActivity");
        whitePages.add("DeveloperWebViewSettingActivity");
        whitePages.add("Weex2Activity");
    }

    private boolean isFloatCellDebugEnabled() {
        // The stored flag turns the entry off when true. A missing value reads as false, so the
        // entry shows unless it is closed.
        boolean isCloseFloatCellEnabled = InitDataPre.getInstance().getBoolean("isClosureDeveloperIcon", false);
        return !isCloseFloatCellEnabled;
    }

    private void startDeveloper() {
        // The implicit intent is limited to this app's package. NEW_TASK is needed because the
        // start comes from the application context, not from an activity.
        Intent intent = new Intent("android.intent.action.developer");
        intent.setPackage(AppUtil.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtil.getApplication().startActivity(intent);
    }

    private void startMaActivity() {
        Intent intent = new Intent(AppUtil.getApplication(), MaActivity.class);
        intent.setPackage(AppUtil.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtil.getApplication().startActivity(intent);
    }

    public void showCircleHighlightView(final Activity activity) {

        // Unlike the floating entry, the highlight stays off unless "touchHighlightEnable" is
        // stored as true.
        if (!InitDataPre.getInstance().getBoolean("touchHighlightEnable", false)) {
            return;
        }

        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        Window w = activity.getWindow();
        View view = w.getDecorView();
        ViewGroup decorView = null;
        if (view instanceof ViewGroup) {
            decorView = (ViewGroup) view;
        } else {
            return;
        }

        if (decorView.findViewWithTag("CircleHighlightView") != null) {
            return;
        }

        CircleHighlightView circleHighlightView = new CircleHighlightView(activity);
        circleHighlightView.setTag("CircleHighlightView");
        decorView.addView(circleHighlightView);
    }

}
