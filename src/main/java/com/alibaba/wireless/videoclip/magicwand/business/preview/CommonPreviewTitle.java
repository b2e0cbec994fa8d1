/*
 * Title bar for a preview screen: a back icon at the left, a centred title, and a select toggle at
 * the right. The back icon reports through the callback. The toggle only flips its own state and
 * icon, so callers read the current value with getIsSelected and are not notified of changes. The
 * initial selection comes from the constructor.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

public class CommonPreviewTitle extends FrameLayout {

    /**
     * Must be non-null, because the back icon's click handler calls it without a check.
     */
    private final IPreviewTitleCallback mTitleCallback;
    /**
     * This field holds the selection state; the toggle icon is redrawn from it on every tap so the
     * two stay in sync.
     */
    private boolean mIsSelected;
    private ImageView mSelectedButton;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonPreviewTitle(@NonNull Context context, boolean isSelected, IPreviewTitleCallback callback) {
        super(context);
        mIsSelected = isSelected;
        mTitleCallback = callback;
        // mIsSelected and mTitleCallback are assigned before initView because the child views read
        // them while being built.
        initView();
    }

    private void initView() {
        initBackIcon();
        initTitle();
        initSelectButton();
    }

    private void initBackIcon() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_back_white);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp24, UIConst.dp24);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIConst.dp14;
        addView(imageView, layoutParams);
        imageView.setOnClickListener(v -> mTitleCallback.onBackButtonClick());
    }

    private void initTitle() {
        TextView textView = new TextView(getContext());
        textView.setText(R.string.preview);
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal left and right margins keep the centred text centred across the whole bar while
        // leaving the corner icons outside its area.
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp48;
        addView(textView, layoutParams);
    }

    private void initSelectButton() {
        mSelectedButton = new ImageView(getContext());
        // The starting icon follows the constructor argument, so a bar created as selected shows
        // the selected icon at once.
        mSelectedButton.setImageResource(mIsSelected ? R.drawable.icon_selected : R.drawable.icon_unselected);
        mSelectedButton.setOnClickListener(v -> {
            // Flipping the flag is the only effect of a tap; no callback fires, so a caller that
            // needs the result must call getIsSelected.
            mIsSelected = !mIsSelected;
            mSelectedButton.setImageResource(mIsSelected ? R.drawable.icon_selected : R.drawable.icon_unselected);
        });
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp24, UIConst.dp24);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        layoutParams.rightMargin = UIConst.dp14;
        addView(mSelectedButton, layoutParams);
        ViewUtil.expandViewTouchDelegate(mSelectedButton, UIConst.dp24);
    }

    /**
     * Returns the state at the moment of the call, including every tap made since construction.
     */
    public boolean getIsSelected() {
        return mIsSelected;
    }

    public interface IPreviewTitleCallback {

        /**
         * 点击返回按钮回调
         */
        void onBackButtonClick();

    }
}
