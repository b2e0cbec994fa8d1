package com.alibaba.wireless.workbench.myali;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingItemView;

public class MyAliAboutActivity extends V6BaseTitleActivity implements View.OnClickListener {
    /**
     * Time of the first tap in the current streak; every later tap is measured against it, not
     * against the previous tap.
     */
    private long mMoreBarClickLastTime;
    /**
     * Taps counted in the current streak; reset to zero on timeout and after the developer screen
     * is launched.
     */
    private int mMoreBarClickCount;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls; the base-class override also fills the title bar
        // at this point.
        this.setContentView(R.layout.v5_myali_about_layout);

        final TextView versionView = (TextView)findViewById(R.id.myali_about_version);

        MyAliSettingItemView servicePhoneView = (MyAliSettingItemView)findViewById(R.id.myali_about_service_phone);

        TextView copyRightView = (TextView)findViewById(R.id.copy_right);

        versionView.setText(AppUtil.getVersionName() + "版本");
        versionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under this package name a tap on the version label does nothing.
                if(AppUtil.getPackageName().equals("com.alibaba.mro")) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.isvdeveloper");
                // Limiting the intent to this app's own package means only its own activities can
                // handle the custom action.
                intent.setPackage(AppUtil.getPackageName());
                startActivity(intent);
            }
        });

        copyRightView.setOnClickListener(this);
        servicePhoneView.setOnClickListener(this);
    }

    /**
     * 设置title
     */
    @Override
    protected String getCommonTitle() {
        // The title depends only on which package the app runs as, so the same class serves both
        // builds.
        if(AppUtil.getPackageName().equals("com.alibaba.mro")) {
            return "关于1688工业品";
        }  else {
            return "关于手机1688";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.copy_right) {
            startToDeveloperSetting();
        } else if(id == R.id.myali_about_service_phone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
        }
    }

    // Opens the developer settings after seven quick taps on the copyright text
    private void startToDeveloperSetting() {
        if (mMoreBarClickCount == 0) {
            mMoreBarClickLastTime = System.currentTimeMillis();
        }
        // The start time is set only while the count is zero, so the 2000 ms window runs from the
        // first tap. The first tap makes the count 1, and a seventh tap inside the window makes it
        // 7. A tap after the window sets the count to 0 and does not count itself, so the next tap
        // starts a new streak.
        if (System.currentTimeMillis() - mMoreBarClickLastTime > 2000) {
            mMoreBarClickCount = 0;
        } else {
            mMoreBarClickCount++;
        }

        if (mMoreBarClickCount >= 7) {
            // Resetting before the launch means returning to this screen needs a fresh seven-tap
            // streak.
            mMoreBarClickCount = 0;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.developer");
            intent.setPackage(AppUtil.getPackageName());
            startActivity(intent);
        }
    }
}
