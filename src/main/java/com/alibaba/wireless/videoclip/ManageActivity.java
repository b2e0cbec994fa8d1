/*
 * Hosts a two-tab video management screen with a title bar and a bottom bar over a fragment
 * container. At class load it registers DinamicX event handlers and a tab component supplier.
 * onCreate builds a VideoHomeFragManager and then restores the last tab through VideoHomeBarView,
 * which calls back into getViewManager to swap fragments. onActivityResult turns a picked video
 * into a VideoModel and starts publishing. When the publish screen reports success, it ends the
 * Session.
 */
package com.alibaba.wireless.videoclip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.home.VideoHomeBarView;
import com.alibaba.wireless.videoclip.home.VideoHomeFragManager;
import com.alibaba.wireless.videoclip.home.event.DXDeleteVideoEventHandler;
import com.alibaba.wireless.videoclip.home.event.DXJumpToTemplateDetailEventHandler;
import com.alibaba.wireless.videoclip.home.event.DXPublishInviteVideoEventHandler;
import com.alibaba.wireless.videoclip.home.event.DXTaoPaiUploadEventHandler;
import com.alibaba.wireless.videoclip.home.event.DXTemplateShotEventHandler;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;
import com.alibaba.wireless.videoclip.magicwand.common.startup.InitTaskManager;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.videoclip.widget.component.BuyerCommunityTabComponent;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends AlibabaBaseLibActivity implements DataSyncManager.DataSyncListener {

    public static final int RESQUEST_VIDEO = 300;// 淘拍 请求拍摄视频
    public static final int RESQUEST_VIDEO_PUBLISH = 500;// 淘拍 请求发布视频

    private VideoHomeFragManager videoHomeFragManager;
    private VideoHomeBarView homeBarView;
    private Bundle savedBundle;
    private AlibabaTitleBarView titleBarView;

    static {
        // The static block runs once per class load, before any instance exists, so the handlers
        // and the component supplier are registered before the first layout is built.
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");

        // 注册DX自定义事件
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(7962866413271890639L,
                new DXTaoPaiUploadEventHandler());

        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-1464632963950476794L,
                new DXTemplateShotEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(922360516550826607L,
                new DXPublishInviteVideoEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(4834936750751991586L,
                new DXJumpToTemplateDetailEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(-6519015679974625675L,
                new DXDeleteVideoEventHandler());

        // The supplier builds a new BuyerCommunityTabComponent on each get() call. It uses the
        // application context, so the component never holds this activity.
        ComponentRegister.register("general_vc_top_tab", new Supplier<RocUIComponent>() {
            @Override
            public RocUIComponent get() {
                return new BuyerCommunityTabComponent(AppUtil.getApplication().getApplicationContext());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        // The restore bundle is kept in a field because init reads it to pick the tab to reopen.
        // It is null on a first launch.
        this.savedBundle = savedInstanceState;
        init();
    }

    private void init() {
        new InitTaskManager().init();

        // DT页面跳转打点
        DataTrack.getInstance().pageSkip(this);

        titleBarView = (AlibabaTitleBarView) findViewById(R.id.title_bar);
        titleBarView.setBarUIElementColorStyle(1);
        titleBarView.setBarBackgroundAlpha(0);

        homeBarView = (VideoHomeBarView) findViewById(R.id.video_home_bar_view);

        // The manager must exist before selectHome or selectMy runs below. Those methods reach it
        // through getViewManager, and a null manager would throw there.
        videoHomeFragManager = new VideoHomeFragManager(getSupportFragmentManager());
        videoHomeFragManager.setOnTabChangeListener(new VideoHomeFragManager.OnTabChangeListener() {

            // Only positions 0 and 1 change the title. Any other position leaves the current title
            // in place.
            @Override
            public void onChange(int position, Fragment fragment) {
                if (position == 0) {
                    titleBarView.setTitle("发布管理");
                } else if(position == 1){
                    titleBarView.setTitle("我的");
                }
            }
        });
        // On a first launch, or when the bundle lacks the key (getInt then returns 0), the home
        // tab is chosen. A saved value other than 0 or 1 selects no tab at all.
        int currentTab = 0;
        if (savedBundle != null) {
            currentTab = savedBundle.getInt("mCurrentTab");
        }
        // The title is set here as well as in the listener. If setCurrentItem returns early, for
        // example because getItem returns no fragment, the listener never fires and the title
        // would otherwise stay unset.
        if (currentTab == 0) { // 上一次选中
            titleBarView.setTitle("发布管理");
            homeBarView.selectHome();
        } else if (currentTab == 1) {
            titleBarView.setTitle("我的");
            homeBarView.selectMy();
        }
    }

    public VideoHomeFragManager getViewManager() {
        return videoHomeFragManager;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The tab index is written before super saves state, so init can read "mCurrentTab" back
        // after the activity is recreated.
        if (homeBarView != null) {
            outState.putInt("mCurrentTab", homeBarView.getCurrentBar());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is dropped here, including a publish result. Session.end is
        // therefore only reached when data is non-null.
        if (data == null) {
            return;
        }
        if (requestCode == RESQUEST_VIDEO) {

            if (resultCode == RESULT_OK) { // 获取结果成功
                VideoModel videoModel = new VideoModel();

                // 获取Message
                String message = data.getStringExtra("message");
                // A non-empty "message" extra marks a failed pick. The user sees it in a toast,
                // and no model is published.
                if (!TextUtils.isEmpty(message)) { // message不为空，说明有错误信息
                    ToastUtil.showToast("视频选择失败：" + message);
                    return;
                }

                // 获取参数 【注意参数名】
                String videoURL = data.getStringExtra("videoURL");
                String coverImage = data.getStringExtra("coverImage");
                // A missing "duration" extra falls back to 0.
                int duration = data.getIntExtra("duration", 0);

                // 赋值
                videoModel.localFilePath = videoURL;// 本地文件路径
                videoModel.localCoverImageUrl = coverImage;// 本地封面图地址
                videoModel.duration = duration;// 时长

                // 正常发布流程
                TaopaiCenter.startVideoPublish(this, null, videoModel);
            }
        } else if (requestCode == RESQUEST_VIDEO_PUBLISH) {
            if (resultCode == RESULT_OK) { // 发布场景结束
                Session.end();
            }
        }
    }

    /**
     * Supplies DataSyncManager with a fresh, empty list each time a container is requested.
     */
    @Override
    public List createDataContainer() {
        return new ArrayList();
    }

    @Override
    public void notifyChange(int stateCode, List data, RequestState requestState) {

    }

    @Override
    public void notifyFinish() {
        // When the sync reports it is done, this activity is handed to finishShared.
        DataSyncManager.getInstance().finishShared(this);
    }

    /**
     * 商家开启视频拍摄
     */
    public void toTaopaiUpload() {
        // Starts the video picker with RESQUEST_VIDEO. The outcome therefore lands in the first
        // branch of onActivityResult.
        TaopaiCenter.startVideoPick(this, RESQUEST_VIDEO, false);
    }

    /**
     * 商家开启模版选择录制
     */
    public void toVideoClip() {
        NavigateHelper.toFollowTemplateDetail(ManageActivity.this, 3, 994003);
    }
}
