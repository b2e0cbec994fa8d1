/*
 * Adds a small floating panel to debug builds that shows the current environment and gray state.
 * Tapping the panel opens the developer settings screen, and long-pressing it flips the gray flag.
 * Its bio_detail child opens MaActivity. If a dev_setting_layout view already exists in the
 * activity, only the labels are refreshed, so repeated calls don't stack panels.
 */
package com.alibaba.wireless.seller.developer;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.ma.MaActivity;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AliSettings;

public class DebugView {

    public static void addDebugFloatView(final Activity activity) {
        // Returns at once in non-debug builds and on the developer settings screen itself, where
        // the panel would only reopen the same screen.
        if (!Global.isDebug() || activity.getClass() == DeveloperSettingActivity.class) {
            return;
        }
        if (activity.findViewById(R.id.dev_setting_layout) != null) {
            initDevInfo(activity.findViewById(R.id.dev_setting_layout));
            return;
        }
        // The view is inflated with a null parent, so the layout root's own params are dropped;
        // the wrap-content params set below replace them.
        final View host = LayoutInflater.from(activity).inflate(R.layout.a_developer_layout,null);
        initDevInfo(host);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // FrameLayout margins are raw pixels, so the panel's on-screen position shifts with screen
        // density.
        layoutParams.topMargin = 500;
        layoutParams.leftMargin = 20;
        host.setLayoutParams(layoutParams);
        // android.R.id.content is the activity's content FrameLayout, which is why FrameLayout
        // params are used.
        ViewGroup group = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        group.addView(host);
        host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DeveloperSettingActivity.class);
                activity.startActivity(intent);
            }
        });

        host.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Re-runs initDevInfo to refresh the labels. Returning true marks the long press
                // as handled.
                Global.setGray(!Global.isGray());
                initDevInfo(host);
                return true;
            }
        });
    }

    private static void initDevInfo(final View host) {
        TextView env = (TextView) host.findViewById(R.id.env);
        TextView gray = (TextView) host.findViewById(R.id.gray);
        // ENV_KEY 1 shows the pre-release label; every other value shows the online label.
        env.setText(AliConfig.getENV_KEY() == 1 ? "预发":"线上");
        gray.setText(AliSettings.TAO_SDK_DEBUG ? "灰度:开" : "灰度:关");

        // Each refresh assigns a new listener, which replaces the previous one instead of adding
        // to it.
        host.findViewById(R.id.bio_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.getContext().startActivity(new Intent(host.getContext(), MaActivity.class));
            }
        });
    }
}
