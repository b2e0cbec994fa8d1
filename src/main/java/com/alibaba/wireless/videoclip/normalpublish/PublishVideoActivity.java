/*
 * Runs the screen for publishing a video post: a short caption, a chosen video or video template,
 * an optional offer and an optional video type, then a submit button. Taps on the seven action
 * views and every activity result are forwarded to an IVideoPublish object, which is handed this
 * activity on each call. The protected check methods take a model, or null, and switch the
 * matching row between its filled view and its add button. The progress, success and failure
 * methods draw the upload overlay. initIntent must run before initView and initListener, because
 * both call the publish object.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoTypeModel;
import com.alibaba.wireless.videoclip.normalpublish.model.video.VideoTemplateModel;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.phenix.request.SchemeInfo;

public class PublishVideoActivity extends AlibabaBaseLibActivity {


    /**
     * Intent extra key for the publish mode; initIntent reads it with NORMAL as the default.
     */
    public static final String PUBLISH_TYPE = "type";

    public static final int NORMAL = 1;

    public static final int AUTO = 2;


    /**
     * Request codes for started screens; this class does not compare them itself, since
     * onActivityResult passes every code straight to the publish object.
     */
    public static final int RESQUEST = 200;

    public static final int RESQUEST_VIDEO = 300;//选择视频模板

    public static final int RESQUEST_VIDEO_AUTO = 400;//自动剪辑


    /**
     * 最多输入文字（包括表情）
     */
    public static final int MAX_SIZE = 18;

    private EditText content;//动态文字内容
    private TextView contentCount;//动态文字长度
    private FrameLayout videoItem;
    private FrameLayout addVideo;
    private TextView videoItemTitle;
    private AlibabaImageView coverImageView;
    private ImageView delVideo;
    private RelativeLayout offerItem;
    private FrameLayout addOffer;
    private AlibabaImageView goodImage;
    private TextView offerName;
    private TextView offerPrice;
    private ImageView delOffer;
    private TextView btn_release_dynamic;
    private TextView publish_text;
    private FrameLayout videoTypeLayout;
    private ImageView videoTypeEdit;
    private TextView videoType;
    private TextView videoTypeSize;

    /**
     * Created and initialised in initIntent; every listener, the title, the hint text and the
     * submit check go through it.
     */
    private IVideoPublish publishImpl;//实现对象

    //上传进度视图
    private LinearLayout mMupLayout;
    private LinearLayout mMupProgressLayout;
    private TextView mMupProgressTv;//进度数字
    private TextView mMupTipTv;//进度提示文字

    /**
     * Looked up when the instance is created and used by checkOffer to load the offer picture.
     */
    private ImageService imageService = ServiceManager.get(ImageService.class);

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntent comes first because initView asks the publish object for the title, type-row
        // flag and hint, and initListener needs the views that initView binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_activity_publish_video);
        initIntent();
        initView();
        initListener();
    }


    private void initIntent() {
        // An exception here is only logged under a debug tag; onCreate then continues with
        // initView.
        try {
            Intent intent = getIntent();
            int type = intent.getIntExtra(PUBLISH_TYPE, NORMAL);

            publishImpl = new NormalVideoPublishImpl();
            // init gets this activity before any other call on the publish object.
            publishImpl.init(this);
        } catch (Exception exception) {
            Log.d("ReleaseDynamicVideoActivity", "init intent failed");
        }
    }

    private void initListener() {
        btn_release_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishImpl.submit(PublishVideoActivity.this);
            }
        });

        addVideo.setOnClickListener(new View.OnClickListener() {//添加视频
            @Override
            public void onClick(View v) {
                publishImpl.addVideo(PublishVideoActivity.this);
            }
        });

        delVideo.setOnClickListener(new View.OnClickListener() {//删除视频
            @Override
            public void onClick(View v) {
                publishImpl.delVideo(PublishVideoActivity.this);
            }
        });

        addOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishImpl.addOffer(PublishVideoActivity.this);
            }
        });

        delOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishImpl.delOffer(PublishVideoActivity.this);
            }
        });

        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishImpl.clickVideo(PublishVideoActivity.this);
            }
        });

        videoTypeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishImpl.addVideoType(PublishVideoActivity.this);
            }
        });
    }


    /**
     * Shows a chosen template; the cover is replaced only when the URL is non-empty, so an empty
     * URL leaves the previous picture in place. A null template hides the video row and shows the
     * add button instead.
     */
    protected void checkVideo(VideoTemplateModel videoTemplateModel) {
        videoItemTitle.setText("视频模板");
        if (videoTemplateModel != null) {
            if (!TextUtils.isEmpty(videoTemplateModel.coverImage)) {
                coverImageView.setImageUrl(videoTemplateModel.coverImage);
            }

            videoItem.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.GONE);
        } else {
            videoItem.setVisibility(View.GONE);
            addVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the template variant, but the cover is a local file path, wrapped by
     * SchemeInfo.wrapFile into a file URI the image view can load.
     */
    protected void checkVideo(VideoModel videoModel) {
        videoItemTitle.setText("已选视频");
        if (videoModel != null) {
            if (!TextUtils.isEmpty(videoModel.localCoverImageUrl)) {
                coverImageView.setImageUrl(SchemeInfo.wrapFile(videoModel.localCoverImageUrl));
            }

            videoItem.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.GONE);
        } else {
            videoItem.setVisibility(View.GONE);
            addVideo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Null hides the offer row and shows its add button; otherwise title and price are shown
     * exactly as stored on the model.
     */
    protected void checkOffer(OfferModel offerModel) {
        if (offerModel != null) {
            imageService.bindImage(goodImage, offerModel.imageUrl);
            offerName.setText(offerModel.title);
            offerPrice.setText(offerModel.price);

            offerItem.setVisibility(View.VISIBLE);
            addOffer.setVisibility(View.GONE);
        } else {
            offerItem.setVisibility(View.GONE);
            addOffer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the two labels are hidden for null; the edit icon stays, so a type can still be picked.
     */
    protected void checkVideoType(VideoTypeModel type) {
        if (type != null) {
            videoType.setVisibility(View.VISIBLE);
            videoTypeSize.setVisibility(View.VISIBLE);
            videoType.setText(type.videoType);
            videoTypeSize.setText(type.videoTypeSize);
        } else {
            videoType.setVisibility(View.GONE);
            videoTypeSize.setVisibility(View.GONE);
        }

    }

    /**
     * Enables or disables the submit button; its click listener stays attached either way.
     */
    protected void checkCanUpload(boolean canUplaod) {
        if (canUplaod) {
            btn_release_dynamic.setEnabled(true);
        } else {
            btn_release_dynamic.setEnabled(false);
        }

    }

    private void initView() {

        AlibabaTitleBarView titleBarView = (AlibabaTitleBarView) findViewById(R.id.title_bar);
        // Transparent title bar with the title taken from the publish object and the more button
        // hidden but still taking space.
        titleBarView.setBarUIElementColorStyle(1);
        titleBarView.setTitle(publishImpl.getTitle());
        titleBarView.setBarBackgroundAlpha(0);
        titleBarView.setMoreBtnVisibility(View.INVISIBLE);

        content = (EditText) findViewById(R.id.video_release_content);
        content.addTextChangedListener(new TextWatcher() {
            boolean isMax = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the counter text, e.g. 5 characters gives "5/18".
                String contentLength = String.format("%s/" + MAX_SIZE,
                        String.valueOf(s.length()));
                // At 18 or more characters the whole counter is coloured red with one span; both
                // branches then let the publish object recheck whether submit is allowed, so the
                // button follows each edit.
                if (!isMax && s.length() >= MAX_SIZE) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder(contentLength);

                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F43314")), 0, contentLength.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    contentCount.setText(spannable);
                    publishImpl.checkCanUpload(PublishVideoActivity.this);
                } else {
                    contentCount.setText(contentLength);
                    publishImpl.checkCanUpload(PublishVideoActivity.this);
                }
            }
        });
        // The watcher reads this field only when the text changes, which happens after this
        // assignment.
        contentCount = (TextView) findViewById(R.id.content_count);

        videoItem = (FrameLayout) findViewById(R.id.publish_video_item);
        videoItemTitle = (TextView) findViewById(R.id.publish_video_item_title);
        coverImageView = (AlibabaImageView) findViewById(R.id.ig_release_dynamic_detail_bkg);
        delVideo = (ImageView) findViewById(R.id.video_del);
        addVideo = (FrameLayout) findViewById(R.id.video_add);

        offerItem = (RelativeLayout) findViewById(R.id.publish_offer_item);
        goodImage = (AlibabaImageView) findViewById(R.id.iv_good);
        offerName = (TextView) findViewById(R.id.content);
        offerPrice = (TextView) findViewById(R.id.price);
        delOffer = (ImageView) findViewById(R.id.offer_del);
        addOffer = (FrameLayout) findViewById(R.id.offer_add);


        videoTypeLayout = (FrameLayout) findViewById(R.id.publish_video_type);
        // The video type row is shown or hidden once here, by the publish object's answer.
        if (publishImpl.hasVideoType()) {
            videoTypeLayout.setVisibility(View.VISIBLE);
        } else {
            videoTypeLayout.setVisibility(View.GONE);
        }
        videoType = (TextView) findViewById(R.id.publish_video_type_1);
        videoTypeSize = (TextView) findViewById(R.id.publish_video_type_2);
        videoTypeEdit = (ImageView) findViewById(R.id.publish_video_type_edit);

        btn_release_dynamic = (TextView) findViewById(R.id.btn_release_dynamic);

        publish_text = (TextView) findViewById(R.id.publish_text);
        publish_text.setText(publishImpl.uploadHintContent());
        // LinkMovementMethod lets clickable spans in the hint text respond to taps.
        publish_text.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs after every row view is bound but before loadMup, so the progress views are still
        // null during this call.
        publishImpl.checkStatus(this);

        loadMup();
    }


    /**
     * 加载上传进度视图
     */
    private void loadMup() {
        // Inflated without a parent, then added into the frame container so its child views can be
        // looked up.
        View mupView = View.inflate(this, R.layout.publish_progress_view, null);
        ((FrameLayout) findViewById(R.id.share_mup_framelayout)).addView(mupView);
        mMupLayout = (LinearLayout) mupView.findViewById(R.id.share_mup_layout);
        mMupProgressLayout = (LinearLayout) mupView.findViewById(R.id.share_mup_progress_layout);
        mMupProgressTv = (TextView) mupView.findViewById(R.id.share_mup_progress_tv);
        mMupTipTv = (TextView) mupView.findViewById(R.id.share_mup_tip_tv);
    }

    /**
     * Resets the counter to 0 and makes both delete icons unclickable, so the chosen video and
     * offer cannot be removed while uploading.
     */
    protected void showProgress() {
        mMupTipTv.setText(R.string.taopai_share_mup_upload);
        mMupProgressTv.setText("0");
        mMupLayout.setVisibility(View.VISIBLE);
        mMupProgressLayout.setVisibility(View.VISIBLE);

        //屏蔽删除的button
        delOffer.setClickable(false);
        delVideo.setClickable(false);
    }

    protected void updateProgress(int progress) {
        mMupTipTv.setText(R.string.taopai_share_mup_upload);
        // Shows the raw number, e.g. 42 displays "42", with no percent sign added here.
        mMupProgressTv.setText("" + progress);
    }

    /**
     * Hides only the outer overlay; the inner progress layout keeps its visibility until
     * showProgress runs again.
     */
    protected void dissmissProgress() {
        mMupLayout.setVisibility(View.GONE);

        //取消屏蔽删除的button
        delOffer.setClickable(true);
        delVideo.setClickable(true);
    }

    protected String getPublishTitle() {
        // Returns the caption as typed, which may be empty.
        return content.getText().toString();
    }


    protected void uploadSuccess(final String content) {
        // The dismissal and dialog are posted through Handler_ rather than run directly in the
        // caller.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dissmissProgress();
                showDialog(content);
            }
        });
    }

    /**
     * Re-enables the submit button's clicks and shows the given message, or a fixed "upload
     * failed" text when the message is null or empty.
     */
    protected void uploadFail(final String errorMsg) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dissmissProgress();
                btn_release_dynamic.setClickable(true);
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(errorMsg);
                } else {
                    ToastUtil.showToast("上传失败");
                }
            }
        });
    }

    protected void showDialog(String content) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.short_video_del_dialog);
        dialog.setContentView(R.layout.publish_success);

        // Without content the layout's default text stays.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) dialog.findViewById(R.id.content)).setText(content);
        }
        TextView ok = (TextView) dialog.findViewById(R.id.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        });
        // Not cancelable, so only the OK button closes it; that sets RESULT_OK with an empty
        // intent and finishes the screen.
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code is handed to the publish object after the base class has seen it.
        publishImpl.onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
