/*
 * Toast that shows a custom view in the screen center for the short duration. The layout
 * constructor wraps the inflated layout in a FrameLayout and sets it as the toast's view. The two
 * factories both use mp_image_toast_layout: one shows a drawable image and the other an icon-font
 * glyph, each with a text line beside it.
 */
package com.taobao.message.chat.component.forward;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.wireless.seller.R;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;

public class MPImageToast extends Toast {
    public MPImageToast(Context context, int layoutId) {
        super(context);
        FrameLayout frameLayout = new FrameLayout(context);
        // Attaching to the new FrameLayout makes the frame the root of the toast's view, so
        // getView returns the frame holding the inflated layout.
        LayoutInflater.from(context).inflate(layoutId, frameLayout, true);
        setView(frameLayout);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * Sets no view, gravity or duration; the caller has to configure all of them.
     */
    public MPImageToast(Context context) {
        super(context);
    }

    public static MPImageToast makeImageAndText(Context context, int imageId, CharSequence content) {
        MPImageToast toast = new MPImageToast(context, R.layout.mp_image_toast_layout);
        ImageView image = toast.getView().findViewById(R.id.mp_toast_image);
        // Only the image view is made visible here; the icon view keeps whatever visibility the
        // layout gives it.
        image.setVisibility(View.VISIBLE);
        TextView text = toast.getView().findViewById(R.id.mp_toast_text);
        image.setImageResource(imageId);
        text.setText(content);
        return toast;
    }

    public static MPImageToast makeIconAndText(Context context, int iconId, CharSequence content) {
        MPImageToast toast = new MPImageToast(context, R.layout.mp_image_toast_layout);
        TIconFontTextView icon = toast.getView().findViewById(R.id.mp_toast_icon);
        icon.setVisibility(View.VISIBLE);
        TextView text = toast.getView().findViewById(R.id.mp_toast_text);
        // setText(int) treats iconId as a string resource id, so the glyph comes from a string
        // resource.
        icon.setText(iconId);
        text.setText(content);
        return toast;
    }
}
