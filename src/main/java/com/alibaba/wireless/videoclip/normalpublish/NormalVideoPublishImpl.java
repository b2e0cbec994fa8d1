/*
 * Implements the plain video publish flow, keeping one chosen video (releaseModel) and one related
 * offer (offerDetail). Both are seeded from the launching intent and replaced through activity
 * results for request codes 200 (offer chooser) and 300 (video pick). After each change,
 * checkStatus pushes both to PublishVideoActivity and lights the upload button only when a video,
 * an offer and a title are present. submit uploads the video through TaopaiCenter, caches the
 * returned ShareVideoInfo in info, then publishes it with the offer through VideoApi and reports
 * success or failure to the activity.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.impl.VideoUplpadLister;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.videoclip.normalpublish.mtop.PublishVideoResponse;
import com.alibaba.wireless.videoclip.normalpublish.mtop.VideoApi;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

public class NormalVideoPublishImpl implements IVideoPublish {

    private VideoModel releaseModel;
    private OfferModel offerDetail;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void init(final PublishVideoActivity context) {
        // Either extra may be absent, leaving the field null until the user picks one.
        releaseModel = context.getIntent().getParcelableExtra("video");
        offerDetail = context.getIntent().getParcelableExtra("offer");
    }

    @Override
    public void checkStatus(PublishVideoActivity context) {
        context.checkVideo(releaseModel);
        context.checkOffer(offerDetail);
        checkCanUpload(context);
    }

    @Override
    public void checkCanUpload(PublishVideoActivity context) {
        //上传按钮是否点亮判断
        if (releaseModel != null && offerDetail != null && !TextUtils.isEmpty(context.getPublishTitle())) {
            context.checkCanUpload(true);
        } else {
            context.checkCanUpload(false);
        }
    }

    @Override
    public boolean hasVideoType() {
        return false;
    }

    @Override
    public String getTitle() {
        return "发布视频";
    }

    @Override
    public void submit(final PublishVideoActivity context) {
        final String title = context.getPublishTitle();
        // Checks run in the order title, video, offer, so only the first missing item is reported;
        // an offer id of 0 or less counts as missing here, although checkCanUpload does not test
        // the id.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请填写标题");
            return;
        }
        if (releaseModel == null) {
            ToastUtil.showToast("请选择视频");
            return;
        }
        if (offerDetail == null || offerDetail.id <= 0) {
            ToastUtil.showToast("请选择商品");
            return;
        }

        context.showProgress();
        // Captured now so that clearing offerDetail through delOffer during the upload still
        // publishes the offer chosen at submit.
        final OfferModel tmpOffer = offerDetail;
        // A non-null info means this video was already uploaded by an earlier submit, for example
        // one whose publish call failed, so only the title is refreshed and the upload is skipped.
        if (info != null) {
            //上传过视频的
            info.mTitle = title;
            publishVideo1688(context, tmpOffer);
        } else {
            TaopaiCenter.upload(releaseModel, new VideoUplpadLister() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {
                    context.updateProgress(progress);

                }

                @Override
                public void onComplete(ShareVideoInfo info) {
                    // Stores the upload result so a retry can publish again without uploading.
                    NormalVideoPublishImpl.this.info = info;
                    NormalVideoPublishImpl.this.info.mTitle = title;
                    publishVideo1688(context, tmpOffer);
                }

                @Override
                public void onError() {
                    context.uploadFail(null);
                }
            });
        }

    }

    /**
     * Set only by a completed upload and cleared when a new video is picked; submit uses it to
     * decide whether to upload again.
     */
    private ShareVideoInfo info;

    private void publishVideo1688(final PublishVideoActivity context, OfferModel videoRelatedOffer) {
        VideoApi.publishVideo(info, videoRelatedOffer, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Success needs the transport, the API and the server's own model.success flag; a
                // present model that is not successful passes its message to uploadFail, and any
                // other failure passes null.
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    PublishVideoResponse data = (PublishVideoResponse) netResult.getData();
                    if (data != null && data.getData() != null && data.getData().model != null && data.getData().model.success) {
                        context.uploadSuccess(data.getData().model.message);
                    } else if (data != null && data.getData() != null && data.getData().model != null) {
                        context.uploadFail(data.getData().model.message);
                    } else {
                        context.uploadFail(null);
                    }
                } else {
                    context.uploadFail(null);
                }
            }

            @Override
            public void onProgress(String apiName, int progress, int total) {

            }
        });
    }

    @Override
    public void addVideo(PublishVideoActivity context) {
        // Request code 300 routes the pick result to the video branch of onActivityResult.
        TaopaiCenter.startVideoPick(context, 300, false);

    }

    @Override
    public void delVideo(PublishVideoActivity context) {
        releaseModel = null;
        checkStatus(context);
    }

    @Override
    public void clickVideo(PublishVideoActivity context) {
        // An empty local path means there is no playable file, so the picker opens instead of the
        // player; the play intent is limited to this app's package.
        String videoUrl = releaseModel.localFilePath;
        if(!TextUtils.isEmpty(videoUrl)){
            Intent intent = new Intent();
            intent.setAction("android.alibaba.action.videoplay");
            intent.setPackage(context.getPackageName());
            intent.putExtra("videoUrl", videoUrl);
            context.startActivity(intent);
        }else{
            TaopaiCenter.startVideoPick(context, 300, false);
        }
    }

    @Override
    public void addOffer(PublishVideoActivity context) {
        //跳转offer选择页面
        Intent intent = new Intent();
        // The current offer is passed only when its id is non-zero, so the chooser starts with it
        // checked; request code 200 matches the offer branch of onActivityResult.
        if (null != offerDetail && offerDetail.id != 0) {
            intent.putExtra("offer", offerDetail);
        }
        intent.setAction("com.alibaba.wireless.videoclip.ChooseOfferActivity");
        intent.setPackage(context.getPackageName());
        context.startActivityForResult(intent, 200);
    }

    @Override
    public void delOffer(PublishVideoActivity context) {
        offerDetail = null;
        checkStatus(context);
    }

    @Override
    public void addVideoType(PublishVideoActivity context) {

    }

    @Override
    public void onActivityResult(PublishVideoActivity context, int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            //offer
            try {
                // Only id, title, imageUrl and price are copied, into the existing object when
                // there is one, so any other fields it holds are kept; an exception while reading
                // the result is printed and ignored.
                OfferModel offer = data.getParcelableExtra("offer");
                if (offer != null) {
                    if (offerDetail != null) {
                        offerDetail.id = offer.id;
                        offerDetail.title = offer.title;
                        offerDetail.imageUrl = offer.imageUrl;
                        offerDetail.price = offer.price;
                    } else {
                        offerDetail = new OfferModel();
                        offerDetail.id = offer.id;
                        offerDetail.title = offer.title;
                        offerDetail.imageUrl = offer.imageUrl;
                        offerDetail.price = offer.price;
                    }
                    checkStatus(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 300 && Activity.RESULT_OK == resultCode) {
            //选择本地视频返回 或者 拍摄视频返回
            String errorMessage = data.getStringExtra("message");
            // A non-empty message extra means the pick failed, so a toast is shown and the current
            // video is left as it was.
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtil.showToast("视频选择失败：" + errorMessage);
                return;
            }
            String videoURL = data.getStringExtra("videoURL");
            String coverImage = data.getStringExtra("coverImage");
            // duration falls back to 0 when the extra is missing.
            int duration = data.getIntExtra("duration", 0);
            data.getStringExtra("fileId");
            data.getStringExtra("fileURL");
            if(null != releaseModel){
                releaseModel.localFilePath = videoURL;
                releaseModel.duration = duration;
                releaseModel.localCoverImageUrl = coverImage;
            }else{
                releaseModel = new VideoModel();
                releaseModel.localFilePath = videoURL;
                releaseModel.duration = duration;
                releaseModel.localCoverImageUrl = coverImage;
            }
            // Clearing info makes the next submit upload the new file instead of reusing the
            // earlier upload.
            info = null;
            checkStatus(context);
        }

    }

    @Override
    public SpannableString uploadHintContent() {
        SpannableString spannableString = new SpannableString("已阅读并同意《短视频上传须知》，确认拥有以上内容的肖像权、使用权、图片版权、著作权、再授权他人使用的权利，并同意所有客户使用该视频进行商品推广营销。如遇侵权，建议立即删除。");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Characters 6 to 14 (end index 15 is exclusive) get an underline, a click handler that
        // opens the terms page, and the colour #FF5E1A, so all three spans cover the same range.
        spannableString.setSpan(underlineSpan, 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转规则
                Nav.from(null).to(Uri.parse("http://terms.example/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201903141829_80047.html"));

            }
        };
        spannableString.setSpan(clickableSpan, 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5E1A"));
        spannableString.setSpan(foregroundColorSpan, 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
