/*
 * Turns one LiveOfferData.Offer into observable fields that a list row binds to: text, spans,
 * image URLs, drawable ids and View.VISIBLE/GONE flags. The constructor reads the offer once, in a
 * fixed order, and later steps overwrite fields set by earlier ones, notably endTime,
 * countDownHold, flashSale and maxPriceVisible. updateDes builds the title and service tags. If a
 * title icon is not yet available, the listener registered in getTitleTagString reruns updateDes
 * when it arrives, so des and tag can change after construction. itemLayout and bgColor feed the
 * binding through their UIField keys.
 */
package com.alibaba.wireless.anchor.live.offer.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.alibaba.wireless.livecore.bean.TitleTagBean;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.util.TagDrawableHelper;
import com.alibaba.wireless.livecore.util.TagsUtil;
import com.alibaba.wireless.livecore.view.ChatImageSpan;
import com.alibaba.wireless.livecore.view.TagSpan;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;

public class OfferItem {

    public OBField<String> goodsImg = new OBField();
    public OBField<String> index = new OBField<>();
    public OBField<String> record = new OBField();
    public OBField<Integer> recordBtn = new OBField(0);
    public OBField<CharSequence> price = new OBField();
    public OBField<CharSequence> suffPrice = new OBField();
    public OBField<CharSequence> maxPrice = new OBField();
    public OBField<String> flash = new OBField();
    public OBField<String> groupOn = new OBField();
    public OBField<CharSequence> des = new OBField();
    public OBField<CharSequence> tag = new OBField();
    public OBField<Long> endTime = new OBField();

    /**
     * Visibility fields that start at 8, the value of View.GONE, stay hidden unless the
     * constructor shows them.
     */
    public OBField<Integer> flashSaleBtn= new OBField(8);
    public OBField<Integer> flashSale= new OBField(8);
    public OBField<Integer> flashSaleSmall = new OBField(8);
    public OBField<Boolean> flashSelected = new OBField(false);

    public OBField<Integer> groupOnSaleBtn = new OBField(8);
    public OBField<Integer> groupOnSale = new OBField(8);
    public OBField<Integer> groupOnSaleSmall = new OBField(8);
    public OBField<Boolean> groupOnSelected = new OBField(false);

    public OBField<String> priceTag = new OBField();

    public OBField<Integer> countDownHold = new OBField(8);
    public OBField<String> picBottomIcon = new OBField();
    public OBField<Integer> picBottomIconVisible = new OBField(8);

    public OBField<CharSequence> topText = new OBField<>();

    /**
     * No initial value; every constructor path sets it, the last time in the priceTagImageUrl
     * block.
     */
    public OBField<Integer> maxPriceVisible = new OBField();
    /**
     * Holds a drawable resource id for the pin button background.
     */
    public OBField topButtonStyle = new OBField();
    public OBField recordButtonStyle = new OBField();
    public OBField<Integer> topVisible = new OBField(0);



    public OBField<Integer> recordTipsVisibility = new OBField(8);
    public OBField<String> picBgIcon = new OBField();
    public OBField<Integer> flowWaiting = new OBField(8);
    public OBField<Integer> flowActiving = new OBField(8);
    public OBField<String> flowTipsStatusText  = new OBField<>();
    public OBField<String> flowScoreTipsText = new OBField<>();

    /**
     * Holds an int from Color.parseColor, not a resource id.
     */
    public OBField<Integer> recordColor = new OBField();

    /**
     * Kept so that bgColor and the async icon listener can read the offer after construction.
     */
    public LiveOfferData.Offer offer;

