/*
 * Displays one shoot template row with a rounded cover image, name, duration and segment count,
 * inflated from shoot_classify_itemview. render stores the template and its position. The click
 * listener set in the constructor reads those stored values to send a template click statistic
 * through UTHelper and then passes the position to the ShootClassifyViewCallback. Because rows are
 * recycled, each non-null render overwrites every displayed value for the new template.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.HashMap;
import java.util.Map;

public class ShootClassifyItemView extends FrameLayout {

    private RoundedImageView mImgView;

    private TextView mTitleTv;

    private TextView mDurationTv;

    private TextView mFragmentCountTv;

    private MaterialDetail mMaterialDetail;

    private int mPos;

    private ShootClassifyViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootClassifyItemView(@NonNull Context context, ShootClassifyViewCallback callback) {
        super(context);
        // The listener is attached before mCallback is assigned, which works because the lambda
        // reads mCallback and the other fields only when a click happens.
        setListener();
        mCallback = callback;
        LayoutInflater.from(context).inflate(R.layout.shoot_classify_itemview, this, true);
        mImgView = findViewById(R.id.shoot_item_img);
        // Cover corners are rounded by UIConst.dp4, and the image is center-cropped to fill its
        // bounds.
        mImgView.setCornerRadius(UIConst.dp4);
        mImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mTitleTv = findViewById(R.id.shoot_item_title);
        mFragmentCountTv = findViewById(R.id.shoot_item_fragment_count);
        mDurationTv = findViewById(R.id.shoot_item_duration);
    }

    public void render(MaterialDetail detail, int pos) {
        // A null template leaves the row showing whatever it rendered before, including the stored
        // position that clicks report.
        if (detail == null) {
            return;
        }
        mPos = pos;
        mMaterialDetail = detail;
        String imgUrl = detail.getLogoUrl();
        ImageSupport.setImageUrl(mImgView, imgUrl);

        mTitleTv.setText(detail.getName());

        MaterialDetail.Extend extend = detail.getExtend();
        // Without extend or videoConfig, the duration and segment texts are cleared, so a
        // recycled view does not keep its previous values.
        if (extend != null && extend.videoConfig != null) {
            // time and segNums are formatted into the shoot_duration and shoot_segment string
            // resources.
            mDurationTv.setText(String.format(ResourceUtil.getString(R.string.shoot_duration), extend.videoConfig.time));
            mFragmentCountTv.setText(String.format(ResourceUtil.getString(R.string.shoot_segment), extend.videoConfig.segNums));
        } else {
            mDurationTv.setText("");
            mFragmentCountTv.setText("");
        }
    }

    private void setListener() {
        setOnClickListener(v -> {
            Map<String, String> pageArgs = new HashMap<>();
            // Uses the template and position stored by the last render, so the row must have been
            // rendered before it is clicked.
            pageArgs.put("template_id", String.valueOf(mMaterialDetail.getTid()));
            pageArgs.put("templateposition_id", String.valueOf(mPos));
            UTHelper.statControlClick("template", pageArgs);
            if (mCallback != null) {
                mCallback.onItemClick(mPos);
            }
        });
    }
}
