/*
 * Shows a profile name, an avatar and a QR code image passed in through intent extras. onCreate
 * sets the layout first, which lets the base class find the title bar, then reads the extras,
 * looks up the views and binds them. bindData must run after initView, because the view fields are
 * null before it.
 */
package com.alibaba.wireless.wangwang.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.wangwang.util.BitmapConvertorCenter;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.widget.ConverterImageView;

public class QrActivity extends WWBaseActivity {
    private TextView mProfileName;
    private ConverterImageView mProfileImage;
    private AlibabaImageView mProfileQr;

    private ImageService mImageService;

    private String title;
    private String profileName;
    private String profileUrl;
    private String profileQr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_wx_qr);
        mImageService = ServiceManager.get(ImageService.class);
        initData();
        initView();
        bindData();
    }

    private void initData(){
        Intent intent = getIntent();
        // With no intent every field stays null and bindData skips all of them.
        if(intent != null){
            title = intent.getStringExtra("titlebar_title");
            profileName = intent.getStringExtra("profile_name");
            profileUrl = intent.getStringExtra("profile_pic");
            profileQr = intent.getStringExtra("profile_qr");
        }
    }

    private void initView(){
        // Default title, replaced in bindData when the titlebar_title extra is non-empty.
        titleView.setTitle("群二维码");
        mProfileName = (TextView)findViewById(R.id.profile_nick);
        mProfileImage = (ConverterImageView)findViewById(R.id.profile_pic);
        mProfileImage.setConvertor(BitmapConvertorCenter.getConvertCricle());
        mProfileQr = (AlibabaImageView)findViewById(R.id.profile_qr);
    }

    private void bindData(){
        if(!TextUtils.isEmpty(title)){
            titleView.setTitle(title);
        }
        if(!TextUtils.isEmpty(profileName)){
            mProfileName.setText(WWAliUtil.getName(profileName));
        }
        // The avatar is requested at 65dp square and the QR at 210dp, both converted to pixels for
        // the device; an empty URL leaves that view unbound.
        if(!TextUtils.isEmpty(profileUrl)){
            mImageService.bindImage(mProfileImage, profileUrl, DisplayUtil.dipToPixel(65), DisplayUtil.dipToPixel(65));
        }
        if(!TextUtils.isEmpty(profileQr)){
            mImageService.bindImage(mProfileQr,profileQr,DisplayUtil.dipToPixel(210), DisplayUtil.dipToPixel(210));
        }
    }

}
