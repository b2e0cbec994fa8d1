/*
 * Shows a full-screen, transparent, undimmed dialog with a buyer's avatar, name, grade badge and
 * up to four labelled key rows taken from a BuyerIdentityResponseData result. Views are looked up
 * in onCreate, so updateBuyerInfo and clearData need the dialog to have been created first, and
 * setSoundsGif needs it by the time its posted Runnable runs. updateBuyerInfo writes only the
 * fields that carry data and leaves earlier content elsewhere, so clearData is the way to reset
 * before showing another buyer. Taps on the outer content area dismiss the dialog only after
 * setOutSideCancle(true).
 */
package com.alibaba.wireless.imvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.imvideo.R;
import com.alibaba.wireless.imvideo.model.mtop.BuyerIdentityResponseData;
import com.alibaba.wireless.util.Handler_;

import java.util.List;

public class BuyerInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * View references stay null until initView runs from onCreate.
     */
    private AlibabaImageView aliivBuyerHead;
    private TextView tvBuyerName;
    private AlibabaImageView aliivBuyerGrade;
    private FrameLayout flDialogContent;
    private AlibabaImageView ivSoundsAnmi;
    private TextView tvBuyerIdentityWenzi;
    private TextView tvBuyerIdentity;
    private TextView tvBuyerPrettyWenzi;
    private TextView tvBuyerPretty;
    private TextView tvBuyerAmtWenzi;
    private TextView tvBuyerAmt;
    private TextView tvBuyerAddressWenzi;
    private TextView tvBuyerAddress;

    /**
     * Obtained once per dialog instance when the dialog is constructed, and used for every image
     * binding below.
     */
    private ImageService imageService = ServiceManager.get(ImageService.class);
    private RelativeLayout rlIdentityContent;
    private FrameLayout flSessionEnterTips;
    /**
     * Read at click time, so changing it while the dialog is showing takes effect on the next tap.
     */
    private boolean isOutsideCancle = false;

    static {
        // Runs once, when the class is loaded.
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public BuyerInfoDialog(@NonNull Context context) {
        this(context , 0);
    }

    public BuyerInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buyer_info);
        initView();
        // The window is transparent, fills the screen in both directions and has no dimming, so
        // the layout itself draws everything visible.
        Window win = getWindow();
        if ( win != null){
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.setDimAmount(0f);
        }

    }

    private void initView() {
        flDialogContent = findViewById(R.id.fl_dialog_content);
        flDialogContent.setOnClickListener(this);

        rlIdentityContent = findViewById(R.id.rl_identity_content);
        // This view gets the same listener, but its id matches no branch in onClick, so its taps
        // never dismiss.
        rlIdentityContent.setOnClickListener(this);

        flSessionEnterTips = findViewById(R.id.fl_session_enter_tips);


        aliivBuyerHead = findViewById(R.id.aliiv_buyer_head);
        tvBuyerName = findViewById(R.id.tv_buyer_name);
        aliivBuyerGrade = findViewById(R.id.aliiv_buyer_grade);

        tvBuyerIdentityWenzi = findViewById(R.id.tv_buyer_identity_wenzi);
        tvBuyerIdentity = findViewById(R.id.tv_buyer_identity);

        tvBuyerPrettyWenzi = findViewById(R.id.tv_buyer_pretty_wenzi);
        tvBuyerPretty = findViewById(R.id.tv_buyer_pretty);

        tvBuyerAmtWenzi = findViewById(R.id.tv_buyer_amt_wenzi);
        tvBuyerAmt = findViewById(R.id.tv_buyer_amt);

        tvBuyerAddressWenzi = findViewById(R.id.tv_buyer_address_wenzi);
        tvBuyerAddress = findViewById(R.id.tv_buyer_address);

        ivSoundsAnmi = findViewById(R.id.iv_sounds_anmi);
        // The animated image is bound once at creation; later calls only change the visibility of
        // flSessionEnterTips.
        imageService.bindImage(ivSoundsAnmi , "https://gw.alicdn.com/imgextra/i4/O1CN01r8e3MP1OCRl1pZLEa_!!6000000001669-1-tps-522-162.gif");

    }

    /**
     * Empty avatar, name or grade values leave the previous image or text in place, and the grade
     * badge becomes visible only when a level picture is present.
     */
    public void updateBuyerInfo(BuyerIdentityResponseData.ResultDTO resultDTO){

        if (!TextUtils.isEmpty(resultDTO.buyerInfo.avatar)){
            imageService.bindImage(aliivBuyerHead ,resultDTO.buyerInfo.avatar);
        }

        if (!TextUtils.isEmpty(resultDTO.buyerInfo.loginId)){
            tvBuyerName.setText(resultDTO.buyerInfo.loginId);
        }

        if (!TextUtils.isEmpty(resultDTO.buyerInfo.lelvelPic)){
            aliivBuyerGrade.setVisibility(View.VISIBLE);
            imageService.bindImage(aliivBuyerGrade , resultDTO.buyerInfo.lelvelPic);
        }

        List<BuyerIdentityResponseData.ResultDTO.BuyerInfoDTO.KeysDTO> keysDTOList = resultDTO.buyerInfo.keys;

        // A null or empty key list leaves all four label/value rows as they were.
        if (keysDTOList != null && keysDTOList.size() > 0) {

            StringBuilder identityStr = new StringBuilder();


            if (keysDTOList.size() >= 1) {
                if (keysDTOList.get(0) != null) {
                    // The title is written even when the value is null, so a row can show a label
                    // with an unchanged value.
                    tvBuyerIdentityWenzi.setText(keysDTOList.get(0).title);
                    if (keysDTOList.get(0).value != null) {
                        // The first key's value is cast straight to String, so it must hold a
                        // string.
                        String identityValues = (String) keysDTOList.get(0).value;
                        tvBuyerIdentity.setText(identityValues);
                        identityStr.append(identityValues);
                    }

                }
            }


            if (keysDTOList.size() >= 2) {
                if (keysDTOList.get(1) != null) {
                    tvBuyerPrettyWenzi.setText(keysDTOList.get(1).title);
                    if (keysDTOList.get(1).value != null) {
                        // Only a JSONArray value fills the second row; any other type leaves its
                        // value text untouched.
                        if (keysDTOList.get(1).value instanceof JSONArray) {
                            JSONArray prettyValues = (JSONArray) keysDTOList.get(1).value;
                            if (prettyValues != null && prettyValues.size() > 0){
                                StringBuilder prettyValStr = new StringBuilder();
                                // Only the first two entries are shown, one per line
                                for (int i = 0; i < prettyValues.size(); i++) {
                                    if (i < 2) {
                                        String value;
                                        try {
                                            // An entry that cannot be read as a String becomes an
                                            // empty string, so the line count is kept: ["a", 5]
                                            // gives "a\n".
                                            value = (String) prettyValues.get(i);
                                        } catch (JSONException | ClassCastException e) {
                                            e.printStackTrace();
                                            value = "";
                                        }


                                        prettyValStr.append(value);
                                        // The separator check uses the count of shown entries.
                                        // ["a","b"] and ["a","b","c"] both give
                                        // "a\nb".
                                        if (i != Math.min(prettyValues.size(), 2) - 1) {
                                            prettyValStr.append("\n");
                                        }
                                    }
                                }
                                tvBuyerPretty.setText(prettyValStr.toString());
                            }
                        }



                    }

                }
            }

            if (keysDTOList.size() >= 3) {
                if (keysDTOList.get(2) != null) {
                    tvBuyerAmtWenzi.setText(keysDTOList.get(2).title);

                    if (keysDTOList.get(2).value != null) {
                        // The third key's value is cast to String like the first; unlike the
                        // fourth row, a null value leaves the old text.
                        String amtValues = (String) keysDTOList.get(2).value;
                        tvBuyerAmt.setText(amtValues);
                    }

                }
            }


            if (keysDTOList.size() >= 4) {
                if (keysDTOList.get(3) != null) {
                    tvBuyerAddressWenzi.setText(keysDTOList.get(3).title);
                    if (keysDTOList.get(3).value != null) {
                        String addressValues = (String) keysDTOList.get(3).value;
                        // A null or empty address both show the same fixed placeholder text rather
                        // than leaving the view blank.
                        if (!TextUtils.isEmpty(addressValues)){
                            tvBuyerAddress.setText(addressValues);
                        }else {
                            tvBuyerAddress.setText("暂无");
                        }

                    }else {
                        tvBuyerAddress.setText("暂无");
                    }

                }
            }

        }


    }


    /**
     * Restores the default avatar, hides the grade badge and blanks all eight row texts; the tips
     * area and the outside-cancel flag are not touched.
     */
    public void clearData(){
        aliivBuyerHead.setImageResource(R.drawable.chat_default_avater);
        tvBuyerName.setText("");

        aliivBuyerGrade.setVisibility(View.GONE);


        tvBuyerIdentityWenzi.setText("");
        tvBuyerIdentity.setText("");

        tvBuyerPrettyWenzi.setText("");
        tvBuyerPretty.setText("");

        tvBuyerAmtWenzi.setText("");
        tvBuyerAmt.setText("");

        tvBuyerAddressWenzi.setText("");
        tvBuyerAddress.setText("");

    }

    public void setSoundsGif(boolean isShow){

        // The visibility change runs later as a posted Runnable, not during this call.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (isShow){
                    flSessionEnterTips.setVisibility(View.VISIBLE);
                }else {
                    flSessionEnterTips.setVisibility(View.GONE);
                }
            }
        });


    }

    public void setOutSideCancle(boolean isOutSideCancle){
        this.isOutsideCancle = isOutSideCancle;
    }




    @Override
    public void onClick(View v) {
        // Only the outer content area can dismiss, and only while the flag is set; the dialog
        // stays open otherwise.
        if (v.getId() == R.id.fl_dialog_content && isOutsideCancle){
            dismiss();
        }
    }
}
