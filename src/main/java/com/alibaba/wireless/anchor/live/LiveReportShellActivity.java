/*
 * Opens a report page from a URL and then closes itself. start puts the URL in an extra, onCreate
 * reads it and navigates there for a result, and the activity finishes once that navigation
 * returns with its own request code.
 */
package com.alibaba.wireless.anchor.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.utils.TaoLog;

public class LiveReportShellActivity extends AppCompatActivity {

    private static final String TAG = "LiveReportShellActivity";
    private static final String PAGE_URL = "page_url";
    /**
     * Links the forwarded navigation to onActivityResult. A result with any other request code
     * leaves this activity open.
     */
    private static final int NAV_REQUEST_CODE = 100;

    private String targetReportUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_report_shell);
        getIntentData();
        jumpToLiveReportPage();
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context,LiveReportShellActivity.class);
        intent.putExtra(PAGE_URL,url);
        context.startActivity(intent);
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        targetReportUrl = intent.getStringExtra(PAGE_URL);
    }

    private void jumpToLiveReportPage(){
        // With a null or empty URL no page is opened. The error is logged and the activity stays
        // on its own layout.
        if (TextUtils.isEmpty(targetReportUrl)) {
            TaoLog.Loge(TAG,"liveReportUrl is illegal:" + targetReportUrl);
            return;
        }
        Nav.from(this).toForResult(this, Uri.parse(targetReportUrl),NAV_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NAV_REQUEST_CODE) {
            finish();
        }
    }
}
