/*
 * Renders an editable product-link share card with a title, a description, up to three thumbnails,
 * a picture count and a price, then publishes it through a server-side link before sharing. Title
 * and description change through edit dialogs or a server "gentext" request, and the picture
 * selection comes back from a picker activity by local broadcast into mainPic and contentPic.
 * Every edit sets hasChange, so the next share or preview sends the current fields in
 * createOrUpdatePreView: a create request the first time, which stores hashKey, and an update
 * request after that. On success the given Runnable fills shareContext and posts
 * ShareToChannelEvent or opens the preview. setExtraInfo must run before init, because init
 * inflates whichever layout it chose.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.photopicker.util.PhotoPickBroadcastManager;
import com.alibaba.wireless.privatedomain.distribute.activity.SharePhotoPickActivity;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.model.ShareContentRebuildResponse;
import com.alibaba.wireless.privatedomain.distribute.model.ShareContentRebuildResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkCreateResponse;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkCreateResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkUpdateResponse;
import com.alibaba.wireless.privatedomain.distribute.view.dialog.ShareEditDialog;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LinkCardView extends BasePriceCardView implements ICardView, View.OnClickListener {


    private TextView titleText;
    private TextView content;
    private TextView picCount;
    private TextView priceText;
    private AlibabaImageView pic1;
    private AlibabaImageView pic2;
    private AlibabaImageView pic3;

    /**
     * Picture selection sent to the server; it starts as all offer images and is replaced by the
     * picker result.
     */
    private List<String> mainPic = new ArrayList<>();
    private List<String> contentPic = new ArrayList<>();
    private PhotoPickedReceiver mReceiver;
    private String title;
    private String price;
    private String description;
    /**
     * Null until a create request succeeds; once set, later syncs send update requests carrying
     * this key.
     */
    private String hashKey = null;
    /**
     * Starts true so the first share or preview always reaches the server; cleared only after a
     * successful create or update.
     */
    private boolean hasChange = true;
    private boolean editable = true;

    public LinkCardView(Context context) {
        super(context);
    }

    public LinkCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chosen by setExtraInfo and read only once, in init, so later changes have no visible effect.
     */
    private int layoutResID = R.layout.share_template_link_layout;


    /**
     * A missing "editable" key keeps the current value (default true); a null object leaves both
     * the flag and the layout unchanged.
     */
    public void setExtraInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            Boolean editableValue = jsonObject.getBoolean("editable");
            if (editableValue != null) {
                editable = editableValue;
            }
            if (editable) {
                layoutResID = R.layout.share_template_link_layout;
            } else {
                layoutResID = R.layout.share_template_link_koc_layout;
            }
        }
    }

    @Override
    public void init(String cardType, ShareContext shareContext) {
        super.init(cardType, shareContext);
        // Inflates the chosen layout into this view, so the findViewById lookups below depend on
        // it having the same ids in both variants.
        inflate(getContext(), layoutResID, this);
        titleText = (TextView) findViewById(R.id.share_title);
        content = (TextView) findViewById(R.id.share_content);
        picCount = (TextView) findViewById(R.id.pic_num);
        priceText = (TextView) findViewById(R.id.share_price);
        pic1 = findViewById(R.id.pic_1);
        pic2 = findViewById(R.id.pic_2);
        pic3 = findViewById(R.id.pic_3);

        // All five controls go through onClick below.
        findViewById(R.id.title_edit).setOnClickListener(this);
        findViewById(R.id.pic_num).setOnClickListener(this);
        findViewById(R.id.content_retry).setOnClickListener(this);
        findViewById(R.id.content_edit).setOnClickListener(this);
        findViewById(R.id.share_preview).setOnClickListener(this);
        initPriceView();

        // Without offer data the views stay empty, title and description stay null and both
        // picture lists stay empty.
        if (shareContext.offerData != null) {
            titleText.setText(shareContext.offerData.title);
            content.setText(shareContext.offerData.description);
            picCount.setText("共" + shareContext.offerData.allImageCount() + "张");
            ImageService imageService = ServiceManager.get(ImageService.class);
            // Only the first three images become thumbnails; a missing index leaves that view
            // unbound.
            if (shareContext.offerData.getImageUrlByIndex(0) != null) {
                imageService.bindImage(pic1, shareContext.offerData.getImageUrlByIndex(0));
            }
            if (shareContext.offerData.getImageUrlByIndex(1) != null) {
                imageService.bindImage(pic2, shareContext.offerData.getImageUrlByIndex(1));
            }
            if (shareContext.offerData.getImageUrlByIndex(2) != null) {
                imageService.bindImage(pic3, shareContext.offerData.getImageUrlByIndex(2));
            }
            mainPic.addAll(shareContext.offerData.mainImages);
            contentPic.addAll(shareContext.offerData.detailImages);
            title = shareContext.offerData.title;
            description = shareContext.offerData.description;

            initPriceData();
        }
    }

    /**
     * The runnable copies the card's current state into shareContext; the title is written to both
     * linkTitle and content.
     */
    @Override
    public void onChannelClick(final String channelName) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                shareContext.type = 3;
                shareContext.linkTitle = title;
                shareContext.content = title;
                shareContext.linkContent = description;
                // linkPic is overwritten only when the first thumbnail has a url; otherwise it
                // keeps its earlier value.
                if (!TextUtils.isEmpty(pic1.getImageUrl())) {
                    shareContext.linkPic = pic1.getImageUrl();
                }
                // The picUrls list is what goes out as selectUrls, not the mainPic/contentPic
                // selection sent to the server.
                shareContext.selectUrls = shareContext.picUrls;
                EventBus.getDefault().post(new ShareToChannelEvent(channelName));
            }
        };

        // Editable cards run the runnable only after the server sync succeeds; non-editable cards
        // reuse originData's link and run it at once.
        if (editable) {
            createOrUpdatePreView(runnable);
        } else {
            if (shareContext.originData != null) {
                shareContext.linkUrl = shareContext.originData.linkUrl;
            }
            runnable.run();
        }

    }

    /**
     * An empty price is what the next sync sends; hasChange forces that sync.
     */
    @Override
    protected void priceGone() {
        priceText.setVisibility(INVISIBLE);
        price = "";
        hasChange = true;
    }

    @Override
    protected void priceShow() {
        priceText.setVisibility(VISIBLE);
        hasChange = true;
    }

    /**
     * Non-editable cards show the price divided by 1.3; for example, 13.00 becomes "10.00".
     * DecimalFormat("0.00") uses US symbols, so the decimal separator is always '.' whatever the
     * default locale.
     */
    @Override
    protected void setPriceContent(double price) {
        if(!editable){
            price = price/1.3;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        String res = decimalFormat.format(price);
        int decimalPoint = res.indexOf(".");
        if (decimalPoint < 0 || decimalPoint >= res.length()) {
            return;
        }
        // For 10.00 the label reads "￥10.00 起", while the price field keeps the bare "10.00" for
        // the server request.
        priceText.setText(String.format("￥%s 起", res));
        this.price = res;
        hasChange = true;
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, before this card's own ids are matched.
        super.onClick(v);
        if (v.getId() == R.id.title_edit) {
            showTitleEditDialog();
            // hasChange is set when the dialog opens, whether or not the text is later changed, so
            // the next share always re-syncs.
            hasChange = true;
        } else if (v.getId() == R.id.content_edit) {
            showContentEditDialog();
            hasChange = true;
        } else if (v.getId() == R.id.content_retry) {
            // Regenerating the description is offered only on editable cards.
            if (editable) {
                contentRebuild();
                hasChange = true;
            }
        } else if (v.getId() == R.id.pic_num) {
            gotoPicSelect();
            hasChange = true;
        } else if (v.getId() == R.id.share_preview) {
            // Preview syncs first so shareContext.linkUrl points at the up-to-date link before
            // navigating.
            createOrUpdatePreView(new Runnable() {
                @Override
                public void run() {
                    Nav.from(null).to(Uri.parse(shareContext.linkUrl));
                }
            });
        }
    }


    /**
     * Skips the network when nothing changed since the last successful sync; otherwise it shows a
     * blocking dialog, creates or updates the link and runs the Runnable only on success.
     */
    private void createOrUpdatePreView(final Runnable runnable){
        if(!hasChange){
            runnable.run();
            return;
        }
        // getContext() must be an Activity here and in both listeners, or the casts throw.
        final LoadingDialog loadingDialog = LoadingDialog.show((Activity) getContext(), "请稍后。。。", true);
        NetRequest request;
        MtopApi api;
        NetDataListener listener;
        // No hashKey yet means no link exists, so create; otherwise update the existing one.
        if(TextUtils.isEmpty(hashKey)){
            api = new MtopApi();
            api.API_NAME = "mtop.1688.wl.microsupply.forward.create";
            request = new NetRequest(api, ShareLinkCreateResponse.class);
            listener = new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    if (netResult.isSuccess()&&netResult.isApiSuccess()) {
                        ShareLinkCreateResponseData data = ((ShareLinkCreateResponse) netResult.getData()).getData();
                        // An empty result, or a card without offer data (no url to append the
                        // key to), runs nothing and keeps hasChange true, but the dialog is still
                        // dismissed.
                        if (!TextUtils.isEmpty(data.result) && shareContext.offerData != null) {
                            hashKey = data.result;
                            // The link is the offer url with the key appended, e.g. url "u" and
                            // key "k" give "uk".
                            shareContext.linkUrl = shareContext.offerData.url + hashKey;
                            runnable.run();
                            hasChange = false;
                        }
                    } else {
                        // A network or API failure shows the error text and leaves hasChange true,
                        // so the next tap retries.
                        ToastUtil.showToast(netResult.errDescription);
                    }
                    // The dialog is dismissed only while its activity is still alive.
                    if (!((Activity) getContext()).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            };
        }else{
            api = new MtopApi();
            api.API_NAME = "mtop.1688.wl.microsupply.forward.update";
            // The key tells the server which existing link to update.
            api.put("hashKey", hashKey);
            request = new NetRequest(api, ShareLinkUpdateResponse.class);
            listener = new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    if (netResult.isSuccess()&&netResult.isApiSuccess()) {
                        ShareLinkUpdateResponse response = ((ShareLinkUpdateResponse) netResult.getData());
                        // A false result runs nothing and shows no toast, but hasChange stays true
                        // and the dialog is still dismissed.
                        if(response.getData().result){
                            runnable.run();
                            hasChange = false;
                        }

                    } else {
                        ToastUtil.showToast(netResult.errDescription);
                    }
                    if (!((Activity) getContext()).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            };
        }

        // Both branches send the same payload: offer id, current title, description, both picture
        // lists and the formatted price.
        api.put("offerId", shareContext.offerId);
        api.put("title", title);
        api.put("description", description);
        api.put("mainImages", mainPic);
        api.put("details", contentPic);
        api.put("price", price);
        request.setMethodPost(true);
        ServiceManager.get(NetService.class)
                .asynConnect(request, listener);
    }


    /**
     * Asks the server for a new description for the offer; a non-empty result replaces the shown
     * text through editContent.
     */
    private void contentRebuild() {

        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.1688.wl.microsupply.forward.gentext";
        api.put("offerId", shareContext.offerId);
        NetRequest request = new NetRequest(api, ShareContentRebuildResponse.class);
        ServiceManager.get(NetService.class)
                .asynConnect(request, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if (netResult.isSuccess()&&netResult.isApiSuccess()) {
                            final ShareContentRebuildResponseData data = ((ShareContentRebuildResponse) netResult.getData()).getData();
                            if (!TextUtils.isEmpty(data.result)) {
                                // editContent is posted through Handler_ rather than called
                                // directly from the network callback.
                                Handler_.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        editContent(data.result);
                                    }
                                });
                            }
                            // The success toast shows even when the returned text was empty and
                            // nothing changed.
                            ToastUtil.showToast("更换成功");
                        } else {
                            ToastUtil.showToast("更换失败");
                        }

                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });

    }

    /**
     * Opens the picker with main images as one group and detail images as a second, allowing and
     * preselecting every image; nothing happens without offer data.
     */
    private void gotoPicSelect() {
        Intent intent = new Intent(getContext(), SharePhotoPickActivity.class);
        if (shareContext.offerData != null) {
            intent.putStringArrayListExtra("key_image_urls", shareContext.offerData.mainImages);
            intent.putStringArrayListExtra("select_only", shareContext.offerData.detailImages);
            intent.putExtra("key_name", "商品主图：");
            intent.putExtra("subname", "详情介绍图片：");
            intent.putExtra("pick_mode", 3);
            intent.putExtra("max_count", shareContext.offerData.allImageCount());
            intent.putExtra("showType", "select_only");
            intent.putExtra("selected_count", shareContext.offerData.allImageCount());
            getContext().startActivity(intent);

            //注册广播接收器：
            if (mReceiver == null) {
                mReceiver = new PhotoPickedReceiver();
            }
            // Unregistering first keeps repeated taps from registering the same receiver twice.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_ADD_ARRAY");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        }
    }

    /**
     * The dialog opens filled with the current title; confirming updates both the view and the
     * title sent to the server.
     */
    private void showTitleEditDialog() {
        new ShareEditDialog((Activity) getContext(), "修改商品名称", " ", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true,
                new ShareEditDialog.EditDialogCallback() {
                    @Override
                    public void onPositive(String editText) {
                        titleText.setText(editText);
                        title = editText;
                    }
                }).show(titleText.getText().toString());
    }


    private void showContentEditDialog() {
        // Same flow as the title dialog, but the result goes through editContent.
        new ShareEditDialog((Activity) getContext(), "修改分享文案", " ", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true,
                new ShareEditDialog.EditDialogCallback() {
                    @Override
                    public void onPositive(String editText) {
                        editContent(editText);
                    }
                }).show(content.getText().toString());
    }

    /**
     * Keeps the shown description and the description field in step; used by the edit dialog and
     * by regeneration.
     */
    private void editContent(String str) {
        content.setText(str);
        description = str;
    }

    /**
     * Handles one picker result; an empty or null list changes nothing and leaves the receiver
     * registered.
     */
    private class PhotoPickedReceiver extends PhotoPickBroadcastManager.PhotoPickedReceiver {
        @Override
        public void onPickedImageArray(ArrayList<String> images, boolean isoriginal) {
            if (images != null && images.size() != 0) {
                ImageService imageService = ServiceManager.get(ImageService.class);
                if (images.size() > 0 && images.get(0) != null) {
                    imageService.bindImage(pic1, images.get(0));
                }
                if (images.size() > 1 && images.get(1) != null) {
                    imageService.bindImage(pic2, images.get(1));
                }
                if (images.size() > 2 && images.get(2) != null) {
                    imageService.bindImage(pic3, images.get(2));
                }

                // Each pick is sorted into mainPic or contentPic by which offer list still holds
                // it, removing the match from a working copy so duplicates count only as often as
                // the offer has them. Example: main [a,b], detail [c], picks [b,c,x] gives mainPic
                // [b], contentPic [c], count 2.
                mainPic.clear();
                contentPic.clear();
                List<String> main = new ArrayList<>(shareContext.offerData.mainImages);
                List<String> content = new ArrayList<>(shareContext.offerData.detailImages);
                for (String image : images) {
                    if (main.contains(image)) {
                        main.remove(image);
                        mainPic.add(image);
                    } else if (content.contains(image)) {
                        content.remove(image);
                        contentPic.add(image);
                    }
                }
                int total = mainPic.size() + contentPic.size();
                picCount.setText("共" + total + "张");

                // After one non-empty result the receiver stops listening until the picker is
                // opened again.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching removes any registration so the receiver does not outlive the view.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public View getCardView() {
        return this;
    }

    @Override
    public String getCardViewName() {
        return "分享链接";
    }


}
