/*
 * View model for one card in preList. buildObservableFields turns a CardInfoData into observable
 * fields for the layout from itemLayout. It fills cover and title, picks a status icon and
 * background from auditStatus, shows up to two tags parsed from liveTags, and formats a start date
 * and time when status is 1. Fields whose source is empty, or whose case matches no branch, stay
 * unset.
 */
package com.alibaba.wireless.anchor.publish.vm;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.anchor.mtop.publish.PreInfoData;
import com.alibaba.wireless.anchor.util.LiveTagsUtil;
import com.alibaba.wireless.anchor.util.TimeFormatUtil;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

public class PublishInfoDataItemVM extends AItemVM<PreInfoData.CardInfoData> {

    public PublishInfoDataItemVM(PreInfoData.CardInfoData data) {
        super(data);
    }

    private OBField cover = new OBField();
    private OBField title = new OBField();
    private OBField date = new OBField();
    private OBField time = new OBField();
    private OBField live_tag1 = new OBField();
    private OBField live_tag2 = new OBField();
    private OBField live_pre_status = new OBField();
    private OBField live_tag1_visibility = new OBField();
    private OBField live_tag2_visibility = new OBField();
    /**
     * Starts as GONE, so the status badge stays hidden unless an auditStatus branch sets it to
     * visible.
     */
    private OBField live__pre_status_visibility = new OBField(View.GONE);
    private OBField live__pre_status_drawable = new OBField();
    private OBField live__pre_status_bg = new OBField();

    @UIField(bindKey="layout")
    public int itemLayout(){
        return R.layout.item_anchor_publish_pre;
    }

    @Override
    public void buildObservableFields() {
        PreInfoData.CardInfoData data = getData();

        if (!TextUtils.isEmpty(data.coverImg)){
            cover.set(data.coverImg);
        }

        if (!TextUtils.isEmpty(data.title)){
            title.set(data.title);
        }

        // The badge logic runs only when a status description exists. Otherwise the badge stays
        // hidden whatever auditStatus holds.
        if (!TextUtils.isEmpty(data.auditStatusDesc)){
            live_pre_status.set(data.auditStatusDesc);
            // Statuses 0, 1 and any unlisted value get a transparent background with their own
            // icon, and only -1 uses pre_status_bg. Status -100 sets nothing, so icon, background
            // and visibility stay unchanged and the badge stays hidden.
            if(data.auditStatus == 0 ){
                live__pre_status_drawable.set(R.drawable.live_host_reviewing);
                live__pre_status_visibility.set(View.VISIBLE);
                live__pre_status_bg.set(R.drawable.transparent);
            }else if (-1 == data.auditStatus) {
                live__pre_status_drawable.set(R.drawable.live_host_review_failed);
                live__pre_status_visibility.set(View.VISIBLE);
                live__pre_status_bg.set(R.drawable.pre_status_bg);
            } else if (1 == data.auditStatus) {
                live__pre_status_drawable.set(R.drawable.live_host_review_success);
                live__pre_status_visibility.set(View.VISIBLE);
                live__pre_status_bg.set(R.drawable.transparent);
            } else if (-100 == data.auditStatus) {
                // gone
            } else {
                // Any other value, for example 2, falls through to here and shows the waiting
                // icon.
                live__pre_status_drawable.set(R.drawable.live_host_wait_reviewing);
                live__pre_status_visibility.set(View.VISIBLE);
                live__pre_status_bg.set(R.drawable.transparent);
            }
        }

        String[] tags = LiveTagsUtil.parseLiveTags(data.liveTags);
        // A null or empty parse result hides both tag views.
        if(tags == null || tags.length == 0){
            live_tag1_visibility.set(View.GONE);
            live_tag2_visibility.set(View.GONE);
        }else if(tags.length == 1){
            live_tag1_visibility.set(View.VISIBLE);
            live_tag2_visibility.set(View.GONE);
            live_tag1.set(tags[0]);
        }else{
            // With three or more tags only the first two are shown. Example: three tags put the
            // first in tag1 and the second in tag2, and the third is not shown.
            live_tag1_visibility.set(View.VISIBLE);
            live_tag2_visibility.set(View.VISIBLE);
            live_tag1.set(tags[0]);
            live_tag2.set(tags[1]);
        }

        // Only status 1 fills date and time, and other statuses leave both unset. startTimeStamp
        // is formatted twice, once as month and day and once as hours and minutes with a fixed
        // suffix appended.
        if(data.status == 1) {
            long startTime = data.startTimeStamp;
            String timeStr = TimeFormatUtil.getFormatTimeStr("MM月dd日",startTime);
            date.set(timeStr);

            String hourStr = TimeFormatUtil.getFormatTimeStr("HH:mm",startTime);
            String time = hourStr + "开播";
            this.time.set(time);
        }

    }

}
