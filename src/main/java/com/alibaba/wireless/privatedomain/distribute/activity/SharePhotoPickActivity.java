/*
 * Photo picker screen for sharing. It extends PhotoPickActivity with images passed in through the
 * intent, an optional preselection, and a header button that finishes with result code 101.
 * handleIntent adds the named and URL images to mAllImages. onCreate then selects up to
 * selected_count of them through the ShareImageGridAdapter supplied by getImageAdapter.
 * changeCommit keeps the commit button enabled only while something is selected.
 */
package com.alibaba.wireless.privatedomain.distribute.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.wireless.photopicker.model.Image;
import com.alibaba.wireless.photopicker.ui.PhotoPickActivity;
import com.alibaba.wireless.photopicker.view.ImageGridAdapter;
import com.alibaba.wireless.util.DisplayUtil;

import java.util.ArrayList;

public class SharePhotoPickActivity extends PhotoPickActivity {
    public static final String TYPE_SELECT_AND_SHARE = "share";

    public static final String TYPE_SELECT_ONLY = "select_only";
    public static final String KEY_URLS_NAME = "key_name";
    public static final String SUB_URLS_NAME = "subname";
    public static final String SUB_URLS = "select_only";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra("showType");
        int selectedCount = intent.getIntExtra("selected_count",0);
        if(TYPE_SELECT_ONLY.equals(type)) {
            mPickerFooter.getBtnPreview().setVisibility(View.GONE);
        }
        // Selects the first selected_count images whose isFullItem() is false, in list order; e.g.
        // with a count of 2 and images [full, a, b, c] it selects a and b. The loop still visits
        // every image but selects none once the count is reached.
        if( selectedCount > 0 && mAllImages != null){
            int count = 0;
            for (int i = 0; i < mAllImages.size(); i++) {
                if(count < selectedCount){
                    if(!mAllImages.get(i).isFullItem()){
                        mImageAdapter.select(mAllImages.get(i));
                        count++;
                    }
                }

            }
            // Passing null when nothing is preselected makes changeCommit disable the commit
            // button.
            changeCommit(mImageAdapter.getAllSelect());
        }else {
            changeCommit(null);
        }

        mPickerHeader.getBtnBackSend().setVisibility(View.VISIBLE);
        mPickerHeader.getBtnBackSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes with the fixed result code 101 and no result data.
                setResult(101);
                finish();
            }
        });

        TextView textView = mPickerHeader.getTitleNormal();
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(Color.parseColor("#222222"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();
        // Shifts the title 50 dp from the left, converted to pixels for the layout params.
        params.leftMargin = DisplayUtil.dipToPixel(50);
        textView.setLayoutParams(params);
    }

    @Override
    protected ImageGridAdapter getImageAdapter(int maxCount, GridLayoutManager gridLayout ){
         // Supplies the share adapter, so taps on grid items go through the duplicate-path and
         // limit checks of ShareImageGridAdapter.
         return new ShareImageGridAdapter(this ,maxCount,gridLayout);
    }

    @Override
    protected void handleIntent() {
        super.handleIntent();
        String imgName = getIntent().getStringExtra(KEY_URLS_NAME);
        String subNameUrl = getIntent().getStringExtra(SUB_URLS_NAME);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra(SUB_URLS);
        // The KEY_URLS_NAME image is inserted at index 0 with type FULL_ITEM, ahead of the images
        // loaded by the superclass. The SUB_URLS_NAME image and each URL in the SUB_URLS list are
        // appended at the end, the list entries with type url.
        if(!TextUtils.isEmpty(imgName)){
            mAllImages.add(0,new Image(imgName,"FULL_ITEM",System.currentTimeMillis()));
        }
        if(!TextUtils.isEmpty(subNameUrl)){
            mAllImages.add(new Image(subNameUrl,"FULL_ITEM",System.currentTimeMillis()));
        }
        if(imgList != null && imgList.size() > 0){
            for (String s: imgList) {
                Image image = new Image(s, "url", System.currentTimeMillis());
                mAllImages.add(image);
            }
        }
    }

    @Override
    protected void changeCommit(ArrayList<Image> data) {
        super.changeCommit(data);
        // Runs after the superclass, so the button ends up enabled exactly when data is non-null
        // and non-empty.
        if(data != null && data.size() != 0){
            mPickerFooter.getBtnCommit().setEnabled(true);
        }else{
            mPickerFooter.getBtnCommit().setEnabled(false);
        }
    }

}
