/*
 * A toolbar button with text and an icon. bindData sets the label and an 18dp icon above it,
 * tinted by the item's enabled flag. It also sets a click handler that reports only enabled items
 * to OnItemClickCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class OperateTextView extends AppCompatTextView {

    private OnItemClickCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public OperateTextView(Context context, OnItemClickCallback callback) {
        super(context);
        mCallback = callback;
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(UIConst.color_9F9F9F);
        setTextSize(12);
    }


    public void bindData(BottomNavData data){
        Drawable drawable = getResources().getDrawable(data.iconResId);
        // Both branches set the text color and the tint, because a reused view may still carry the
        // colors of the item it showed before.
        if(data.isEnable){
            setTextColor(UIConst.color_9F9F9F);
            DrawableCompat.setTintList(drawable,ColorStateList.valueOf(Color.WHITE));
        }else{
            setTextColor(UIConst.color_4C4C4C);
            DrawableCompat.setTintList(drawable,ColorStateList.valueOf(UIConst.color_4C4C4C));
        }
        // Bounds must be set here because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws with whatever bounds the drawable already
        // has.
        drawable.setBounds(0, 0, UIConst.dp18, UIConst.dp18);
        setCompoundDrawables(null, drawable, null, null);
        setCompoundDrawablePadding(UIConst.dp4);

        setOnClickListener(v -> {
            // Disabled items keep the listener but drop the click; the lambda captures this call's
            // data, so each rebind replaces the target.
            if(mCallback != null && data.isEnable){
                mCallback.onBottomItemClick(data);
            }
        });

        setText(data.textResId);
    }

    public interface OnItemClickCallback{
        void onBottomItemClick(BottomNavData data);
    }
}
