package com.alibaba.wireless.ma;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.wireless.nav.Navn;

/**
 * The result of a scanned code that is no link: the screen shows the code's text (extra
 * "codeValue") so that it can be read and copied. A link is opened directly instead.
 */
public class CaptureCodeResultParseActivity extends Activity {

    /**
     * Opens a code that is a web link at once and says so; any other code needs this screen.
     */
    public static boolean checkDirectJump(String code, boolean fromOutside) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String lower = code.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return Navn.from().to(Uri.parse(code.trim()));
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView codeView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        codeView.setPadding(padding, padding, padding, padding);
        codeView.setTextIsSelectable(true);
        codeView.setText(getIntent().getStringExtra("codeValue"));
        setContentView(codeView);
    }
}
