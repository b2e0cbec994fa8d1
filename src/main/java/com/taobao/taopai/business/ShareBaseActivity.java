package com.taobao.taopai.business;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taobao.taopai.business.common.BaseActivity;

/**
 * Base of the share pages (cover, tags): a tool bar whose back button closes the page and whose
 * title shows the page's label.
 */
public class ShareBaseActivity extends BaseActivity {

    protected void initToolbar(int toolbarId, int titleId) {
        Toolbar toolbar = findViewById(toolbarId);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        TextView title = findViewById(titleId);
        if (title != null) {
            title.setText(getTitle());
        }
    }
}
