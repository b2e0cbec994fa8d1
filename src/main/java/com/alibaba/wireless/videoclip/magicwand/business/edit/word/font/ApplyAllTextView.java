/*
 * A white 14sp label with a left checkbox icon that flips between checked and unchecked on each
 * tap and reports the new state to one optional listener. Outside code sets the state through
 * setSelectState, which changes only the field and the icon and never notifies. A tap changes the
 * state first and then notifies, so the listener always receives the value already shown.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * @Desc 指定句子可多选的TextView
 * <p>
 * 1.外部设置默认值
 * 2.点击时直接更改图标
 * 3.外部接收点击改变通知
 */
public class ApplyAllTextView extends AppCompatTextView {
    /**
     * Checked state shown by the icon; the overridden isSelected returns this instead of the
     * View's own selected flag.
     */
    private boolean isSelected = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ApplyAllTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setText(R.string.font_style_apply_all);
        setTextSize(14);
        setSelectState(false);
        setTextColor(Color.WHITE);

        setOnClickListener(v -> {
            setSelectState(!isSelected);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(isSelected);
            }
        });
    }

    private void setDrawableIcon(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so a 16dp square must be set
        // here or the icon would draw with empty bounds.
        drawable.setBounds(0, 0, UIConst.dp16, UIConst.dp16);
        setCompoundDrawablePadding(UIConst.dp5);
        setCompoundDrawables(drawable, null, null, null);
    }

    public void setSelectState(boolean isSelected) {
        this.isSelected = isSelected;
        setDrawableIcon(ResourcesCompat.getDrawable(getResources(), isSelected ? R.drawable.ic_autoword_checkbox : R.drawable.ic_autoword_uncheckbox, null));
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
