/*
 * One row of the folder list: a 60dp square cover on the left and, beside it, a column with the
 * folder name above its item count, all in white. The views are built once in the constructor and
 * filled by bindData, which the adapter calls for each position.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.classify;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 本地 视频/图片 文件夹列表选项
 */
class LocalVideoFolderItemView extends LinearLayout {

    private TextView mNameTv;
    private ImageView mCoverIv;
    private TextView mNumTv;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public LocalVideoFolderItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setPadding(0, UIConst.dp6, 0, UIConst.dp6);
        addCoverView();
        addNameNumView();
    }

    private void addCoverView() {
        mCoverIv = new ImageView(getContext());
        mCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LinearLayout.LayoutParams(UIConst.dp60, UIConst.dp60);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        params.leftMargin = UIConst.dp12;
        addView(mCoverIv, params);
    }

    private void addNameNumView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(VERTICAL);
        // The text column takes the rest of the width and sits 10dp to the right of the cover.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIConst.dp10;
        addView(linearLayout, layoutParams);

        mNameTv = new TextView(getContext());
        mNameTv.setTextSize(16);
        mNameTv.setTextColor(Color.WHITE);
        linearLayout.addView(mNameTv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        mNumTv = new TextView(getContext());
        mNumTv.setTextSize(14);
        mNumTv.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT;
        params.topMargin = UIConst.dp4;
        linearLayout.addView(mNumTv, params);
    }

    public void bindData(FolderBean bean) {
        // count is shown as its decimal string. Passing the int to setText directly would be read
        // as a string resource id.
        mNumTv.setText(String.valueOf(bean.count));
        mNameTv.setText(bean.bucketName);
        // Glide loads the cover from the folder's path as a local file. With a null or empty path,
        // no request is made and an error is logged, so the ImageView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(bean.path)) {
            Glide.with(mCoverIv.getContext()).load(new File(bean.path))
                    .into(mCoverIv);
        } else {
            Log.e("FolderItemView", "path is empty, path = " + bean.path);
        }
    }
}
