/*
 * Horizontal strip of share channels for one ShareContext. setData must run before any click is
 * handled, because it stores the Activity and context and fills the adapter with three fixed
 * channels. Each click goes through onChannelClickListener, which passes the channel name on to
 * the OnShareChannel callback. checkPermissionBeforeHandleClick then gates toChannel behind a
 * storage permission request. toChannel logs a DataTrack click, calls the ShareUtils routine for
 * that channel, records the forward and adds attention for the member; the timeline path may first
 * show a guide dialog whose opt-out is kept in SharedPreferences.
 */
package com.alibaba.wireless.privatedomain.distribute.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.core.ShareUtils;
import com.alibaba.wireless.privatedomain.distribute.view.adapter.ChannelViewAdapter;
import com.alibaba.wireless.privatedomain.distribute.view.dialog.ShareToTimeLineDialog;
import com.alibaba.wireless.privatedomain.distribute.view.listener.OnChannelClickListener;
import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.view.recyclerview.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareChannelView extends FrameLayout {
    /**
     * Key inside the "KEY_SHARE_GUIDE" preferences file; a true value skips the timeline guide
     * dialog.
     */
    private static final String SP_HIDE_WEIXIN_GUIDE = "hide_weixin_guide";
    /**
     * Activity used for ShareUtils calls, dialogs and permission prompts; it stays null until
     * setData is called.
     */
    private Activity parent;
    private ShareContext shareContext;
    private HorizontalRecyclerView mRecyclerView;
    private ChannelViewAdapter mAdapter;
    private TextView channelText;


    /**
     * Default click handler. It is handed to the adapter in init, and setChannelClickListener
     * replaces it in both this field and the adapter.
     */
    private OnChannelClickListener onChannelClickListener = new OnChannelClickListener() {
        @Override
        public void onChannelClick(int position, String channelName) {

            // Blocks only type 1 with a null selectUrls; an empty but non-null list gets through.
            // The "我的小店" channel is exempt from this check.
            if (!"我的小店".equals(channelName) && shareContext.type == 1 && shareContext.selectUrls == null) {
                ToastUtil.showToast("该商品没有转发图片，暂不支持转发，请联系商家补充");
                return;
            }

            if (onItemClickListener != null) {
                onItemClickListener.OnShareChannel(channelName);
            }
        }
    };

    /**
     * Set through setShareChannelListener. While it is null, clicks that pass the check above are
     * dropped without any message.
     */
    private OnShareChannel onItemClickListener;
    public interface OnShareChannel {
        void OnShareChannel(String channelName);
    }
    public void setShareChannelListener(OnShareChannel onShareChannel) {
        this.onItemClickListener = onShareChannel;
    }

    public ShareChannelView(Context context) {
        super(context);
        init(context);
    }

    public ShareChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Must be called after construction, since it writes through to mAdapter, which init creates.
     */
    public void setChannelClickListener(OnChannelClickListener listener) {
        this.onChannelClickListener = listener;
        mAdapter.setListener(listener);
    }


    /**
     * Inflates the layout into this FrameLayout and sets up the decorated adapter. Field
     * initializers run before the constructor body, so the adapter gets the default handler rather
     * than null.
     */
    private void init(Context context) {
        inflate(context, R.layout.share_channel_view_layout, this);
        channelText = (TextView) findViewById(R.id.channel_text);
        mRecyclerView = (HorizontalRecyclerView) findViewById(R.id.channel_rv);
        // Puts a 44 dp gap to the right of every item, plus 20 dp before the first one.
        mRecyclerView.addItemDecoration(new ChannelItemDecoration(DisplayUtil.dipToPixel(44)));
        mAdapter = new ChannelViewAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(onChannelClickListener);
    }


    /**
     * The same tracking params go with every branch, so shareContext must be non-null here.
     */
    private void toChannel(String channelName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("offerId",shareContext.offerId);
        params.put("feedId",shareContext.feedId);
        params.put("cardType",shareContext.cardType);
        params.put("spm-cnt", "a262eq.24842086.channel.0");
        params.put("arg1_none_prefix","1");
        // The first five names are mutually exclusive, and "存至相册" is checked separately but cannot
        // match any of them. Any other name, including "我的小店", skips all tracking and sharing but
        // still reaches forward and addAttention below.
        if ("微博".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "shareToWeibo",params);
            ShareUtils.shareToWeibo(parent, shareContext);
        } else if ("微信".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "shareToWeixin",params);
            ShareUtils.shareToWX(parent, shareContext);
        } else if ("朋友圈".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "shareToPengyouquan",params);
            toWeixinTimeLine();
        } else if ("QQ".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "Share_Channel_QQ",params);
            ShareUtils.shareToQQ(parent, shareContext);
        } else if ("QQ空间".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "shareQZone",params);
            ShareUtils.shareToQzone(parent, shareContext);
        }
        if ("存至相册".equals(channelName)) {
            DataTrack.getInstance().viewClick(null, "Share_Channel_Download",params);
            ShareUtils.downLoadRes(parent,shareContext);
        }
        // Runs for every channel name once the channel branch has returned.
        shareContext.forward();
        PrivateDomainBussiness.addAttention(shareContext.memberId); //添加关注
    }

    /**
     * Shares straight through the SDK for type 3, or for type 1 with exactly one selected URL
     * outside the seller app. Every other case goes through the download-and-open helpers, with a
     * guide dialog first unless the user has opted out.
     */
    private void toWeixinTimeLine() {
        if ((shareContext.type == 1 && shareContext.selectUrls != null && shareContext.selectUrls.size() == 1 && !ShareUtils.isSellerApp()) || shareContext.type == 3) {
            ShareUtils.shareToWXUseSDK(parent, shareContext, false);
        } else {
            boolean guideState = getGuideState();
            if (guideState) {
                // Type 2 uses the video download helper; every other type uses the picture one.
                if (shareContext.type == 2) {
                    ShareUtils.downLoadVideoAndOpenWeixin(parent, shareContext);
                } else {
                    ShareUtils.downLoadPicAndOpenWeixin(parent, shareContext);
                }
            } else {
                ShareToTimeLineDialog dialog = new ShareToTimeLineDialog(parent, new ShareToTimeLineDialog.DialogCallback() {
                    @Override
                    public void onPositive(boolean closeNotice) {
                        // A checked closeNotice saves the opt-out before sharing, so later taps
                        // skip the dialog.
                        if (closeNotice) {
                            saveGuideState(true);
                        }
                        if (shareContext.type == 2) {
                            ShareUtils.downLoadVideoAndOpenWeixin(parent, shareContext);
                        } else {
                            ShareUtils.downLoadPicAndOpenWeixin(parent, shareContext);
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Stores the activity and context that every click path reads. The channel list is the same
     * for any ctx; only the hint text depends on ctx.shareData.model.
     */
    public void setData(Activity parent, ShareContext ctx) {
        this.parent = parent;
        this.shareContext = ctx;
        ArrayList<ChannelData> channelDatas = new ArrayList<>();

		//目前渠道仅支持微信朋友圈和存至相册
		channelDatas.add(new ChannelData("微信", R.drawable.weixin_shape));
		channelDatas.add(new ChannelData("朋友圈", R.drawable.pengyouquan_share));
		channelDatas.add(new ChannelData("存至相册", R.drawable.download_share));
		mAdapter.setData(channelDatas);
        // A null shareData or model leaves the layout's default hint text in place.
        if (shareContext.shareData != null && shareContext.shareData.model != null) {
            channelText.setText("分享增粉赚佣金 。请选择分享渠道");

        }
    }


    public void setchannelText(String txt){
        channelText.setText(txt);
    }

    /**
     * Channel entry for the adapter: a display title, which toChannel matches as the channel name,
     * and a drawable resource ID.
     */
    public static class ChannelData {
        public String title;
        public int iconId;

        public ChannelData(String title, int iconId) {
            this.title = title;
            this.iconId = iconId;
        }
    }

    /**
     * Inner class so that it can reach DisplayUtil through the same setup; itemSpace is in pixels.
     */
    public class ChannelItemDecoration extends RecyclerView.ItemDecoration {

        public ChannelItemDecoration(int itemSpace) {
            this.itemSpace = itemSpace;
        }

        private int itemSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base method zeroes the rect, so only the right offset and, at adapter position
            // 0, the left offset are non-zero.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = itemSpace;
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DisplayUtil.dipToPixel(20);
            }
        }

    }
    /**
     * Uses commit, which writes synchronously on the calling thread, unlike apply.
     */
    private void saveGuideState(boolean closeNotice) {
        SharedPreferences sharedPreferences = AppUtil.getApplication().getSharedPreferences("KEY_SHARE_GUIDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(SP_HIDE_WEIXIN_GUIDE, closeNotice);
        edit.commit();
    }

    /**
     * Defaults to false, so the guide dialog keeps appearing until the user opts out.
     */
    private boolean getGuideState() {
        SharedPreferences sharedPreferences = AppUtil.getApplication().getSharedPreferences("KEY_SHARE_GUIDE", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SP_HIDE_WEIXIN_GUIDE, false);
    }



    /**
     * Runs toChannel directly for "我的小店". Every other channel runs it only after
     * WRITE_EXTERNAL_STORAGE is granted. The task is built on the application context, but its
     * dialog is shown over parent, so setData must come first.
     */
    public void checkPermissionBeforeHandleClick(final String channelName) {

        if ("我的小店".equals(channelName)) {
            toChannel(channelName);
        } else {
            PermissionHelper.buildPermissionTask(AppUtil.getApplication(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .setDescStr("为帮助您使用转发功能，您需要授权我们使用您的存储权限，拒绝后1688将无法为您提供该项服务。")
                    .setButtonColor(Color.parseColor("#FF6000"))
                    .setCancellable(true)
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            toChannel(channelName);
                        }
                    }).setTaskOnPermissionDenied(new Runnable() {
                @Override
                public void run() {
                    // On denial the settings-screen request is made instead, and no sharing
                    // happens on this path.
                    PermissionHelper.requestPermissionViaSettingScreen(parent, "未取得您的存储权限。请在应用权限设置中打开权限。", true);
                }
            }).setDialogMode(parent).execute();
        }

    }



}
