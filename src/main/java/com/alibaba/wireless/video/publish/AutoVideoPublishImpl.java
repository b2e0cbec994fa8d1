package com.alibaba.wireless.video.publish;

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
import com.alibaba.wireless.video.publish.model.OfferModel;
import com.alibaba.wireless.video.publish.model.VideoTypeModel;
import com.alibaba.wireless.video.publish.model.video.VideoTemplateModel;
import com.alibaba.wireless.video.publish.mtop.PublishAutoVideoResponse;
import com.alibaba.wireless.video.publish.mtop.VideoApi;
import com.alibaba.wireless.video.publish.view.VideoTypeDialog;
import com.alibaba.wireless.videoclip.normalpublish.IVideoPublish;

public class AutoVideoPublishImpl implements IVideoPublish {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Its config holds the proportion and style lists that the type dialog is built from.
     */
    private VideoTemplateModel videoModel;

    /**
     * Stays null until the user confirms the dialog, and is cleared whenever the video changes or
     * is deleted.
     */
    private VideoTypeModel videoTypeModel;

    private OfferModel offerDetail;

    /**
     * Created on first use and reused by later addVideoType calls.
     */
    private VideoTypeDialog dialog;

    public String getTitle() {

        return "智能生成视频";
    }

    public boolean hasVideoType() {

        return true;
    }

    public void clickVideo(PublishVideoActivity context) {

    }

    @Override
    public void init(PublishVideoActivity context) {

        // Either extra may be missing, which leaves that field null.
        offerDetail = context.getIntent().getParcelableExtra("offer");

        videoModel = context.getIntent().getParcelableExtra("videoAuto");

        // On a fresh instance the type is null, so the type dialog opens straight away if the
        // incoming template has usable config.
        if (videoTypeModel == null) {
            addVideoType(context);
        }

    }

    public void checkStatus(PublishVideoActivity context) {

        context.checkVideo(videoModel);

        context.checkOffer(offerDetail);

        context.checkVideoType(videoTypeModel);

        checkCanUpload(context);
    }

    public void checkCanUpload(PublishVideoActivity context) {

        // submit also rejects an offer id of 0 or below, which this check does not test.
        if (videoModel == null || videoTypeModel == null || offerDetail == null || TextUtils
                .isEmpty(context.getPublishTitle())) {
            context.checkCanUpload(false);
        } else {
            context.checkCanUpload(true);
        }

    }

    public void submit(final PublishVideoActivity context) {

        // The checks run in this order, so only the first missing item is reported as a toast.
        String title = context.getPublishTitle();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请填写标题");
            return;
        }

        if (videoModel == null) {
            ToastUtil.showToast("请选择视频");
            return;
        }

        if (this.videoTypeModel == null) {
            ToastUtil.showToast("请选择视频规格");
            return;
        }

        if (offerDetail == null || offerDetail.id <= 0) {
            ToastUtil.showToast("请选择商品");
            return;
        }

        context.showProgress();

