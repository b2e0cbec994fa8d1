/*
 * Shows the share data passed in the "shareModel" intent extra, and closes itself after five
 * seconds unless the user taps through first. The delayed finish is kept in a field so that the
 * click handler can cancel it. The click handler then navigates to the tapped target, clears the
 * clipboard and finishes.
 */
package com.alibaba.wireless.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.util.ClipboardUtil;
import com.alibaba.wireless.share.view.RecInBkgView;
import com.alibaba.wireless.util.Handler_;

public class ShareRecInBkgActivity extends AlibabaBaseLibActivity {
    private Runnable runnable;
    /**
     * Delay in milliseconds before the screen finishes on its own.
     */
    private static final long DELAY_TIME = 5000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rec_in_bkg_layout);

        bindData();
        finishDelay();
    }

    /**
     * 5s后没跳转，界面自动销毁
     */
    private void finishDelay() {
        runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // Posted on the shared Handler_ instance rather than a view, so it has to be removed
        // explicitly to cancel it.
        Handler_.getInstance().postDelayed(runnable, DELAY_TIME);
    }

    private void bindData() {
        Intent intent = getIntent();
        ShareModel shareModel = (ShareModel) intent.getSerializableExtra("shareModel");
        RecInBkgView recInBkgView = findViewById(R.id.ribv);
        recInBkgView.bindDatas(shareModel);
        recInBkgView.setOnClickNavTo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation target is read from the tag of the clicked view.
                String navUrl = v.getTag().toString();
                if (navUrl != null) {
                    Nav.from(null).to(Uri.parse(navUrl));
                }

                // Cancels the pending auto-finish because the activity is about to finish here
                // anyway.
                if (runnable != null) {
                    Handler_.getInstance().removeCallbacks(runnable);
                }
                //清除剪切板
                ClipboardUtil.clearClipboard(getApplicationContext());
                ShareRecInBkgActivity.this.finish();
            }
        });

    }


}
