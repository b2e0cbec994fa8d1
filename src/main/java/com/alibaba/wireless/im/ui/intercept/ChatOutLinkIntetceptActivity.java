/*
 * Activity that only shows the activity_chat_out layout when created; all other behaviour comes
 * from WWBaseActivity.
 */
package com.alibaba.wireless.im.ui.intercept;

import android.os.Bundle;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;

public class ChatOutLinkIntetceptActivity extends WWBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_out);
    }
}