        VideoApi.publishAutoVideo(title, videoTypeModel, videoModel, offerDetail, new NetDataListener() {
            public void onProgress(final String suuid, final int msg, final int total) {
            }

            public void onDataArrive(NetResult netResult) {
                // There are three outcomes: success, which passes the server message on; business
                // failure, which passes errorMsg and may be null; and transport or API failure,
                // which passes null.
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    PublishAutoVideoResponse response = (PublishAutoVideoResponse) netResult.getData();
                    if (response != null && response.getData() != null && response.getData().success) {
                        context.uploadSuccess(response.getData().message);
                    } else {
                        String errorMsg = null;
                        if (response != null && response.getData() != null) {
                            errorMsg = response.getData().errorMsg;
                            context.uploadFail(errorMsg);
                        } else {
                            context.uploadFail(null);
                        }
                    }
                } else {
                    context.uploadFail(null);
                }
            }
        });

    }

    public void addVideo(PublishVideoActivity context) {

        Intent intent = new Intent(context, ChooseVideoTemplateActivity.class);
        // The current template is passed to the chooser. chooseOffer false tells it not to offer
        // product selection. Request code 400 is matched in onActivityResult.
        intent.putExtra("videoAuto", videoModel);
        intent.putExtra("chooseOffer", false);
        context.startActivityForResult(intent, 400);

    }

    public void delVideo(PublishVideoActivity context) {

        videoModel = null;
        // The type is cleared with the video because its options come from that video's config.
        videoTypeModel = null;

        checkStatus(context);
    }

    public void addOffer(PublishVideoActivity context) {

        Intent intent = new Intent();
        // An id of 0 counts as no prior selection, so nothing is preselected.
        if (offerDetail != null && offerDetail.id != 0) {
            intent.putExtra("offer", offerDetail);
        }

        // An implicit intent is resolved by action and limited to this app's own package.
        intent.setAction("com.alibaba.wireless.video.ChooseOfferActivity");
        intent.setPackage(context.getPackageName());

        context.startActivityForResult(intent, 200);

    }

    public void delOffer(PublishVideoActivity context) {

        offerDetail = null;

        checkStatus(context);
    }

    private boolean videoTypeValid() {
        // Valid only when both the proportion list and the style list exist and are non-empty.
        // Otherwise addVideoType returns without showing anything.
        if (videoModel == null || videoModel.config == null || videoModel.config.proportion == null
                || videoModel.config.style == null || videoModel.config.proportion.list == null || videoModel.config.proportion
                .list.size() == 0 || videoModel.config.style.list == null || videoModel.config.style.list.size() == 0) {
            return false;
        }

        return true;
    }

    public void addVideoType(final PublishVideoActivity context) {
        if (!videoTypeValid()) {
            return;
        }

        if (dialog == null) {
            dialog = new VideoTypeDialog(context);
        }

        // The current type is passed so the dialog can show it. On confirm, only the type slot and
        // the upload state are refreshed, not the whole checkStatus.
        dialog.setConfig(videoTypeModel, videoModel.config, new VideoTypeDialog.ITypeConfirm() {
            public void confirm(VideoTypeModel model) {
                videoTypeModel = model;
                context.checkVideoType(videoTypeModel);
                checkCanUpload(context);
            }
        });
        dialog.show();
    }

    public void onActivityResult(PublishVideoActivity context, int requestCode, int resultCode, Intent data) {

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            try {
                // A null data intent throws here and is caught below, leaving the current offer
                // unchanged.
                OfferModel tmpOffer = data.getParcelableExtra("offer");

                if (tmpOffer != null) {

                    // Only id, title, imageUrl and price are copied. Any other fields of an
                    // existing offer object are kept.
                    if (offerDetail != null) {
                        offerDetail.id = tmpOffer.id;
                        offerDetail.title = tmpOffer.title;
                        offerDetail.imageUrl = tmpOffer.imageUrl;
                        offerDetail.price = tmpOffer.price;
                    } else {
                        offerDetail = new OfferModel();
                        offerDetail.id = tmpOffer.id;
                        offerDetail.title = tmpOffer.title;
                        offerDetail.imageUrl = tmpOffer.imageUrl;
                        offerDetail.price = tmpOffer.price;
                    }

                    checkStatus(context);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            // A result without the extra sets videoModel to null. The chosen type is dropped,
            // since type options come from the template's config.
            videoModel = data.getParcelableExtra("videoAuto");
            videoTypeModel = null;
            checkStatus(context);
        }
    }

    public SpannableString uploadHintContent() {
        String prefix = "已阅读并同意";
        String content = "《短视频智能生成须知》";
        String content2 = "，确认拥有以上内容的肖像权、使用权、图片版权、著作权、再授权他人使用的权利，并同意所有客户使用该视频进行商品推广营销。如遇侵权，建议立即删除。";
        SpannableString spanableInfo = new SpannableString(
                prefix + content + content2);
        // All three spans cover only the bracketed title, from prefix.length() to (prefix +
        // content).length(), which is indices 6 to 17. This makes that part underlined, clickable
        // and coloured.
        spanableInfo.setSpan(new UnderlineSpan(), prefix.length(), (prefix + content).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // Called with a null source, then opens the terms page for the bracketed title.
                Nav.from(null)
                        .to(Uri.parse("http://terms.example/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201903141829_80047.html"));

            }
        }, prefix.length(), (prefix + content).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E1A")),
                prefix.length(), (prefix + content).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

}
