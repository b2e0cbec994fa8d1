/*
 * Tile in a segment strip that shows one text clip. It holds a cover image under a translucent
 * mask, a two-line caption of the clip text, and a hidden edit label and highlight background.
 * bindData fills the caption and cover from SegmentOpData and picks normal or edit state from its
 * isChosed flag. Clicking the tile hands that same data to the item callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentItemView;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

public class TextSegmentItemView extends BaseSegmentItemView<TextSegmentBean> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    /**
     * Two mask backgrounds with a 2dp corner, swapped by showEditState and hideEditState; each
     * item builds them once.
     */
    private Drawable mNormalStateBg = DrawableBgUtil.getFullRectBg(UIConst.percent_35_black, UIConst.dp2);
    private Drawable mEditStateBg = DrawableBgUtil.getFullRectBg(UIConst.color_7FFB393F, UIConst.dp2);

    private View mMaskView;
    private TextView mTvDescri;
    private RoundedImageView mIvCover;
    private View mBgView;
    private TextView mEditTv;

    public TextSegmentItemView(@NonNull Context context, OnItemViewCallback<TextSegmentBean> callback) {
        super(context, callback);
        initView();
    }

    @Override
    public void bindData(SegmentOpData<TextSegmentBean> bean) {

        // Line breaks are removed so the caption runs on, e.g. "Hi\r\nthere" becomes "Hithere"; a
        // null text shows as empty.
        String title = bean.innerBean.text;
        if(title != null) {
            title = title.replace("\r", "").replace("\n", "");
        } else {
            title = "";
        }
        mTvDescri.setText(title);
        // The listener is replaced on every bind, so a click reports the data from the latest
        // bind.
        setListener(bean);
        setCover(bean.innerBean.coverPath);

        if (bean.isChosed) {
            showEditState();
        } else {
            hideEditState();
        }
    }

    private void initView() {
        // Children draw in the order added: highlight at the bottom, then cover, mask, edit label,
        // and the caption on top.
        addBgView();
        addCoverImageView();
        addMaskView();
        addEditTextView();
        addDesciView();
    }

    private void addBgView() {
        mBgView = new View(getContext());
        mBgView.setBackgroundResource(R.drawable.fragment_item_bg);
        // At 56dp and centered, the highlight reaches 2dp past the 52dp cover and mask on each
        // side.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIConst.dp56, UIConst.dp56);
        lp.gravity = Gravity.CENTER;
        addView(mBgView, lp);
        mBgView.setVisibility(View.GONE);
    }

    private void addMaskView() {
        mMaskView = new View(getContext());
        mMaskView.setBackground(mNormalStateBg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIConst.dp52, UIConst.dp52);
        lp.gravity = Gravity.CENTER;
        addView(mMaskView, lp);
    }

    private void addCoverImageView() {
        mIvCover = new RoundedImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setCornerRadius(UIConst.dp2);
        mIvCover.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_1F2025, UIConst.dp2));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIConst.dp52, UIConst.dp52);
        lp.gravity = Gravity.CENTER;
        addView(mIvCover, lp);
    }

    private void addDesciView() {
        mTvDescri = ViewFactory.createTextView(getContext(), Color.WHITE, 11);
        mTvDescri.setGravity(Gravity.CENTER_VERTICAL);
        mTvDescri.setMaxLines(2);
        mTvDescri.setEllipsize(TextUtils.TruncateAt.END);
        // Caption is 44dp wide, inside the 52dp cover; its text ellipsizes after two lines.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIConst.dp44, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mTvDescri, lp);
    }

    private void addEditTextView() {
        mEditTv = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 10);

        mEditTv.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_edit);
        // Edit icon sits above the label text.
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,null);
        mEditTv.setText(getResources().getString(R.string.click_edit));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mEditTv, lp);
        mEditTv.setVisibility(View.GONE);
    }

    /**
     * Edit state swaps the caption for the edit label, shows the highlight and tints the mask with
     * the edit color.
     */
    private void showEditState() {
        mTvDescri.setVisibility(View.GONE);
        mEditTv.setVisibility(View.VISIBLE);
        mBgView.setVisibility(View.VISIBLE);
        mMaskView.setBackground(mEditStateBg);
    }

    private void hideEditState() {
        mTvDescri.setVisibility(View.VISIBLE);
        mEditTv.setVisibility(View.GONE);
        mBgView.setVisibility(View.GONE);
        mMaskView.setBackground(mNormalStateBg);
    }

    private void setListener(final SegmentOpData<TextSegmentBean> data) {
        this.setOnClickListener((v) -> {
            if(mOnItemViewCallback != null) {
                mOnItemViewCallback.OnItemViewClick(data);
            }
        });
    }

    public void setCover(String url) {
        // clearOnDetach makes Glide clear the request when the image view is detached from the
        // window.
        Glide.with(mIvCover.getContext()).load(url).into(mIvCover).clearOnDetach();
    }

    /**
     * Replaces the caption with a string resource until the next bindData.
     */
    public void setCenterText(int resid) {
        mTvDescri.setText(ResourceUtil.getString(resid));
    }

    /**
     * Replaces the edit label's text with a string resource.
     */
    public void setBottomName(int resid) {
        mEditTv.setText(ResourceUtil.getString(resid));
    }

    /**
     * Touches only the highlight and uses INVISIBLE rather than GONE; the caption, label and mask
     * are left as they are.
     */
    public void setChoosed(boolean choosed) {
        mBgView.setVisibility(choosed ? View.VISIBLE : View.INVISIBLE);
    }
}
