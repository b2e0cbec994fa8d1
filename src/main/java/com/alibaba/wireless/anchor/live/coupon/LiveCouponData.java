/*
 * Maps the coupon-list response: a Model with a result model and the coupon list, and for each
 * coupon the raw server fields plus @UIField methods that compute what the item layout shows.
 * sellerSendStatus drives both the button label and the mask, type picks the background, and
 * couponName becomes sized styled text.
 */
package com.alibaba.wireless.anchor.live.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.seller.R;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveCouponData implements IMTOPDataObject {

    public Model model;

    public static class Model implements IMTOPDataObject{

        public AliLiveDetailData.ResultModel resultModel;
        public List<Coupons> couponList;

    }

    public static class Coupons implements IMTOPDataObject {

        public int actionType;
        public String condition;
        @UIField
        public String couponDesc;
        public String couponId;
        public String couponName;
        @UIField
        public String couponType;
        public String index;
        public String type;
        public String validTime;
        public String userId;
        public List<String> tagTextList;
        public String sellerSendStatus;//0：未发送 1:已发送

        @UIField(bindKey = "sellerSendStatus")
        public CharSequence sellerSendStatus(){
            // A status of "1" gives the already-sent label. Null, empty, "0" or any other value
            // gives the send-now label, matching couponMaskVisible.
            if(!TextUtils.isEmpty(sellerSendStatus) && "1".equals(sellerSendStatus)){
                return "已发送";
            }else {
                return "立即发送";
            }
        }

        @UIField(bindKey = "couponMask")
        public  int couponMaskVisible(){
            // The mask is visible only for sent coupons, in step with the label above.
            if(!TextUtils.isEmpty(sellerSendStatus) && "1".equals(sellerSendStatus)){
                return View.VISIBLE;
            }else {
                return View.GONE;
            }
        }

        @UIField(bindKey = "validTime")
        public CharSequence validTime(){
            // Removes every occurrence of the validity prefix text from the string. Null or empty
            // gives an empty string.
            if(!TextUtils.isEmpty(validTime)){
                return validTime.replace("有效期","");
            }
            return "";
        }

        @UIField(bindKey = "couponName")
        public CharSequence couponName(){
            if(couponName == null){
                return "";
            }
            // A name that does not start with ￥, including the empty string, is enlarged 2x over
            // its whole length.
            if(TextUtils.isEmpty(couponName) || !couponName.startsWith("￥")){
                Spannable sp = new SpannableString(couponName);
                sp.setSpan(new RelativeSizeSpan(2.0f), 0, couponName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return sp;
            }
            Spannable sp = new SpannableString(couponName);
            // For a ￥ name the symbol keeps normal size and the rest is scaled. "￥50" has length 3
            // and gets 2.7x on "50", while "￥100" has length 4 and gets 1.5x.
            sp.setSpan(couponName.length() == 2 || couponName.length() == 3 ? new RelativeSizeSpan(2.7f) : new RelativeSizeSpan(1.5f), 1, couponName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sp;

        }

        @UIField(bindKey = "couponTag")
        public int couponTagVisible(){
            // Only the first tag is checked, and it must match the live-exclusive tag text
            // exactly.
            if(tagTextList == null || tagTextList.size() <= 0 || !"直播专享".equals(tagTextList.get(0))){
                return View.GONE;
            }

            return View.VISIBLE;
        }


        @UIField(bindKey = "bkg")
        public Integer bkg(){
            // Types "0" and "1" get their own backgrounds. "8", any other value and null fall
            // through to the default.
            if("0".equals(type)){
                return R.drawable.live_anchor_coupons_shop_bg;
            }

            if("1".equals(type)){
                return R.drawable.live_anchor_coupons_offer_bg;
            }
            //优惠券"8"时也是使用默认背景
            if("8".equals(type)){
                return R.drawable.live_anchor_coupons_default_bg;
            }

            return R.drawable.live_anchor_coupons_default_bg;
        }

        @UIField(bindKey = "layout")
        public Integer itemLayout(){
            return R.layout.live_anchor_pop_coupon_item;
        }

    }
}
