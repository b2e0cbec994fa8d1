/*
 * Item view model for one workbench row. It exposes observable fields for binding and fills only
 * those that apply to the row's DataItem type. itemLayout picks the row layout from the same type,
 * so the account row, the live section header and the live cards each bind to their own layout and
 * fields. Account rows set the avatar, login id, company and the empty-hint visibility. Live cards
 * set the cover, title, elapsed time, viewer count and up to two tags.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.anchor.util.LiveTagsUtil;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.AItemVM;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AsstWorkBenchItemVM extends AItemVM<AsstWorkBenchResponse.DataItem> {

    OBField<String> icon;       // 头像URL
    OBField<String> loginId;    // 账号
    OBField<String> companyName;// 公司名称
    /**
     * Holds View.GONE when the account has live feeds and View.VISIBLE otherwise, following
     * hasLiving.
     */
    OBField<Integer> list_empty_visibility; // 是否显示空提示

    OBField<String> coverImg;       // 封面图
    OBField<String> title;          // 标题
    OBField<String> play_dur;       // 时长
    OBField<String> view_num;       // 观看人数

    private OBField<String> live_tag1;          // 标签1
    private OBField<String> live_tag2;          // 标签2
    private OBField<Integer> live_tag1_visibility;
    private OBField<Integer> live_tag2_visibility;

    private SimpleDateFormat formatter;

    public AsstWorkBenchItemVM(AsstWorkBenchResponse.DataItem data) {
        super(data);
        icon = new OBField<>();
        loginId = new OBField<>();
        companyName = new OBField<>();
        list_empty_visibility = new OBField<>();
        coverImg = new OBField<>();
        title = new OBField<>();
        play_dur = new OBField<>();
        view_num = new OBField<>();
        live_tag1 = new OBField<>();
        live_tag2 = new OBField<>();
        live_tag1_visibility = new OBField<>();
        live_tag2_visibility = new OBField<>();
        formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // GMT stops the device time zone from shifting the elapsed milliseconds, so a duration of
        // 3,725,000 ms formats as 01:02:05.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public void buildObservableFields() {
        AsstWorkBenchResponse.DataItem data = getData();
        // 标题头
        if (data.getType() == AsstWorkBenchResponse.DataItem.TYPE_LIVING_HEADER) {
            // do nothing...
        } else if (data.getType() == AsstWorkBenchResponse.DataItem.TYPE_ACCOUT_INFO) {
            //账号信息
            AsstWorkBenchResponse.AssistUserModel assistUserModel = (AsstWorkBenchResponse.AssistUserModel)data;
            if (assistUserModel == null) return;
            // 头像URL
            if (!TextUtils.isEmpty(assistUserModel.iconUrl)) {
                // Without an icon URL the field keeps its previous value, which is null on a new
                // item.
                icon.set(assistUserModel.iconUrl);
            }
            // 账号
            if (TextUtils.isEmpty(assistUserModel.loginId)) {
                // A null or empty login id becomes an empty string, so the bound text is never
                // null.
                loginId.set("");
            } else {
                loginId.set(assistUserModel.loginId);
            }

            // 公司名
            companyName.set(assistUserModel.mainCompany);
            // 有直播时
            if(assistUserModel.hasLiving){
                list_empty_visibility.set(View.GONE);
            }else{
                list_empty_visibility.set(View.VISIBLE);
            }
        } else {
            // Any other type is filled as a live card only if the data really is a LivingFeed; a
            // different type leaves every card field unset.
            if (data instanceof AsstWorkBenchResponse.LivingFeed) {
                //正在直播 item
                AsstWorkBenchResponse.LivingFeed livingFeed = (AsstWorkBenchResponse.LivingFeed)data;
                // 封面图
                coverImg.set(livingFeed.coverImg);
                // 标题
                if (TextUtils.isEmpty(livingFeed.title)) {
                    title.set("");
                } else {
                    title.set(livingFeed.title);
                }
                // 计算直播时长
                Date date = null;
                // Elapsed time is measured against the server clock, not the device clock; for
                // example, a start 65,000 ms before server time gives 00:01:05.
                long dur = TimeStampManager.getServerTime() - livingFeed.startTimeStamp;
                // A zero or negative duration, such as a start stamp ahead of server time, leaves
                // play_dur unset.
                if (dur > 0) {
                    date = new Date(dur);
                    String t = formatter.format(date);
                    play_dur.set(t);
                }
                // 观看人数
                view_num.set(String.format("%d观看", livingFeed.viewNum));

                String[] tags = LiveTagsUtil.parseLiveTags(livingFeed.liveTags);
                // At most two parsed tags are shown. A null or empty result hides both tag views.
                // One tag shows only the first view. Three or more tags fill the two views with
                // the first two.
                if(tags == null || tags.length == 0){
                    live_tag1_visibility.set(View.GONE);
                    live_tag2_visibility.set(View.GONE);
                }else if(tags.length == 1){
                    live_tag1_visibility.set(View.VISIBLE);
                    live_tag2_visibility.set(View.GONE);
                    live_tag1.set(tags[0]);
                }else{
                    live_tag1_visibility.set(View.VISIBLE);
                    live_tag2_visibility.set(View.VISIBLE);
                    live_tag1.set(tags[0]);
                    live_tag2.set(tags[1]);
                }
            }
        }

    }

    @UIField(bindKey = "layout")
    public int itemLayout() {
        AsstWorkBenchResponse.DataItem data = getData();
        // Any type other than the header and account values, including TYPE_LIVING_CARD, falls
        // through to the live-card layout.
        if (data.getType() == AsstWorkBenchResponse.DataItem.TYPE_LIVING_HEADER) {
            return R.layout.item_asst_category_living;
        } else if (data.getType() == AsstWorkBenchResponse.DataItem.TYPE_ACCOUT_INFO) {
            return R.layout.asst_workbench_header;
        } else {
            return R.layout.item_asst_living;
        }

    }
}
