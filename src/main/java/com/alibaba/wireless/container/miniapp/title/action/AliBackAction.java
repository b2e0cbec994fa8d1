/*
 * Supplies a back button for the title bar as a lazily built ImageView, switches its arrow icon
 * between dark and light drawables by bar color, and attaches the caller's click listener. getView
 * must run first, since setStyle and setOnBackClickListener do nothing while the image view is
 * null.
 */
package com.alibaba.wireless.container.miniapp.title.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.triver.kit.api.utils.CommonUtils;
import com.alibaba.triver.kit.api.widget.Action;
import com.alibaba.triver.kit.api.widget.action.IBackableAction;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.miniapp.R;

public class AliBackAction extends Action implements IBackableAction {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
    /**
     * Created once by getView and reused, so repeated getView calls return the same view.
     */
    private ImageView mImageView;

    @Override
    public View getView(Context context) {
        if (mImageView == null) {
            mImageView = new ImageView(context);
            // A 27dp square icon, converted to pixels for the current density, with a 10dp left
            // margin.
            int size = CommonUtils.dip2px(context, 27);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(CommonUtils.dip2px(context, 10), 0, 0, 0);
            mImageView.setLayoutParams(lp);
            mImageView.setImageResource(R.drawable.triver_bar_return_dark);
            mImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
        return mImageView;
    }

    @Override
    public void setStyle(String color) {
        if (mImageView != null) {
            // An empty or null color falls back to the dark icon, the same one getView sets by
            // default.
            if (TextUtils.isEmpty(color) || isDark(color)) {
                mImageView.setImageResource(R.drawable.triver_bar_return_dark);
            } else {
                mImageView.setImageResource(R.drawable.triver_bar_return_light);
            }
        }
    }

    @Override
    public void setOnBackClickListener(View.OnClickListener listener) {
        if(mImageView != null) {
            mImageView.setOnClickListener(listener);
        }
    }
}