    public OfferItem(LiveOfferData.Offer offer) {
        this.offer = offer;
        goodsImg.set(offer.image);
        index.set(offer.index);
        updateDes(offer);

        if (offer.flowInfo != null) {
            recordTipsVisibility.set(View.VISIBLE);
            // Writing the literal first keeps a null status safe; any status other than "waiting",
            // including null, takes the second branch.
            if ("waiting".equals(offer.flowInfo.status)) {
                flowTipsStatusText.set("待录制");
                flowWaiting.set(View.VISIBLE);
                flowActiving.set(View.GONE);
            } else {
                flowTipsStatusText.set("已获得");
                flowWaiting.set(View.GONE);
                flowActiving.set(View.VISIBLE);
            }
            // When flowInfo is null, all three flow visibility fields stay GONE and both texts
            // stay unset.
            flowScoreTipsText.set(offer.flowInfo.scoreTips);
        }

        // fixedPrice wins over minPrice; for example, fixedPrice "9.90" gives price "9" and
        // suffPrice ".90". If both are empty, price becomes "" and suffPrice keeps its unset
        // value.
        if (!TextUtils.isEmpty(offer.fixedPrice)) {
            setPrice(offer.fixedPrice);
        }
        else if (!TextUtils.isEmpty(offer.minPrice)) {
            setPrice(offer.minPrice);
        }
        else {
            this.price.set("");
        }
        SpannableString spanString = new SpannableString(String.format("¥%s", offer.maxPrice));//注意这里是一个特殊字符"¥"
        StrikethroughSpan span = new StrikethroughSpan();
        // The strikethrough covers the whole formatted string, from index 0 to its length.
        spanString.setSpan(span, 0, String.format("¥%s", offer.maxPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.maxPrice.set(spanString);

        flashSelected.set(false);
        if (offer.isSeckilling()) {
            this.flash.set("取消秒杀");
            flashSaleBtn.set(View.VISIBLE);
        }
        else if (offer.canSeckill) {
            this.flash.set("开启秒杀");
            flashSaleBtn.set(View.VISIBLE);
            // flashSelected is true only in the can-start branch, and then mirrors
            // isOtherSeckilling.
            flashSelected.set(offer.isOtherSeckilling());
        }
        else {
            flashSaleBtn.set(View.GONE);
        }

        // Records whether the seckill countdown stayed hidden, so the group-buy else branch does
        // not hide the countDownHold that an active seckill showed.
        boolean bSeckillHide = true;
        if (offer.isSeckilling() && offer.seckillEndTime > 0) {
            this.endTime.set(offer.seckillEndTime);
            this.flashSale.set(View.VISIBLE);
            this.flashSaleSmall.set(View.VISIBLE);
            this.countDownHold.set(View.VISIBLE);
            maxPriceVisible.set(View.VISIBLE);
            bSeckillHide = false;
        } else {
            this.flashSale.set(View.GONE);
            this.flashSaleSmall.set(View.GONE);
            this.countDownHold.set(View.GONE);
            maxPriceVisible.set(View.GONE);
        }

        groupOnSelected.set(false);
        if (offer.isGroupOnSale()) {
            this.groupOn.set("取消拼团");
            groupOnSaleBtn.set(View.VISIBLE);
        }
        else if (offer.groupPurchase != null && offer.groupPurchase.canSponsor) {
            this.groupOn.set("发起拼团");
            groupOnSaleBtn.set(View.VISIBLE);
            groupOnSelected.set(offer.isDisableGroupOnSale());
        }
        else {
            groupOnSaleBtn.set(View.GONE);
        }

        // This runs after the seckill block, so when both countdowns are active, the group-buy
        // endTime overwrites the seckill endTime.
        if (offer.isGroupOnSale() && offer.groupPurchase.endTime > 0) {
            this.endTime.set(offer.groupPurchase.endTime);
            this.groupOnSale.set(View.VISIBLE);
            this.groupOnSaleSmall.set(View.VISIBLE);
            this.countDownHold.set(View.VISIBLE);
        } else {
            this.groupOnSale.set(View.GONE);
            this.groupOnSaleSmall.set(View.GONE);
            // The holder stays visible if either countdown is running, and is GONE only when
            // neither is.
            this.countDownHold.set(bSeckillHide == true ? View.GONE : View.VISIBLE);
        }

        // A non-null selection switches the label, the button drawable and the text color to the
        // re-record set.
        if(offer.selection != null){
            record.set("重新讲解");
            recordButtonStyle.set(R.drawable.live_goods_tv_bg1);
            recordColor.set(Color.parseColor("#4F54F4"));
        }else{
            record.set("开始讲解");
            recordButtonStyle.set(R.drawable.anchor_live_goods_tv_bg1);
            recordColor.set(Color.parseColor("#FFFFFF"));
        }

        if(offer.canRecordVideo){
            recordBtn.set(View.VISIBLE);
        } else {
            recordBtn.set(View.GONE);
        }


        if(!TextUtils.isEmpty(offer.offerMaskImageUrl)){
            picBottomIcon.set(offer.offerMaskImageUrl);
            picBottomIconVisible.set(View.VISIBLE);
        } else {
            picBottomIconVisible.set(View.GONE);
        }
        if(this.offer.top){
            topText.set("当前置顶");
            topButtonStyle.set(R.drawable.anchor_top_bg);
        } else {
            // The first space is replaced by the icon span over range 0 to 1; the second space
            // separates the icon from the text.
            SpannableString spannableString = new SpannableString("  置顶商品"); //space is place holder
            Drawable drawable = AppUtil.getApplication().getResources().getDrawable(R.drawable.anchor_offer_top);
            // The bounds are raw pixels (35 by 35) and are not scaled by screen density.
            drawable.setBounds(0, 0, 35, 35);
            ImageSpan span1 = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            topText.set(spannableString);
            topButtonStyle.set(R.drawable.anchor_set_top_bg);
        }



        // This block runs last, so it overrides the seckill block: an active seckill with an empty
        // priceTagImageUrl still ends with flashSale and maxPriceVisible GONE.
        if(TextUtils.isEmpty(this.offer.priceTagImageUrl)){
            flashSale.set(View.GONE);
            maxPriceVisible.set(View.GONE);
        } else {
            flashSale.set(View.VISIBLE);
            priceTag.set(this.offer.priceTagImageUrl);
            maxPriceVisible.set(View.VISIBLE);
        }

    }

    //只隐藏置顶
    public void hideTopLayout() {
        // topVisible starts at 0 (View.VISIBLE), and this method is the only place that changes
        // it.
        topVisible.set(View.GONE);
    }

    /**
     * Splits at the first '.', so "12.50" sets price to "12" and suffPrice to ".50". With no '.',
     * price gets the whole string and suffPrice is empty. Any exception is swallowed, so both
     * fields keep their previous values.
     */
    private void setPrice(String offerPrice) {
        try {
            int index = offerPrice.indexOf(".");
            if (index < 0) {
                index = offerPrice.length();
            }
            String left = offerPrice.substring(0, index);
            this.price.set(left);
            String suff = offerPrice.substring(index, offerPrice.length());
            this.suffPrice.set(suff);
        } catch (Exception e) {
        }
    }

    /**
     * Every row uses the same layout resource.
     */
    @UIField(bindKey = "layout")
    public Integer itemLayout() {
        return R.layout.goods_pop_item;
    }

    @UIField(bindKey = "bgColor")
    public Integer bgColor() {
        // Only whether bgColor is empty matters; its value is never parsed as a color.
        if(!TextUtils.isEmpty(offer.bgColor)){
            return R.color.anchor_goodlist_top;
        }else{
            return R.color.white;
        }
    }


    private void updateDes(final  LiveOfferData.Offer offer) {
        String[] header = TagsUtil.parseLiveTags(offer.offerTags);
        int headerTagLength = header != null ? header.length : 0;
        // With an empty subject, des is "" and tag icons are dropped as well, because icons are
        // only added in front of a subject.
        if (!TextUtils.isEmpty(offer.subject)) {
            SpannableStringBuilder sb = new SpannableStringBuilder("");
            if (offer.tagIconList != null && offer.tagIconList.size() > 0) {
                for (String url : offer.tagIconList) {
                    // A null result means the icon is not ready yet. It is skipped now, and the
                    // listener rebuilds des once it arrives.
                    SpannableString ss = getTitleTagString(AppUtil.getApplication(), url);
                    if (ss != null) {
                        sb.append(ss);
                        sb.append(" ");
                    }
                }
            }
            sb.append(offer.subject);
            des.set(sb);
        }
        else {
            des.set("");
        }
        // tag is set only when serviceTagItems is non-null; otherwise it keeps its previous value.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (offer.serviceTagItems != null) {
            for (int idx = 0 ; idx < offer.serviceTagItems.size(); idx ++) {
                // The text is padded with one space on each side, so the span end is text.length()
                // + 2. For a 4-character text, the string has 6 characters and the span covers 0
                // to 6.
                SpannableString ss1 = new SpannableString(" " + offer.serviceTagItems.get(idx).text + " ");
                if (TextUtils.isEmpty(offer.serviceTagItems.get(idx).color)){
                    ss1.setSpan(new TagSpan(Color.parseColor("#190089FD"), Color.parseColor("#FFFFFF"), 10, 14
                            , Color.parseColor("#ff000000"), 0, true), 0, offer.serviceTagItems.get(idx).text.length() + 2
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else  {
                    // A non-empty color is a hex string without '#'. Prefixed with '#', it fills
                    // two of the TagSpan color arguments, with white for the first.
                    ss1.setSpan(new TagSpan(Color.parseColor("#FFFFFF"), Color.parseColor("#"+offer.serviceTagItems.get(idx).color), 10, 14
                            , Color.parseColor("#" + offer.serviceTagItems.get(idx).color), 0, true), 0, offer.serviceTagItems.get(idx).text.length() + 2
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sb.append(ss1);
                sb.append(" ");
            }
            tag.set(sb);
        }
    }


    private SpannableString getTitleTagString(Context context, final String url) {
        SpannableString ss = null;
        // The callback rebuilds des and tag from the stored offer, replacing whatever the first
        // pass set.
        TitleTagBean bean = TagDrawableHelper.getTagDrawable(context, url, new TagDrawableHelper.UIDataListener() {
            @Override
            public void onUIDataArrive() {
                updateDes(offer);
            }
        });
        if (bean != null) {
            // The placeholder "[tag]" has 5 characters, which is the span range 0 to 5 that the
            // image replaces.
            ss = new SpannableString("[tag]");
            final int size = DisplayUtil.dipToPixel(14);
            // The width keeps the drawable's aspect ratio at a 14dp height; for example, width 40
            // and height 20 give a width of 2 × size.
            int width = (int) (bean.width/ bean.height * size);
            bean.drawable.setBounds(0, 0, width, size);
            ss.setSpan(new ChatImageSpan(bean.drawable), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

}
