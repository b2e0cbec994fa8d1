/*
 * Hosts the form for publishing a live-stream notice: a two-column list whose adapter collects
 * title, description, tags, audience, channel, offers and start time, plus buttons to submit or
 * share. Clicking submit validates the adapter's fields in a fixed order, builds a
 * CreatePreFeedParam and posts it on EventBus. This activity is registered on EventBus and
 * receives that param back on a background thread, where it sends the publish request. A
 * "uploadPhoto" string event uploads the cover on a background thread; the resulting coverUrl is
 * then read by both buttons. Query parameters of the launching "URL" extra travel into the request
 * as extraInfo.
 */
package com.alibaba.wireless.anchor.notice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.createlive.CreateBaseActivity;
import com.alibaba.wireless.anchor.publish.ChannelBean;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.CommonFcResponse;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.PhotoUtil;
import com.alibaba.wireless.anchor.util.ShareUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.util.StringUtil;
import com.alibaba.wireless.anchor.util.TimeFormatUtil;
import com.alibaba.wireless.anchor.util.TimeUtil;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PublishNoticeActivity extends CreateBaseActivity implements IGetOfferRepository, IOfferSelectListener, View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; DOMAIN_READY is passed to the adapter's constructor,
     * GRADE and STREAMER_TYPE to its setters.
     */
    public static String DOMAIN_READY = "domain_ready";

    public static String GRADE = "grade";

    public static String STREAMER_TYPE = "streamerType";

    /**
     * Stays -1 when the launching intent carries no GRADE extra, because onCreate uses the current
     * value as the default.
     */
    private int grade = -1;

    private int streamerType;

    private RecyclerView mRecyclerView;

    private PublishNoticeAdapter publishNoticeAdapter;

    private boolean domainSwitchReady;

    /**
     * Holds every query parameter of the "URL" intent extra and, when LiveUtil.isShowOneDeal() is
     * true, the one-deal flag; it is serialized as JSON into each publish request.
     */
    private JSONObject extraInfo = new JSONObject();

    private OfferRepository offerRepository = OfferRepository.newInstance();

    private Button createLiveBtn;

    private Button shareBtn;

    @Override
    public OfferRepository getOfferRepository() {
        return offerRepository;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Null until a cover upload returns a non-empty URL; written on an EventBus background thread
     * and read on the UI thread by onClick.
     */
    private String coverUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_anchor_publish_notice);

        // The guard avoids a second registration of the same activity; onDestroy undoes it, so the
        // two subscriber methods only fire while the activity is alive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        grade = intent.getIntExtra(GRADE, grade);
        streamerType = intent.getIntExtra(STREAMER_TYPE, 0);
        domainSwitchReady = intent.getBooleanExtra(DOMAIN_READY, false);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        // 列表第一个 item 占满两列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both grid columns; every later item takes one of the two.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        publishNoticeAdapter = new PublishNoticeAdapter(this, domainSwitchReady);
        publishNoticeAdapter.setGrade(grade);
        publishNoticeAdapter.setStreamerType(streamerType);
        // Every query parameter is copied into extraInfo, including startTime, which also pins the
        // adapter's start time; a missing or empty URL leaves extraInfo empty.
        String urlFromIntetn = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(urlFromIntetn)) {
            Uri uri = Uri.parse(urlFromIntetn);
            String startTime = uri.getQueryParameter("startTime");
            if (!TextUtils.isEmpty(startTime)) {
                publishNoticeAdapter.setFixedStartTime(startTime);
            }

            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                extraInfo.put(key, value);
            }
        }
        mRecyclerView.setAdapter(publishNoticeAdapter);

        createLiveBtn = findViewById(R.id.create_live_btn);
        shareBtn = findViewById(R.id.share_btn);
        createLiveBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }


    @Override
    public void onSelectChange(List<IOffer> selectOffers) {
        // Replaces the adapter's list with the full current selection and redraws all rows rather
        // than applying a diff.
        if (offerRepository != null && publishNoticeAdapter != null) {
            publishNoticeAdapter.setDatalist(selectOffers);
            publishNoticeAdapter.notifyDataSetChanged();
        }
    }

    //上传封面图片
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(String event) {
        // Any other string posted on EventBus is ignored. The upload blocks the background thread,
        // so it must not move to the main thread.
        if ("uploadPhoto".equals(event)) {
            try {
                coverUrl = PhotoUtil.uploadPhoto(PublishNoticeActivity.this, uritempFile,
                        "https://upload.example/album/ajax/image_upload_phone.json");
                // An empty result leaves the list untouched.
                if (TextUtils.isEmpty(coverUrl)) {
                    return;
                }

                // The adapter is touched only through the main-thread handler, because this method
                // runs on a background thread; only position 0, the full-width item, is refreshed.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (publishNoticeAdapter != null) {
                            publishNoticeAdapter.notifyItemChanged(0);
                        }
                    }
                });

            } catch (Throwable throwable) {
                // Upload failures are swallowed; the stack trace is printed only in debug builds.
                if (Global.isDebug()) {
                    throwable.printStackTrace();
                }
            }
        }
    }


    //由提交按钮触发
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(CreatePreFeedParam param) {

        // The flag is put into extraInfo before serialization, so it is part of this request and
        // stays in extraInfo for any later resubmission.
        if (LiveUtil.isShowOneDeal()) {
            extraInfo.put("onePieceWholeSale", SharedPreferencesHelper.getBoolean(PublishNoticeActivity.this, "key_one_deal_advance"));
        }

        //发起网络请求进行预告发布
        FcSdk.publishNotice(FcDataTranslator.translateParamOfPreFeed(param, extraInfo.toJSONString(), 1), new NetDataListener() {
            @Override
            public void onProgress(String event, int index, int total) {
            }

            //完成后弹toast
            @Override
            public void onDataArrive(NetResult result) {
                // Success requires a non-null result whose data is a CommonFcResponse and which
                // reports success; only then does the activity close.
                if (result != null && result.data instanceof CommonFcResponse && result.isSuccess()) {
                    ToastUtil.showToast("预告发布成功，记得准时来哦");
                    finish();
                } else {
                    // On failure without an errDescription, including a null result, nothing is
                    // shown.
                    if (result != null && result.errDescription != null) {
                        ToastUtil.showToast(result.errDescription);
                    }
                }
            }
        });
    }

    //分享和创建直播触发的点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.create_live_btn) {
            AnchorAnalytics.pageButtonClick("LiveCreatNoticeClick");
            if (publishNoticeAdapter == null)
                return;

            // The values are read straight from adapter fields; the checks below stop at the first
            // failure in the order cover, title, title emoji, audience, description length,
            // description emoji, tags, date, channel, two-day lead.
            CharSequence liveTitle = publishNoticeAdapter.addTitleWordNum;
            CharSequence liveDesc = publishNoticeAdapter.infoWordNum;
            String coverUrl = this.coverUrl;
            String tags = publishNoticeAdapter.tag;
            ChannelBean publishNoticeFeedChannel = publishNoticeAdapter.channel;
            int feedAttribute = publishNoticeAdapter.feed;
            String preOfferIds = publishNoticeAdapter.getOfferIds();

            if (TextUtils.isEmpty(coverUrl)) {
                ToastUtil.showToast("请为直播拍摄封面");
                return;
            }

            if (TextUtils.isEmpty(liveTitle)) {
                ToastUtil.showToast("请输入直播标题");
                return;
            }

            if (StringUtil.isContainsEmoji(liveTitle)) {
                ToastUtil.showToast("请填写标题不要含有系统表情");
                return;
            }

            if (publishNoticeAdapter.feed == -1) {
                ToastUtil.showToast("请选择本次直播给谁看?");
                return;
            }

            // The limit counts characters: a 29-character description is rejected and a
            // 30-character one passes.
            if (TextUtils.isEmpty(liveDesc) || liveDesc.length() < 30) {
                ToastUtil.showToast("直播介绍不能小于30字");
                return;
            }

            if (StringUtil.isContainsEmoji(liveDesc)) {
                ToastUtil.showToast("请填写介绍不要含有系统表情");
                return;
            }

            if (TextUtils.isEmpty(tags)) {
                ToastUtil.showToast("请为直播选择标签");
                return;
            }

            // The date counts as unset only when both year and month are 0.
            if (publishNoticeAdapter.mYear == 0 && publishNoticeAdapter.mMonth == 0) {
                ToastUtil.showToast("请选择预告时间");
                return;
            }

            // Audiences 3 and 4 need a checked channel; for other audiences the channel is
            // optional.
            if ((publishNoticeAdapter.feed == 4 || publishNoticeAdapter.feed == 3) && (publishNoticeFeedChannel == null || !publishNoticeFeedChannel.isCheck)) {
                ToastUtil.showToast("频道栏目必须");
                return;
            }

            // One is subtracted from the adapter's month before it goes to
            // TimeFormatUtil.getTimeL.
            long startTime = TimeFormatUtil.getTimeL(publishNoticeAdapter.mYear, (publishNoticeAdapter.mMonth - 1), publishNoticeAdapter.mDay, publishNoticeAdapter.mHour, publishNoticeAdapter.mMin);
            Calendar preCalendar = Calendar.getInstance(TimeZone.getDefault());
            preCalendar.setTimeInMillis(startTime);
            TimeUtil.resetHHmmss(preCalendar);
            Calendar nowCalendar = Calendar.getInstance(TimeZone.getDefault());
            // The comparison uses the server's clock, not the device's, after TimeUtil.resetHHmmss
            // on both calendars.
            nowCalendar.setTimeInMillis(TimeStampManager.getServerTime());
            TimeUtil.resetHHmmss(nowCalendar);
            // 172800000 ms is 48 hours. A one-day difference (86400000) is rejected; exactly
            // 172800000 passes. This rule applies only to audiences 3 and 4.
            if (preCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis() < 172800000 &&
                    (feedAttribute == 3 || feedAttribute == 4)) {
                ToastUtil.showToast("请选择两天后的时间");
                return;
            }

            CreatePreFeedParam param = new CreatePreFeedParam();
            param.title = liveTitle.toString();
            param.desc = liveDesc.toString();
            param.coverImg = coverUrl;
            // location is not declared here; it comes from CreateBaseActivity.
            param.location = location;
            param.tags = tags;
            param.startTime = startTime;
            param.feedAttribute = feedAttribute;
            param.preOfferIds = preOfferIds;
            // resourceId is left unset unless a channel is checked.
            if (publishNoticeFeedChannel != null && publishNoticeFeedChannel.isCheck) {
                param.resourceId = publishNoticeFeedChannel.resourceId;
            }
            // The post is delivered back to onEvent(CreatePreFeedParam) on a background thread,
            // where the network request is sent.
            EventBus.getDefault().post(param);
        } else if (id == R.id.share_btn) {
            if (TextUtils.isEmpty(coverUrl)) {
                ToastUtil.showToast("请为直播拍摄封面");
                return;
            }

            String nameString;
            LoginStorage loginStorage = LoginStorage.getInstance();

            // The display name starts as the login id, is replaced by a non-empty company name,
            // and falls back to an empty string, so it is never null when passed to
            // sharePersonalAnchor.
            nameString = loginStorage.getLoginId();

            String company = loginStorage.getCompany();
            if (!TextUtils.isEmpty(company)) {
                nameString = company;
            }

            if (TextUtils.isEmpty(nameString)) {
                nameString = "";
            }

            String memberId = loginStorage.getUserId();
            // Without a user id the click does nothing and shows no toast.
            if (TextUtils.isEmpty(memberId))
                return;

            ShareUtil.sharePersonalAnchor(PublishNoticeActivity.this, memberId, nameString, this.coverUrl, "1");
        }
    }
}
