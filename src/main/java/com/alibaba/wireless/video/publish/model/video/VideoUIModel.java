/*
 * Holds the state for a video-template picker screen: the template list, paging counters and the
 * header banner texts. build turns a ChooseVideoData response into POJOBuilder wrappers and paging
 * values, then hands the interest part to updateHeader. setChecked, clearData and isLastPage all
 * work on the list that build last set. isLastPage needs that list to be set first.
 */
package com.alibaba.wireless.video.publish.model.video;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.util.POJOBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoUIModel {
    public OBListField list = new OBListField();

    /**
     * Starts as View.GONE, so the banner stays hidden until updateHeader finds VIP or promotion
     * data.
     */
    public OBField<Integer> header = new OBField<Integer>(View.GONE);
    public OBField<CharSequence> content = new OBField<>();
    public OBField<CharSequence> subContent = new OBField<>();
    public OBField<CharSequence> btnContent = new OBField<>();

    /**
     * The three paging values are copied from data.template.page and are left unchanged when a
     * response has no page info.
     */
    public int totalCount;
    public int pageSize;
    public int currentPage;

    /**
     * Gives dot-separated year.month.day text in the device locale; only getDateToString uses it.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public void build(ChooseVideoData data) {
        // Items are collected locally and assigned to the observable list in one set at the end of
        // build.
        List list = new ArrayList<>();
        if (data.template != null) {
            List<VideoTemplateModel> childList = data.template.list;
            if (childList != null) {
                for (int i = 0; i < childList.size(); i++) {
                    list.add(POJOBuilder.build(childList.get(i)));
                }
            }
        }

        // Paging is overwritten only when page info is present; otherwise the previous response's
        // values stay.
        if (data.template != null && data.template.page != null) {
            totalCount = data.template.page.totalNum;
            pageSize = data.template.page.pageSize;
            currentPage = data.template.page.pageNo;
        }

        // A null userInterest hides the header.
        updateHeader(data.userInterest);

        this.list.set(list);
    }

    public void updateHeader(ChooseVideoData.Interest interest) {

        if (interest == null) {
            header.set(View.GONE);
            return;
        }
        // VIP is checked before promotion, so when both are present only the VIP texts are shown.
        if (interest.vip) {
            header.set(View.VISIBLE);
            if (interest.expire) {
                content.set("您的VIP已到期");
                subContent.set("立即续费使用更多短视频模版");
            } else {
                content.set("您已成为VIP");
                // vipExpireAt is read as epoch milliseconds and rendered as a date followed by the
                // expiry word.
                subContent.set(getDateToString(interest.vipExpireAt) + "到期");
            }
            btnContent.set("立即续费");
            return;
        } else if (interest.promotion != null) {
            header.set(View.VISIBLE);
            if (interest.promotion.expire) {
                content.set("您的体验包已到期");
                subContent.set("快去了解更多AI普惠短视频服务");
            } else {
                // The prefix before rest is three characters, so the red span starts at index 3
                // and covers rest's length; with rest "5" it colours index 3 up to 4.
                SpannableString ss1 = new SpannableString("您还有" + interest.promotion.rest + "次免费试用机会");
                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3C24")), 3, 3 + interest.promotion.rest.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.set(ss1);
                subContent.set("试用包" + getDateToString(interest.promotion.end) + "到期");
            }
            btnContent.set("了解更多");

        } else {
            // The text fields are not cleared here, so they keep whatever an earlier call set.
            header.set(View.GONE);
        }
    }

    /**
     * time is epoch milliseconds, converted through Date and formatted in the default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * Marks only the first template whose code matches, then stops. Each item must wrap a
     * VideoTemplateModel with a non-null code, or the cast or equals call throws.
     */
    public void setChecked(String code) {
        List<ViewModelPOJO> list = (List<ViewModelPOJO>) this.list.get();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            VideoTemplateModel videoTemplateModel = (VideoTemplateModel) list.get(i).getPojo();
            if (videoTemplateModel.code.equals(code)) {
                videoTemplateModel.setBkgChecked();
                return;
            }
        }
    }


    /**
     * Treats pageNo as 1-based.
     */
    public boolean isFirstPage() {
        return currentPage == 1;
    }

    /**
     * Empties the current list in place instead of replacing it.
     */
    public void clearData() {
        if (list != null && list.get() != null && list.get().size() > 0) {
            list.get().clear();
        }
    }

    /**
     * True once the loaded items reach totalNum; with 20 loaded and totalCount 20 it returns true.
     */
    public boolean isLastPage() {
        return list.get().size() >= totalCount;
    }
}
