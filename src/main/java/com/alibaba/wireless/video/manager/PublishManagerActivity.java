/*
 * Hosts the publish-management screen: a two-tab pager for publishing content and managing short
 * videos, above a header whose layout depends on a statistics request made in onCreate. Fragments
 * call publishVideoOffer or publishVideoOfferAuto, which save the chosen offer in selectedOffer
 * and start a video pick or template chooser. onActivityResult then reads that saved offer to
 * start publishing and clears it, and a publish result switches to the manager tab and refreshes
 * it through the adapter.
 */
package com.alibaba.wireless.video.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.video.manager.fragment.ContentPublishFragment;
import com.alibaba.wireless.video.manager.fragment.ShortVideoManagerFragment;
import com.alibaba.wireless.video.manager.mtop.SVRecommendOfferListResponse;
import com.alibaba.wireless.video.manager.mtop.SVStatisticsDataResponse;
import com.alibaba.wireless.video.publish.ChooseVideoTemplateActivity;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.video.publish.model.OfferModel;
import com.alibaba.wireless.video.publish.model.VideoModel;
import com.alibaba.wireless.video.publish.model.video.VideoTemplateModel;
import com.alibaba.wireless.video.shortvideo.R;
import com.alibaba.wireless.video.shortvideo.mtop.VideoRequestApi;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class PublishManagerActivity extends AlibabaBaseLibActivity {
    /**
     * Request codes that tell onActivityResult which flow a result belongs to: manual video pick,
     * auto template video, and publish completion.
     */
    public final static int RESQUEST_VIDEO = 300;
    public final static int RESQUEST_VIDEO_AUTO = 400;
    public final static int RESQUEST_VIDEO_PUBLISH = 500;
    private AlibabaTitleBarView titleBarView;
    private DPLTabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> mTitles;
    private CustomAdapter adapter;
    private TextView checkTv;
    /**
     * Opened by both checkTv and headerTv21, so changing it changes both links.
     */
    private String courseUrl = "https://club.marketplace.example/unithread/37156465.html";

    /**
     * Two alternative header layouts: headerLay1 is shown when statistics are off or missing,
     * headerLay2 when they are on.
     */
    private View headerLay1;
    private View headerLay2;
    private TextView headerTv21;


    /**
     * Statistic text views inside headerLay2, filled by vStatisticsListRequest.
     */
    private TextView watch_numTv;
    private TextView new_fans_numTv;
    private TextView guide_numTv;
    private TextView timeDescTv;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_manager);
        init();
        vStatisticsListRequest();
    }

    /**
     * Requests the statistics data and switches the header between its two layouts depending on
     * the response.
     */
    private void vStatisticsListRequest() {
        VideoRequestApi.svStatisticsDataList(new V5RequestListener<SVStatisticsDataResponse.Data>() {
            @Override
            public void onUIDataArrive(Object what, final SVStatisticsDataResponse.Data data) {
                // The view changes are done in a Runnable posted through Handler_.getInstance()
                // rather than directly inside the callback.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response or a false showStatisticsData flag both fall back to
                        // headerLay1.
                        if (data != null && data.showStatisticsData) {
                            headerLay1.setVisibility(View.GONE);
                            headerLay2.setVisibility(View.VISIBLE);
                            // Empty values clear each text view instead of leaving a stale or
                            // placeholder value showing.
                            if (!TextUtils.isEmpty(data.watchAmount)) {
                                watch_numTv.setText(data.watchAmount);
                            } else {
                                watch_numTv.setText("");
                            }
                            if (!TextUtils.isEmpty(data.addShoppingCartAmount)) {
                                guide_numTv.setText(data.addShoppingCartAmount);
                            } else {
                                guide_numTv.setText("");
                            }
                            if (!TextUtils.isEmpty(data.timeDesc)) {
                                timeDescTv.setText(data.timeDesc);
                            } else {
                                timeDescTv.setText("");
                            }
                        } else {
                            headerLay1.setVisibility(View.VISIBLE);
                            headerLay2.setVisibility(View.GONE);
                        }
                    }
                });

            }

            @Override
            public void onUIProgress(Object what, String source, int bytes, int total) {
            }
        });
    }

    /**
     * Looks up every view and wires the title bar, tabs, pager and course links; the header views
     * must be assigned here before the statistics callback can use them.
     */
    private void init() {
        titleBarView = (AlibabaTitleBarView) findViewById(R.id.title_bar);
        titleBarView.setTitle("发布管理");
        checkTv = (TextView) findViewById(R.id.check);
        checkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.from(null).to(Uri.parse(courseUrl));
            }
        });
        titleBarView.setBarUIElementColorStyle(1);//设置titleBar的styleType
        titleBarView.setBarBackgroundAlpha(0);
        mTabLayout = (DPLTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.pager);

        mTabLayout.setTabGravity(1); //设置tab内容的排布位置

        // The order of these titles sets the tab positions, which must match getItem (0 is content
        // publishing, 1 is short video management), pageName and the selectTab(1) call in
        // onActivityResult.
        mTitles = new ArrayList<>();

        mTitles.add("内容发布");
        mTitles.add("短视频管理");
        adapter = new CustomAdapter(getSupportFragmentManager(), mTitles, this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ends tracking of the previous page before starting the new one. The modulo keeps
                // the index inside pageName; for example, position 1 gives "MANAGER".
                DataTrack.getInstance().pageLeave(PublishManagerActivity.this);
                DataTrack.getInstance().pageEnter(PublishManagerActivity.this, pageName[position % pageName.length].toUpperCase());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
//将ViewPager和TabLayout绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setRedDotOffX(4);
        headerLay1 = findViewById(R.id.header_lay1);
        headerLay2 = findViewById(R.id.header_lay2);
        headerTv21 = (TextView) findViewById(R.id.header_tv21);

        watch_numTv = (TextView) findViewById(R.id.watch_num);
        new_fans_numTv = (TextView) findViewById(R.id.new_fans_num);
        guide_numTv = (TextView) findViewById(R.id.guide_num);
        timeDescTv = (TextView) findViewById(R.id.timeDesc);

        headerTv21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.from(null).to(Uri.parse(courseUrl));
            }
        });

    }


    /**
     * Tracking page names indexed by tab position, upper-cased before use.
     */
    String[] pageName = {"publish", "manager"};

    /**
     * Pager adapter for the two tabs; it keeps a reference to the manager fragment so the activity
     * can ask it to refresh.
     */
    private static class CustomAdapter extends FragmentPagerAdapter {
        private List<String> mTitles;
        private ShortVideoManagerFragment managerFragment;
        private Context mContext;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public CustomAdapter(FragmentManager fm, List<String> mTitles, Context context) { //参数List<String> mTitles是装有标题的集合
            super(fm);
            this.mTitles = mTitles;
            this.mContext = context;
        }

        @Override
        public Fragment getItem(int position) { //显示pager内容，根据position判断显示那个tab的内容
            if (position == 0) {
                ContentPublishFragment f = new ContentPublishFragment();
                f.setContext(mContext);
                return f;
            } else if (position == 1) {
                ShortVideoManagerFragment f = new ShortVideoManagerFragment();
                f.setContext(mContext);
                return f;
            } else {
                Fragment f = new Fragment();
                return f;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, so capturing here keeps a reference to the manager fragment that is
            // actually shown.
            Object o = super.instantiateItem(container, position);
            if (position == 1) {
                managerFragment = (ShortVideoManagerFragment) o;
            }
            return o;
        }

        /**
         * Does nothing if tab 1 has not been instantiated yet.
         */
        public void refreshManager() {
            if (managerFragment != null) {
                managerFragment.refresh();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) { //显示标题
            return mTitles.get(position);
        }


        @Override
        public int getCount() {
            // A null title list gives zero tabs.
            if (mTitles != null) { //数量，有多少个tab
                return mTitles.size();
            }
            return 0;
        }
    }

    /**
     * Copies the chosen offer into an OfferModel, saves it for onActivityResult, and opens the
     * template chooser; a null offer clears any previously saved one.
     */
    public void publishVideoOfferAuto(SVRecommendOfferListResponse.OfferDesc selectedOffer) {
        if (selectedOffer != null) {
            OfferModel offer = new OfferModel();
            offer.price = selectedOffer.price;
            offer.imageUrl = selectedOffer.mainPic;
            offer.title = selectedOffer.offerTitle;
            offer.id = Long.valueOf(selectedOffer.offerId);
            this.selectedOffer = offer;
        } else {
            this.selectedOffer = null;
        }
        Intent intent = new Intent(this, ChooseVideoTemplateActivity.class);
        // The extra is only added when an offer is preset, which tells the chooser the offer is
        // already picked.
        if (this.selectedOffer != null) {//使用已选商品
            intent.putExtra("chooseOffer",false);
        }
        startActivityForResult(intent, RESQUEST_VIDEO_AUTO);
    }

    /**
     * Carries the offer across the started activity until onActivityResult uses it; both publish
     * paths reset it to null afterwards.
     */
    private OfferModel selectedOffer = null;

    /**
     * Same offer conversion as publishVideoOfferAuto, but starts a manual video pick with
     * RESQUEST_VIDEO instead.
     */
    public void publishVideoOffer(SVRecommendOfferListResponse.OfferDesc selectedOffer) {
        if (selectedOffer != null) {
            OfferModel offer = new OfferModel();
            offer.price = selectedOffer.price;
            offer.imageUrl = selectedOffer.mainPic;
            offer.title = selectedOffer.offerTitle;
            offer.id = Long.valueOf(selectedOffer.offerId);
            this.selectedOffer = offer;
        } else {
            this.selectedOffer = null;
        }
        TaopaiCenter.startVideoPick(this, RESQUEST_VIDEO, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if (data == null) {
                return;
            }
        if (requestCode == RESQUEST_VIDEO && resultCode == Activity.RESULT_OK) {//原生短视频结果回调
            VideoModel videoModel = new VideoModel();

            // A non-empty message means the pick failed. The method shows a toast and returns
            // before publishing, and selectedOffer is left set.
            String error = data.getStringExtra("message");
            if (!TextUtils.isEmpty(error)){
                ToastUtil.showToast("视频选择失败："+error);
                return;
            }
            String videoUrl = data.getStringExtra("videoURL");
            String coverImageUrl = data.getStringExtra("coverImage");
            // A missing duration is read as 0.
            int videoDuration = data.getIntExtra("duration", 0);
            videoModel.localFilePath = videoUrl;
            videoModel.localCoverImageUrl = coverImageUrl;
            videoModel.duration = videoDuration;
            TaopaiCenter.startVideoPublish(this, selectedOffer, videoModel);
            this.selectedOffer = null;
        }else if (requestCode == RESQUEST_VIDEO_AUTO && resultCode == Activity.RESULT_OK) {//自动生成短视频
            // The offer chosen in the template activity wins; if it returns none, the offer saved
            // before launch is used, and if both are null, null is passed on.
            OfferModel offer = data.getParcelableExtra("offer");
            if(offer == null){
                if(selectedOffer!=null){
                    offer = selectedOffer;
                }
            }
            VideoTemplateModel videoModel = data.getParcelableExtra("videoAuto");
            TaopaiCenter.startAutoVideoPublish(this, offer, videoModel);
            this.selectedOffer = null;
        }else if (requestCode == RESQUEST_VIDEO_PUBLISH && resultCode == Activity.RESULT_OK) {//跳转到发布管理页的短视频管理列表
            // Index 1 is the short video management tab; refreshManager reloads its list if that
            // fragment exists.
            mTabLayout.selectTab(1);
            adapter.refreshManager();
       }
    }
}
