/*
 * Receives the broadcast carrying picked image paths and adds them as image items to the publish
 * Activity's list. Broadcasts with no action or another action are ignored.
 */
package com.alibaba.wireless.privatedomain.publish.picture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.privatedomain.publish.PublishMomentActivity;

import java.util.ArrayList;
import java.util.List;

public class PicPickReceiver extends BroadcastReceiver {
    private PublishMomentActivity mActivity;

    public PicPickReceiver(PublishMomentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals("ACTION_ADD_ARRAY")) {
            // Each path becomes one PicItemBean of type image, with the path as its local image
            // path. Items keep the order received, and the whole batch is added in one call.
            ArrayList<String> files = intent.getStringArrayListExtra("KEY_PICKED_URL_ARRAY");
            List<PicItemBean> videos = new ArrayList<>();
            for (String file : files) {
                PicItemBean item = new PicItemBean();
                item.localImgPath = file;
                item.type = "image";
                videos.add(item);
            }
            mActivity.addPicItems(videos);
        }
    }
}
