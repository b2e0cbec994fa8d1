/*
 * Registers two view synchronisers with the binding layer's SyncManager during launch. RatingBar
 * gets RatingBarViewSync, and AlibabaImageView gets MsgImageViewSync.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.widget.RatingBar;

import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.launcher.biz.viewsync.MsgImageViewSync;
import com.alibaba.wireless.launcher.biz.viewsync.RatingBarViewSync;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Registers the view data synchronisers of the launcher's viewsync package with the binding layer.
 */
public class InitViewSyncTask extends TaggedTask {

    public InitViewSyncTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        // Each registration pairs a view class with the syncer that the binding layer uses for
        // views of that class.
        SyncManager.REGISTER.register(RatingBar.class, new RatingBarViewSync());
        SyncManager.REGISTER.register(AlibabaImageView.class, new MsgImageViewSync());
    }
}
