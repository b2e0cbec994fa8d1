/*
 * Renders one cell of a video segment strip for SubVideoBean data. The cell is layered in the
 * order the children are added: a 56dp highlight background, a 52dp cover, a 52dp tinted mask, an
 * edit label with a top icon, a duration label, and a top-right delete icon. bindData formats the
 * duration, wires clicks to the inherited callback and loads the cover. It then picks one of four
 * looks (fixed, edit, chosen, unchosen) from the bean's fix flag, the chosen flag, whether a path
 * is selected and the callback's canEdit. The delete icon follows the callback's showDelete and
 * whether a path is set.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentItemView;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class VideoSegmentItemView extends BaseSegmentItemView<SubVideoBean> {
    public static final int GUIDE_INDEX = -1000;
    private RoundedImageView mIvCover;
    private View mBgView;
    private TextView mTvTime;
    private TextView mEditTv;
    private ImageView mIvClear;
    private View mEditMaskView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoSegmentItemView(@NonNull Context context, OnItemViewCallback<SubVideoBean> callback) {
        super(context, callback);
        initView();
    }

    private void initView() {
        addBgView();
        addCoverImageView();
        addEditMaskView();
        addEditTextView();
        addTimeView();
        // Draw order follows this call order: the mask covers the cover image, and the labels and
        // delete icon sit above the mask.
        addClearView();
    }

    private void addBgView() {
        mBgView = new View(getContext());
        mBgView.setBackgroundResource(R.drawable.fragment_item_bg);
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp56, UIConst.dp56);
        flParam.gravity = Gravity.CENTER;
        addView(mBgView, flParam);
        // The highlight is 56dp behind a 52dp cover, so 2dp of it shows on each side as a frame.
        // It stays hidden until a chosen or edit state shows it.
        mBgView.setVisibility(GONE);
    }

    private void addEditMaskView() {
        mEditMaskView = new View(getContext());
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_7FFB393F, UIConst.dp2));
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp52, UIConst.dp52);
        flParam.gravity = Gravity.CENTER;
        this.addView(mEditMaskView, flParam);
    }

    private void addCoverImageView() {
        mIvCover = new RoundedImageView(getContext());
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setCornerRadius(UIConst.dp2);

        // This dark fill shows while no cover is drawn, for example when mSelectPath is empty.
        mIvCover.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_1F2025, UIConst.dp2));

        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp52, UIConst.dp52);
        flParam.gravity = Gravity.CENTER;
        this.addView(mIvCover, flParam);
    }

    private void addTimeView() {
        mTvTime = ViewFactory.createTextView(getContext(), Color.WHITE, 12);
        mTvTime.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flParam.gravity = Gravity.CENTER;
        this.addView(mTvTime, flParam);

    }

    private void addEditTextView() {
        mEditTv = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 10);
        mEditTv.setGravity(Gravity.CENTER_VERTICAL);
        Drawable editDrawable = getResources().getDrawable(R.drawable.icon_edit);
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, editDrawable, null, null);
        mEditTv.setText(getResources().getString(R.string.click_edit));
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flParam.gravity = Gravity.CENTER;
        this.addView(mEditTv, flParam);
        mEditTv.setVisibility(GONE);
    }


    private void addClearView() {
        mIvClear = new ImageView(getContext());
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(UIConst.dp18, UIConst.dp18);
        flParam.gravity = Gravity.RIGHT | Gravity.TOP;
        this.addView(mIvClear, flParam);
        mIvClear.setImageResource(R.drawable.ic_delete);
        // The icon stays hidden unless bindData finds showDelete true. When showDelete is false,
        // bindData does not touch this visibility.
        mIvClear.setVisibility(GONE);
    }

    /**
     * Fixed items show the preset icon and label over a 55% black mask, with the duration and
     * highlight hidden. Of the four state methods, only this one sets the mask visible explicitly.
     */
    private void showFixState(boolean isChoose){
        mTvTime.setVisibility(GONE);
        mEditTv.setVisibility(VISIBLE);
        mEditMaskView.setVisibility(VISIBLE);
        mBgView.setVisibility(View.GONE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_55_black, UIConst.dp2));
        Drawable editDrawable = getResources().getDrawable(R.drawable.template_preset);
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, editDrawable, null, null);
        mEditTv.setText(getResources().getString(R.string.template_preset));
    }

    /**
     * The icon and text are reset here because showFixState may have replaced them during an
     * earlier bind of this view.
     */
    private void showEditState(){
        mTvTime.setVisibility(GONE);
        mEditTv.setVisibility(VISIBLE);
        mBgView.setVisibility(View.VISIBLE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_7FFB393F, UIConst.dp2));
        Drawable editDrawable = getResources().getDrawable(R.drawable.icon_edit);
        mEditTv.setCompoundDrawablesWithIntrinsicBounds(null, editDrawable, null, null);
        mEditTv.setText(getResources().getString(R.string.click_edit));
    }

    /**
     * Unchosen look: duration visible over a 35% black mask, with no highlight or edit label.
     */
    private void hideEditState(){
        mTvTime.setVisibility(VISIBLE);
        mEditTv.setVisibility(GONE);
        mBgView.setVisibility(View.GONE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_35_black, UIConst.dp2));
    }

    /**
     * Same as the unchosen look, except the highlight frame is shown.
     */
    private void showChooseState(){
        mTvTime.setVisibility(VISIBLE);
        mEditTv.setVisibility(GONE);
        mBgView.setVisibility(View.VISIBLE);
        mEditMaskView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.percent_35_black, UIConst.dp2));
    }

    @Override
    public void bindData(SegmentOpData<SubVideoBean> bean) {
        SubVideoBean subVideoBean = bean.innerBean;
        // Milliseconds are turned into seconds with one decimal. For example, 1500 gives "1.5s"
        // and 800 gives "0.8s".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        mTvTime.setText(decimalFormat.format((double)subVideoBean.mDurationMs*1.0 /1000.0) + "s");
        setListener(bean);
        setCover(subVideoBean.mSelectPath);

        // The fix flag is checked first, so a fixed item never takes the edit or chosen look,
        // whatever isChosed says.
        if(bean.innerBean.isFixItem()){
            showFixState(bean.isChosed);
        }else{
            if(bean.isChosed){
                if(!TextUtils.isEmpty(subVideoBean.mSelectPath)
                && (mOnItemViewCallback == null || mOnItemViewCallback.canEdit())){
                    showEditState();
                }else{
                    showChooseState();
                }
            }else{
                hideEditState();
            }
        }

        if (mOnItemViewCallback != null && mOnItemViewCallback.showDelete()) {
            // The icon appears only when a path is selected, so an empty slot cannot be cleared.
            mIvClear.setVisibility(TextUtils.isEmpty(subVideoBean.mSelectPath) ? GONE : VISIBLE);
        }
    }
    private void setListener(SegmentOpData<SubVideoBean> bean) {
        this.setOnClickListener(v -> {
            if (mOnItemViewCallback != null) {
                mOnItemViewCallback.OnItemViewClick(bean);
            }
        });
        mIvClear.setOnClickListener(v -> {
            if (mOnItemViewCallback != null) {
                mOnItemViewCallback.OnItemClearClick(bean);
            }
        });
    }

    /**
     * This method is public, so outside code can swap the cover without rebinding.
     */
    public void setCover(String path) {
        Glide.with(mIvCover.getContext())
                .load(path)
                .into(mIvCover)
                .clearOnDetach();
    }

    /**
     * This replaces the duration text with a string resource. The next bindData overwrites it.
     */
    public void setCenterText(int id) {
        mTvTime.setText(ResourceUtil.getString(id));
    }

    /**
     * This replaces the edit label text. It lasts until showFixState or showEditState sets the
     * text again.
     */
    public void setBottomName(int id) {
        mEditTv.setText(ResourceUtil.getString(id));
    }

    /**
     * This toggles only the highlight, outside bindData's state logic, so the next bind overrides
     * it.
     */
    public void setChoosed(boolean choosed){
        mBgView.setVisibility(choosed ? View.VISIBLE : View.INVISIBLE);
    }
}
