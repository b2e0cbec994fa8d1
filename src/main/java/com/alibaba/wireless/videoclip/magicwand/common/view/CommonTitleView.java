/*
 * Assembles a title bar inside a FrameLayout: a back icon at the left, a centered title, and at
 * the right an icon (hidden at first) and a text button that share the same slot. Clicks on the
 * back icon, right icon and right text go to the ICommonTitleListener when one is set; otherwise
 * each click finishes the hosting Activity. The setters only restyle or retarget these children,
 * so they can be called at any time once the view exists.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

/**
 * 通用的标题栏
 */
public class CommonTitleView extends FrameLayout {

    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRightIcon;
    private ImageView mIvLeftIcon;
    private ICommonTitleListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonTitleView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Children are added in this order, so where the right icon and the right text overlap, the
     * text draws on top.
     */
    private void initView() {
        initLeftIconView();
        initTitleView();
        initRightIconView();
        initRightTextView();
    }

    /**
     * 初始化返回按钮
     */
    private void initLeftIconView() {
        mIvLeftIcon = new ImageView(getContext());
        mIvLeftIcon.setId(R.id.activity_back_id);

        LayoutParams layoutParams = new LayoutParams(UIConst.dp28, UIConst.dp28);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIConst.dp16;

        mIvLeftIcon.setImageResource(R.drawable.ic_back);
        addView(mIvLeftIcon, layoutParams);

        // The finish() fallback casts the context to Activity, so with no listener set the view
        // must be built from an Activity context or the click throws ClassCastException.
        mIvLeftIcon.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onLeftButtonClick();
            } else {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * 初始化右边图标区域
     */
    private void initRightIconView() {
        mIvRightIcon = new ImageView(getContext());

        LayoutParams layoutParams = new LayoutParams(UIConst.dp28, UIConst.dp28);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = UIConst.dp16;

        addView(mIvRightIcon, layoutParams);

        mIvRightIcon.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onRightButtonClick();
            } else {
                ((Activity) getContext()).finish();
            }
        });
        // Starts GONE; within this class only setRightIconVisibility changes that.
        mIvRightIcon.setVisibility(View.GONE);

        ViewUtil.expandViewTouchDelegate(mIvRightIcon, UIConst.dp16);
    }

    private void initTitleView() {

        mTvTitle = new TextView(getContext());
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mTvTitle, layoutParams);
    }

    private void initRightTextView() {
        mTvRight = ViewFactory.createTextView(getContext(), Color.BLACK, 15);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(UIConst.dp8, UIConst.dp3, UIConst.dp8, UIConst.dp3);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = UIConst.dp12;
        addView(mTvRight, layoutParams);

        // The listener is read at click time, so a title listener set later still takes effect
        // here unless setRightTextListener replaces this handler.
        mTvRight.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onRightButtonClick();
            } else {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Hides the right text whatever value is passed, because the icon and the text sit in the same
     * right-hand slot; passing VISIBLE swaps the text for the icon.
     */
    public void setRightIconVisibility(int visibility) {
        mIvRightIcon.setVisibility(visibility);
        mTvRight.setVisibility(View.GONE);
    }

    public void setTextColor(int color) {
        mTvTitle.setTextColor(color);
        postInvalidate();
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * Replaces the default handler, so right-text clicks no longer reach the title listener or the
     * finish() fallback; the right icon keeps its own handler.
     */
    public void setRightTextListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setTitleListener(ICommonTitleListener listener) {
        mListener = listener;
    }

    public void setLeftIcon(int res) {
        mIvLeftIcon.setImageResource(res);
    }

    public void setRightIcon(int res) {
        mIvRightIcon.setImageResource(res);
    }

    /**
     * Edits the existing layout params in place without requesting layout, so the new size appears
     * on the next layout pass.
     */
    public void setLeftIconSize(int width, int height){
        mIvLeftIcon.getLayoutParams().width = width;
        mIvLeftIcon.getLayoutParams().height = height;
    }

    public void setRightIconSize(int width, int height){
        mIvRightIcon.getLayoutParams().width = width;
        mIvRightIcon.getLayoutParams().height = height;
    }

    public void setRightTextBackground(Drawable drawable){
        mTvRight.setBackground(drawable);
    }

    /**
     * The left callback belongs to the back icon; the right callback is shared by the right icon
     * and the right text.
     */
    public interface ICommonTitleListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
