package com.alibaba.wireless.flowgateway.util;

import android.database.Cursor;
import android.net.Uri;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.core.util.AliThreadPool;

/**
 * The ad track id that a Huawei app-market install left for this package, read from the market's
 * content provider ("" when there is none).
 */
public class GetHuaweiChannelUtil {
    private static final String PROVIDER = "content://com.huawei.appmarket.commondata/item/5";

    public interface TrackIdCallback {
        void onTrackId(String trackId);
    }

    public static String getTrackId() {
        Cursor cursor = null;
        try {
            cursor = AppUtil.getApplication().getContentResolver().query(Uri.parse(PROVIDER), null, null,
                    new String[]{AppUtil.getPackageName()}, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 2) {
                String trackId = cursor.getString(2);
                return trackId == null ? "" : trackId;
            }
        } catch (Exception e) {
            // no Huawei market on this device
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    public static void getTrackIdAsync(final TrackIdCallback callback) {
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                callback.onTrackId(getTrackId());
            }
        });
    }
}
