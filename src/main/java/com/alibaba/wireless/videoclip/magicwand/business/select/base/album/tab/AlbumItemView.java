/*
 * Draws one album grid cell as layers in a FrameLayout: a cover, a select badge, a hidden dim
 * mask, a bottom gradient, a duration label and a preview button, added in that order so that
 * later ones draw on top. bindData points the cell at a show bean, refreshes the duration and the
 * badge, and reloads the cover only when the media changed. The badge takes one of two forms,
 * chosen by the callback's select mode: a numbered circle or an added-count label.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.IVideoSelectCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumSelectShowMode;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.utils.TimeFormatUtils;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.GradientShadowView;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;

public class AlbumItemView extends FrameLayout {

    /**
     * Asked for the select mode and told about preview clicks.
     */
    private final IVideoSelectCallback mCallback;
    private RoundedImageView mCoverIv;
    private TextView mDurationTv;
    private TextView mSelectTv;
    /**
     * Bean last bound; null before the first bindData, a case that checkSelectButtonState handles.
     */
    private LocalMediaShowBean mShowBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumItemView(@NonNull Context context, IVideoSelectCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    protected void initView() {
        // The order sets the drawing order: the badge sits above the cover, and the mask,
        // gradient, duration and preview icon sit above the badge.
        addCover();
        addSelectIcon();
        addDisableMaskView();
        addBottomMaskView();
        addDuration();
        addPreviewIcon();
    }

    private void addDisableMaskView() {
        View disableMaskView = new View(getContext());
        disableMaskView.setBackgroundColor(UIConst.percent_30_black);
        addView(disableMaskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        disableMaskView.setVisibility(View.GONE);
    }

    private void addBottomMaskView() {
        GradientShadowView maskView = new GradientShadowView(getContext());
        maskView.setBeginColor(UIConst.percent_2_black);
        maskView.setEndColor(UIConst.percent_50_black);
        // 34dp gradient along the bottom edge, running from 2% to 50% black, behind the white
        // duration text and the preview icon.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp34);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(maskView, layoutParams);
    }

    private void addPreviewIcon() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_fullscreen);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.rightMargin = UIConst.dp10;
        layoutParams.bottomMargin = UIConst.dp10;
        addView(imageView, layoutParams);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onPreviewButtonClick(mShowBean);
            }
        });
        ViewUtil.expandViewTouchDelegate(imageView, UIConst.dp10);
    }

    private void addCover() {
        mCoverIv = new RoundedImageView(getContext());
        mCoverIv.setCornerRadius(UIConst.dp2);
        mCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverIv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void addSelectIcon() {
        mSelectTv = new TextView(getContext());
        mSelectTv.setGravity(Gravity.CENTER);
        LayoutParams layoutParams;
        // NUM mode uses a fixed 24dp square badge; TEXT mode uses a 17dp-high badge that wraps its
        // label, with 6dp side padding and 10sp text.
        if (mCallback.getSelectViewMode() == IAlbumSelectShowMode.NUM) {
            layoutParams = new LayoutParams(UIConst.dp24, UIConst.dp24);
            mSelectTv.setTextColor(Color.WHITE);
        } else {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIConst.dp17);
            mSelectTv.setPadding(UIConst.dp6, 0, UIConst.dp6, 0);
            mSelectTv.setTextColor(Color.WHITE);
            mSelectTv.setTextSize(10);
        }
        layoutParams.leftMargin = layoutParams.topMargin = UIConst.dp4;
        addView(mSelectTv, layoutParams);
        // Runs at construction while mShowBean is still null, so the badge starts in its empty
        // state.
        checkSelectButtonState();
    }

    private void checkSelectButtonState() {
        if (mCallback.getSelectViewMode() == IAlbumSelectShowMode.NUM) {
            // NUM mode: a positive mSelectNo shows that number on a red background; zero or less
            // shows an empty badge on a 10% black background with white. Nothing in NUM mode sets
            // it GONE, so the badge stays visible.
            if (mShowBean != null && mShowBean.mSelectNo > 0) {
                mSelectTv.setText(String.valueOf(mShowBean.mSelectNo));
                mSelectTv.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FB393F, UIConst.dp12));
            } else {
                int[] colors = new int[]{UIConst.percent_10_black, UIConst.percent_10_black};
                mSelectTv.setBackground(DrawableBgUtil.getFullRectBg(colors, UIConst.dp12, UIConst.dp2, Color.WHITE));
                mSelectTv.setVisibility(VISIBLE);
                mSelectTv.setText("");
            }
        } else {
            // TEXT mode: a positive mSelectCount shows the album_added string formatted with the
            // count on a red background; zero or less hides the badge.
            if (mShowBean != null && mShowBean.mSelectCount > 0) {
                mSelectTv.setVisibility(VISIBLE);
                mSelectTv.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp8));
                mSelectTv.setText(String.format(ResourceUtil.getString(R.string.album_added), mShowBean.mSelectCount));
            } else {
                mSelectTv.setVisibility(GONE);
            }
        }
    }

    private void addDuration() {
        mDurationTv = new TextView(getContext());
        mDurationTv.setTextSize(12);
        mDurationTv.setTextColor(Color.WHITE);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.leftMargin = UIConst.dp10;
        layoutParams.bottomMargin = UIConst.dp10;
        addView(mDurationTv, layoutParams);
    }

    public void bindData(LocalMediaShowBean showBean) {
        // Must run before mShowBean is replaced, because it compares the new bean with the
        // previous one.
        boolean isReload = isReloadCover(showBean);
        mShowBean = showBean;
        showDuration();
        if (isReload) {
            loadCover();
        }
        checkSelectButtonState();
    }

    private void loadCover() {
        // Clears the previous image before the new cover is requested.
        mCoverIv.setImageDrawable(new ColorDrawable(Color.BLACK));
        // An id of zero or below loads thumbnailPath directly; a positive id builds a thumbnail
        // URI from the id, for a video or an image according to the bean's type.
        if (mShowBean.localMediaBean.id <= 0) {
            ImageSupport.setImageUrl(mCoverIv, mShowBean.localMediaBean.thumbnailPath);
        } else {
            Uri uri;
            if (mShowBean.isVideo()) {
                uri = ImageSupport.getVideoThumbnailUri(getContext(), mShowBean.localMediaBean.id);

            } else {
                uri = ImageSupport.getImageThumbnailUri(getContext(), mShowBean.localMediaBean.id);
            }
            ImageSupport.setImageUri(mCoverIv, uri);
        }
    }

    private void showDuration() {
        // Only LocalVideoBean carries a duration; for any other media the label is hidden.
        if (mShowBean.localMediaBean instanceof LocalVideoBean) {
            long duration = ((LocalVideoBean)mShowBean.localMediaBean).duration;
            mDurationTv.setText(TimeFormatUtils.getFormatTimeToSecond(duration));
            mDurationTv.setVisibility(VISIBLE);
        } else {
            mDurationTv.setVisibility(GONE);
        }
    }

    /**
     * Reload on the first bind, or when the new bean has a positive id that differs from the old
     * one. A new bean with an id of zero or below reloads when it is a different media bean.
     */
    private boolean isReloadCover(LocalMediaShowBean showBean) {
        // e.g. rebinding a bean whose id is still 42 keeps the current cover, and going from id 42
        // to id 7 reloads it; with id 0 on the new bean, a reload happens only if the media bean
        // objects differ.
        return mShowBean == null || (showBean.localMediaBean.id > 0 ? mShowBean.localMediaBean.id != showBean.localMediaBean.id : mShowBean.localMediaBean != showBean.localMediaBean);
    }
}
