package com.alibaba.wireless.privatedomain.purchase;

import android.text.TextUtils;

import com.alibaba.wireless.container.windvane.AliWindvaneActivity;

/**
 * The purchase order page of the private domain: the web container screen showing the page of
 * its "URL" extra, whose purchase tool bridge ("SYJHDPurchaseTool.getEditStatus") asks it for the
 * page's edit status.
 */
public class PurchaseOrderActivity extends AliWindvaneActivity {

    /** The edit status the page was opened with (extra "editStatus"); "" for none. */
    public String getEditStatus() {
        String status = getIntent().getStringExtra("editStatus");
        return TextUtils.isEmpty(status) ? "" : status;
    }
}
