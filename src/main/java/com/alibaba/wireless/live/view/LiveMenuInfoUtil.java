package com.alibaba.wireless.live.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.wireless.seller.R;

/**
 * The "more" menu of the live pages with its normal items: refresh the page, close it.
 */
public class LiveMenuInfoUtil {

    public static AlertDialog createNormalMenuItems(final Activity activity) {
        String[] items = new String[] {activity.getString(R.string.live_menu_refresh),
            activity.getString(R.string.live_close)};
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setItems(items, (d, which) -> {
                if (which == 0) {
                    activity.recreate();
                } else {
                    activity.finish();
                }
            })
            .create();
        dialog.show();
        return dialog;
    }
}
