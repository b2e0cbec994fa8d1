/*
 * Shows the image-quality settings screen from a fixed layout, with a fixed title that the base
 * class puts in the title bar.
 */
package com.alibaba.wireless.workbench.myali;

import android.os.Bundle;

import com.alibaba.wireless.seller.R;

/**
 * Used for Myali image settings.
 */
public class MyAliImageSettingActivity extends V6BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_myali_setting_image_activity_layout);
    }

    @Override
    protected String getCommonTitle() {
        return "图片质量设置";
    }
}
