/*
 * Shows a bottom share panel for the ShareModel passed in the launching Intent. It loads the share
 * configuration either through an Mtop request or through DynamicShareTask, and loads channel
 * buttons through DefaultChannelInitTask and ShareChannelInitTask. Results come back through the
 * IDynamicShareView callbacks, which store a DynamicShareModel and a button map keyed "shareCard",
 * "shareLink" and "shareImage"; updateChannelsView and updateShareChannelSettings turn these into
 * the visible lists and into channel settings on the ShareModel. A click either switches to image
 * mode with a DynamicShareWebView card, or shares through ShareHelper, which reports back to
 * onSuccess or onFail. EventBus events update channel images or close the panel.
 */
package com.alibaba.wireless.share;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AlibabaAnimBaseLibActivity;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.adapter.DynamicShareChannelAdapter;
import com.alibaba.wireless.share.event.DynamicShareEvent;
import com.alibaba.wireless.share.event.ShareCloseEvent;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.model.ShareButtonModel;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.task.DefaultChannelInitTask;
import com.alibaba.wireless.share.task.DynamicShareTask;
import com.alibaba.wireless.share.task.IDynamicShareView;
import com.alibaba.wireless.share.task.ShareChannelInitTask;
import com.alibaba.wireless.share.view.DynamicShareWebView;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.SafeRecyclerView;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class ShareActivity extends AlibabaAnimBaseLibActivity implements View.OnClickListener, IDynamicShareView,
    DynamicShareChannelAdapter.OnChannelClickListener, ShareCallBack {

    /**
     * Used as the description text of the permission dialog built in requestStoragePermission.
     */
    private static final String SHARE_PERMISSION = "为帮助您使用图片分享功能，您需要授权我们使用您的存储权限，拒绝后阿里巴巴将无法为您提供该项服务。";

    private SafeRecyclerView mChannelRv;
    private DynamicShareChannelAdapter mAdapter;
    private LinearLayout mShareOperateContainer;

    private FrameLayout mShareWvContainer;
    private DynamicShareWebView mShareWv;

    private View mChannelView;
    private TextView mShareTitle;

    /**
     * Read from the "shareModel" Intent extra. Later code dereferences it without checks, which
     * holds because onCreate returns before view and task setup when it is missing.
     */
    private ShareModel mShareModel;
    /**
     * Set only in onShareDataReturn and null until the share configuration arrives, so
     * updateShareChannelSettings, showWebCard and the click tracking each check it first.
     */
    private DynamicShareModel mDynamicShareModel;
    /**
     * Button lists keyed "shareCard", "shareLink" and "shareImage". A null result from a channel
     * task keeps the previous map.
     */
    private Map<String, List<ShareButtonModel>> mShareButtonModels;
    /**
     * When false, onChannelExit finishes at once without the slide-down. Only a ShareCloseEvent
     * changes it.
     */
    private boolean showAnim = true;
    private final ImageService imageService;
    /**
     * The last clicked button, kept so that onActivityResult can repeat the permission request for
     * the same channel.
     */
    private ShareButtonModel mCurShareButtomModel;

    public ShareActivity() {
        imageService = ServiceManager.get(ImageService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_share);

        // Zero resources turn off the default window transition, so only the panel's own slide
        // animation is seen.
        overridePendingTransition(0, 0);
        // Registration happens before the null-model return, so onDestroy's unregister also
        // matches an activity that finishes right away.
        EventBus.getDefault().register(this);

        // initShareModel already calls finish when the extra is missing. Returning here skips
        // initView, initTask and the tracking, all of which dereference mShareModel.
        initShareModel();
        if (mShareModel == null) {
            return;
        }
        initView();
        initTask();

        // The exposure event carries the share URL, the source scene and the share type that
        // ShareUtils derives from the model.
        Map<String, String> pairs = new HashMap<>();
        pairs.put("url", mShareModel.getShareUrl());
        pairs.put("scene", mShareModel.getFromWhere());
        pairs.put("shareType", ShareUtils.handlerShareType(mShareModel));

        //埋点曝光
        DataTrack.getInstance().customEvent("", "1688share_expo", pairs);
        DataTrack.getInstance().pageSkip(this);
    }

    private void initTask() {
        // The new-bridge path fetches the DynamicShareModel with an Mtop request that reports back
        // through onShareDataReturn, onNoData or onNoNet. The other path hands the model to
        // DynamicShareTask with this activity as its view.
        if (mShareModel.isNewBridge()) {
            requestNewShare();
        } else {
            DynamicShareTask shareTask = new DynamicShareTask(this);
            shareTask.execute(mShareModel);
        }
        // Default channels are requested on both paths.
        DefaultChannelInitTask task = new DefaultChannelInitTask(this);
        task.execute();
    }

    private void requestNewShare() {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.alibaba.dynamicshare.fastshare");
        request.setVersion("1.0");
        request.setNeedEcode(false);
        // The request body is built from the inner map of the model's new share request
        // parameters.
        request.setData(ShareUtils.convertMapToDataStr(mShareModel.getNewShareReqParams().getInnerMap()));
        MtopBusiness.build(Mtop.instance("INNER", AppUtil.getApplication()), request)
            .registerListener(new IRemoteBaseListener() {
                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                    onNoNet();
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    // The payload is cast to a fastjson JSONObject and converted to
                    // DynamicShareModel. A failed API result or missing data counts as no data and
                    // finishes the activity.
                    if (mtopResponse.isApiSuccess() && baseOutDo != null && baseOutDo.getData() != null) {
                        JSONObject jsonObject = (JSONObject)baseOutDo.getData();
                        DynamicShareModel shareModel = JSONObject.toJavaObject(jsonObject, DynamicShareModel.class);
                        onShareDataReturn(shareModel);
                    } else {
                        onNoData();
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {
                    onNoData();
                }
            }).startRequest(POJOResponse.class);
    }

    private void initShareModel() {
        Intent intent = getIntent();
        if (intent != null) {
            mShareModel = (ShareModel)intent.getSerializableExtra("shareModel");
        }

        if (mShareModel == null) {
            ToastUtil.showToast("数据异常，请重新尝试~");
            finish();
        }
    }

    private void initView() {
        mChannelRv = (SafeRecyclerView)findViewById(R.id.dynamic_share_recycler_view);
        mAdapter = new DynamicShareChannelAdapter(this, this);
        mChannelRv.setAdapter(mAdapter);
        mChannelRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mShareWvContainer = (FrameLayout)findViewById(R.id.dynamic_share_web_view);
        mShareWvContainer.setOnClickListener(this);
        mShareOperateContainer = (LinearLayout)findViewById(R.id.dynamic_share_operate);
        mChannelView = findViewById(R.id.dynamic_share_channel_layout);
        // Starts the channel panel 230dp below its resting place so that onChannelEnter can slide
        // it up into view.
        mChannelView.setTranslationY(DisplayUtil.dipToPixel(230));
        findViewById(R.id.dynamic_share_close_iv).setOnClickListener(this);
        mShareTitle = (TextView)findViewById(R.id.dynamic_share_title);

        onChannelLoading();
    }

    @Override
    public void onClick(View v) {
        // The close icon and the background container give the same result. The background counts
        // only while no web card is shown, because showWebCard removes its click listener.
        int id = v.getId();
        if (id == R.id.dynamic_share_close_iv) {
            String fromWhere = mShareModel.getFromWhere();
            DataTrack.getInstance().viewClick("Button-share_cancle_1688_android_" + fromWhere);

            onChannelExit();
        } else if (id == R.id.dynamic_share_web_view) {
            String from = mShareModel.getFromWhere();
            DataTrack.getInstance().viewClick("Button-share_cancle_1688_android_" + from);

            onChannelExit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onChannelEnter animates only while the panel is still offset, so later resumes do not
        // move it again.
        onChannelEnter();

        if (mShareWv != null) {
            mShareWv.onResume();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Removing the card and flagging the web view as finishing happen on every finish path,
        // including the delayed ones.
        hideWebCard();
        if (mShareWv != null) {
            mShareWv.setIsFinishing();
        }
    }

    @Override
    public void onNoNet() {
        ToastUtil.showToast("请检查网络连接～");
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onNoData() {
        ToastUtil.showToast("数据异常，请重新尝试~");
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onChannelEnter() {
        // A translationY of 0 means the panel is already at rest. Example: it starts at 230dp and
        // animates to 0 over 200ms; without this check a second call would push it 230dp above its
        // resting place.
        float translationY = mChannelView.getTranslationY();
        if (translationY == 0) {
            return;
        }
        int offset = DisplayUtil.dipToPixel(230);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelView, "translationY", translationY, translationY - offset);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void onChannelExit() {
        if (!showAnim) {
            finish();
            return;
        }
        // The card is removed first. Then the panel slides from its current offset down by 230dp,
        // for example from 0 to 230dp, and finish is posted after 200ms, the same length as the
        // animation.
        hideWebCard();
        float translationY = mChannelView.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelView, "translationY", translationY,
            translationY + DisplayUtil.dipToPixel(230));
        animator.setDuration(200);
        animator.start();
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    public void onShareDataReturn(DynamicShareModel response) { //分享数据
        // A null response is ignored, so the panel keeps whatever channels it already shows.
        if (response == null) {
            return;
        }
        mDynamicShareModel = response;
        // The short URL replaces the share URL on the model, so later shares and click tracking
        // use it.
        if (!TextUtils.isEmpty(response.shortUrl)) {
            mShareModel.setShareUrl(response.shortUrl);
        }
        if (response.channelConfig != null) {
            ShareChannelInitTask task = new ShareChannelInitTask(this);
            task.execute(response.channelConfig);

            // Settings are built for card mode because the panel always opens in card mode.
            updateShareChannelSettings("shareCard");
        }
    }

    @Override
    public void onChannelDataReturn(Map<String, List<ShareButtonModel>> shareButtonModels) {
        // A null map keeps the earlier buttons; either way the card-mode lists are redrawn.
        if (shareButtonModels != null) {
            mShareButtonModels = shareButtonModels;
        }
        updateChannelsView("shareCard");
    }

    @Override
    public void onChannelLoading() {
    }

    @Override
    public void onDefaultChannelDataReturn(Map<String, List<ShareButtonModel>> shareButtonModels) {
        if (shareButtonModels != null) {
            mShareButtonModels = shareButtonModels;
        }
        updateChannelsView("shareCard");
    }

    @Subscribe
    public void onEvent(DynamicShareEvent event) { //处理imgUrl的变更
        // Copies the event's image onto every current channel setting of mShareModel, so shares
        // started afterwards carry the new image.
        List<ChannelSetting> channelSettings = mShareModel.getChannelSettings();
        if(!CollectionUtil.isEmpty(channelSettings)) {
            for (ChannelSetting setting : channelSettings) {
                setting.image = event.image;
            }
        }
    }

    @Subscribe
    public void onEvent(ShareCloseEvent event) {
        //分享完成 关闭整个分享层
        if (event != null) {
            // A null event keeps the current animation choice.
            showAnim = event.anim;
        }
        onChannelExit();
    }

    @Override
    public void onChannelClick(final ShareButtonModel shareButtonModel) {

        Map<String, String> pairs = new HashMap<>();
        pairs.put("url", mShareModel.getShareUrl());
        pairs.put("scene", mShareModel.getFromWhere());
        pairs.put("shareType", ShareUtils.handlerShareType(mShareModel));

        // shareId is added only once the share configuration has arrived.
        if (mDynamicShareModel != null) {
            pairs.put("shareId", mDynamicShareModel.shareId);
        }
        DataTrack.getInstance().customEvent("", "share_to_" + shareButtonModel.getTypeLog(), pairs);

        // Stored before branching so that a return from another screen can retry the permission
        // request for this button.
        mCurShareButtomModel = shareButtonModel;
        int shareType = shareButtonModel.getShareType();
        if (shareType == 20) { // 生成图片
            // Image mode shows the web card, shows the shareImage buttons, rebuilds the settings
            // from the shareImage config and hides the shareLink row.
            showWebCard();
            updateChannelsView("shareImage");
            updateShareChannelSettings("shareImage");
            mShareTitle.setText("分享当前图片到");
        } else {
            //这几种类型不需要存储权限
            if (8 == shareType || 9 == shareType || 7 == shareType) {
                share(shareButtonModel);
                return;
            }
            // Storage permission is requested only while the card web view is on screen; otherwise
            // the share starts directly.
            if (mShareWv != null && mShareWv.isShown()) {
                requestStoragePermission(shareButtonModel);
            } else {
                share(shareButtonModel);
            }
        }
    }

    private void requestStoragePermission(final ShareButtonModel shareButtonModel) {
        // When permission is granted, the share starts. When it is denied and a rationale may
        // still be shown, the request is repeated. Otherwise the user is sent to the settings
        // screen with a longer message.
        PermissionHelper.buildPermissionTask(
                AppUtil.getApplication(),
                new String[] {getImagePermission()}
        )
                .setDescStr(SHARE_PERMISSION)
                .setDescStr2("请点击允许。")
                .setButtonColor(Color.parseColor("#FF6000"))
                .setCancellable(true)
                .setTaskOnPermissionGranted(new Runnable() {
                    @Override
                    public void run() {
                        share(shareButtonModel);
                    }
                })
                .setTaskOnPermissionDenied(new Runnable() {
                    @Override
                    public void run() {
                        if (PermissionHelper.shouldShowRequestPermissionRationale(ShareActivity.this,
                                new String[] {getImagePermission()})) {
                            requestStoragePermission(shareButtonModel);
                        } else {
                            final String title = "为帮助您使用图片分享功能，您需要授权我们使用您的存储权限，"
                                    + "拒绝后阿里巴巴将无法为您提供该项服务。\n\n请前往设置。";
                            PermissionHelper.requestPermissionViaSettingScreen(ShareActivity.this, title, true);
                        }
                    }
                })
                .setDialogMode(this)
                .execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is passed on to PermissionHelper.
        if (requestCode == 0) {
            PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回后重新请求存储权限
        if (requestCode == 123) {
            // If nothing was clicked yet, the model is null and a later grant does nothing,
            // because share returns on null.
            requestStoragePermission(mCurShareButtomModel);
        }
    }

    private void share(ShareButtonModel shareButtonModel) {
        if (shareButtonModel == null) {
            return;
        }
        // This activity is passed as the ShareCallBack, so the result arrives in onSuccess or
        // onFail.
        ShareHelper.share(this, mShareModel, shareButtonModel.getShareType(), this);
        if (shareButtonModel.isCanShowPoplayer()) {
            // Static poplayer fields are set only for buttons that allow a poplayer, after the
            // share call.
            SharePoplayerUtil.businessId = mShareModel.getBusinessId();
            SharePoplayerUtil.scene = mShareModel.getFromWhere();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mShareWv != null) {
            mShareWv.destroy();
        }
    }

    @Override
    public void onSuccess(Object... objects) {
        // The first argument, when it is an Integer share type, selects the toast: the types in
        // needSaveImage get the image-saved message, 0 and 4 get the link-copied message, and any
        // other type gets none.
        if (objects != null && objects.length > 0) {
            Object object = objects[0];
            if (object instanceof Integer) {
                int shareType = (Integer)object;
                if (needSaveImage(shareType)) {
                    ToastUtil.showToast("图片已保存到本地相册");
                } else if (shareType == 0 || shareType == 4) {
                    ToastUtil.showToast("链接已复制，快去分享吧");
                }
            }
        }
        // In the seller package the panel stays open after a share. Elsewhere it closes through
        // onChannelExit 500ms later.
        if ("com.alibaba.wireless.seller".equals(AppUtil.getPackageName())) {
            return;
        }
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                onChannelExit();
            }
        }, 500);
    }

    private String getImagePermission() {
        // From API 33 the media image read permission is used; older versions use external storage
        // write permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.WRITE_EXTERNAL_STORAGE";
    }

    @Override
    public void onFail() {
        ToastUtil.showToast("分享失败，请重新尝试");
        // On failure the panel closes after the toast, with the animation unless a ShareCloseEvent
        // turned it off.
        onChannelExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onChannelExit so the panel slides down. Returning true stops the
        // default back handling from finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onChannelExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //更新分享链接操作项
    private void updateShareOperateView(List<ShareButtonModel> models) {
        // A null list hides the row; image mode passes null.
        if (models == null) {
            mShareOperateContainer.setVisibility(View.GONE);
            return;
        }

        mShareOperateContainer.setVisibility(View.VISIBLE);
        // Old items are cleared so that repeated refreshes do not add the row twice.
        mShareOperateContainer.removeAllViews();

        for (final ShareButtonModel model : models) {
            View view = LayoutInflater.from(this).inflate(R.layout.share_item_view, mShareOperateContainer, false);
            ImageView icon = (ImageView)view.findViewById(R.id.item_icon);
            TextView name = (TextView)view.findViewById(R.id.item_name);

            if (!TextUtils.isEmpty(model.getIcon())) {
                // Icons starting with "http" load through ImageService. Any other non-empty value
                // is looked up as a drawable name, and an empty one keeps the layout's default
                // image.
                if (model.getIcon().startsWith("http")) {
                    imageService.bindImage(icon, model.getIcon());
                } else {
                    icon.setImageResource(ShareUtils.getDrawableByName(this, model.getIcon()));
                }
            }

            name.setText(model.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row items go through the same click handling as the channel list, including
                    // tracking and permission checks.
                    onChannelClick(model);
                }
            });
            mShareOperateContainer.addView(view);
        }
    }

    //生成分享渠道所需参数
    private void updateShareChannelSettings(String type) {
        // Nothing is built until a response with a channel config has arrived.
        if (mDynamicShareModel == null || mDynamicShareModel.channelConfig == null) {
            return;
        }

        List<ChannelSetting> channelSettings = new ArrayList<>();
        // Card mode takes the shareCard settings followed by the shareLink settings; any other
        // type uses only shareImage.
        if ("shareCard".equals(type)) {
            channelSettings.addAll(mDynamicShareModel.channelConfig.getShareCard());
            channelSettings.addAll(mDynamicShareModel.channelConfig.getShareLink());
        } else {
            channelSettings.addAll(mDynamicShareModel.channelConfig.getShareImage());
        }

        for (ChannelSetting channelSetting : channelSettings) {
            channelSetting.shareInfo = mDynamicShareModel;

            // For a "wechat" channel with "miniApp" style and a non-empty id, the id is copied to
            // the model; if several match, the last one wins.
            if ("wechat".equals(channelSetting.channelName)) { //判断是不是选择小程序
                if ("miniApp".equals(channelSetting.shareStyle) && !TextUtils.isEmpty(channelSetting.miniAppId)) {
                    mShareModel.setMiniAppId(channelSetting.miniAppId);
                }
            }
        }

        // Replaces the whole settings list on the model that ShareHelper later receives.
        mShareModel.setChannelSettings(channelSettings);
    }

    private void updateChannelsView(String type) {
        // Nothing is drawn before the first channel result arrives.
        if (mShareButtonModels == null) {
            return;
        }
        if ("shareCard".equals(type)) {
            mAdapter.setList(mShareButtonModels.get("shareCard"));
            updateShareOperateView(mShareButtonModels.get("shareLink"));
        } else {
            mAdapter.setList(mShareButtonModels.get("shareImage"));
            updateShareOperateView(null);
        }
    }

    private void showWebCard() {
        // Without a template URL there is no card to show, so onNoData shows a toast and finishes
        // the activity.
        if (mDynamicShareModel == null || TextUtils.isEmpty(mDynamicShareModel.templateUrl)) {
            onNoData();
            return;
        }

        // The web view is created once and reused. Clearing the container first keeps it as the
        // only child.
        if (mShareWv == null) {
            mShareWv = new DynamicShareWebView(this);
        }

        if (mShareWvContainer.getChildCount() > 0) {
            mShareWvContainer.removeAllViews();
        }

        mShareWv.setBackgroundColor(Color.TRANSPARENT);
        mShareWv.setDynamicShareModel(mDynamicShareModel);
        mShareWv.loadUrl(mDynamicShareModel.templateUrl);
        mShareWvContainer.addView(mShareWv);
        // The background click listener is removed so that taps on the card do not close the
        // panel; hideWebCard sets it back.
        mShareWvContainer.setOnClickListener(null);
    }

    private void hideWebCard() {
        // Does nothing until image mode has created the web view once.
        if (mShareWv != null) {
            mShareWvContainer.removeView(mShareWv);
            mShareWvContainer.setOnClickListener(this);
        }
    }

    /**
     * Returns null until the first image-mode click creates the web view.
     */
    public DynamicShareWebView getDynamicShareWebView() {
        return mShareWv;
    }

    /**
     * These three share types get the image-saved toast in onSuccess.
     */
    private boolean needSaveImage(int shareType) {
        return shareType == 1
                || shareType == 5
                || shareType == 2;
    }
}
