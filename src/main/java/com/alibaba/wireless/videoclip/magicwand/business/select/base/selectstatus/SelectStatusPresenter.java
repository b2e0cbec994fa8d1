/*
 * Presents the selection status bar: it owns a SelectStatusView, feeds it the count and summed
 * duration of the picked items, and asks it to recheck the next button.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.List;

public class SelectStatusPresenter extends BasePresenter {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private SelectStatusView mView;


    public SelectStatusPresenter(Context context, SelectStatusViewCallback callback) {
        super(context);

        mView = new SelectStatusView(context, callback);
    }



    @Override
    public View getView() {
        return mView;
    }

    public void updateSelectInfo(List<? extends IVideoSummary> list) {
        // A null list is ignored; an empty one shows 0 items and a total of 0.
        if (list == null)
            return;
        int count = list.size();
        // Sums getDuration of every item in whatever unit the items report it.
        int totalDurationS = 0;
        for (IVideoSummary media : list) {
            totalDurationS += media.getDuration();
        }

        mView.updateData(count, totalDurationS);
    }

    public void checkState() {
        mView.checkState();
    }

}
